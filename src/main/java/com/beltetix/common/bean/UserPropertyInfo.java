/*
 * Holds one user's property data as a mutable bean. Each private field is read and written only
 * through its matching getter and setter, which store and return the value with no checks or
 * conversion. Numeric fields are boxed Integer, so any unset one reads back as null. The nested
 * UserLevelInfoDTO sits behind user_level_info, which is also null until set. Nothing is computed
 * here, so the values are only as consistent as whatever fills them in.
 */
package com.beltetix.common.bean;

public class UserPropertyInfo {

    private String tsc;
    private String tsd;
    private String avatar;
    /**
     * uid is an Integer here, while RecommendLiveBean keeps its uid as a String, so comparing the
     * two needs a conversion first.
     */
    private Integer uid;
    private Integer isanchor;
    private Integer usertype;
    private String user_nicename;
    private String level_thumb;
    private String level_thumb_up;
    private String ball;
    /**
     * consumption, empiric, coin and level are boxed; unboxing one into an int while it is still
     * null throws a NullPointerException.
     */
    private Integer consumption;
    private Integer empiric;
    private Integer coin;
    private Integer level;
    /**
     * Null until setUser_level_info is called, so callers must check it before reading next_level
     * or next_differ_empirical_val.
     */
    private UserLevelInfoDTO user_level_info;
    private Integer votestotal;

    public String getLevel_thumb() {
        return level_thumb;
    }

    public void setLevel_thumb(String level_thumb) {
        this.level_thumb = level_thumb;
    }

    public String getLevel_thumb_up() {
        return level_thumb_up;
    }

    public void setLevel_thumb_up(String level_thumb_up) {
        this.level_thumb_up = level_thumb_up;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getIsanchor() {
        return isanchor;
    }

    public void setIsanchor(Integer isanchor) {
        this.isanchor = isanchor;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public Integer getUsertype() {
        return usertype;
    }

    public void setUsertype(Integer usertype) {
        this.usertype = usertype;
    }

    public Integer getConsumption() {
        return consumption;
    }

    public void setConsumption(Integer consumption) {
        this.consumption = consumption;
    }

    public Integer getEmpiric() {
        return empiric;
    }

    public void setEmpiric(Integer empiric) {
        this.empiric = empiric;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public UserLevelInfoDTO getUser_level_info() {
        return user_level_info;
    }

    public void setUser_level_info(UserLevelInfoDTO user_level_info) {
        this.user_level_info = user_level_info;
    }

    public Integer getVotestotal() {
        return votestotal;
    }

    public void setVotestotal(Integer votestotal) {
        this.votestotal = votestotal;
    }

    public String getTsd() {
        return tsd;
    }

    public void setTsd(String tsd) {
        this.tsd = tsd;
    }

    public String getTsc() {
        return tsc;
    }

    public void setTsc(String tsc) {
        this.tsc = tsc;
    }

    /**
     * Static nested bean, so it can be created without an outer UserPropertyInfo; its two Integer
     * fields start as null like the outer ones.
     */
    public static class UserLevelInfoDTO {

        private Integer next_differ_empirical_val;
        private Integer next_level;

        public Integer getNext_differ_empirical_val() {
            return next_differ_empirical_val;
        }

        public void setNext_differ_empirical_val(Integer next_differ_empirical_val) {
            this.next_differ_empirical_val = next_differ_empirical_val;
        }

        public Integer getNext_level() {
            return next_level;
        }

        public void setNext_level(Integer next_level) {
            this.next_level = next_level;
        }
    }
}
