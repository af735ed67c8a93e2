/*
 * Carries one ranked user's display values and counters as independently settable fields with no
 * computation linking them; rank is stored as given, not derived from hot_val or totalcoin.
 */
package com.beltetix.common.bean;

public class RankBean {
    private String level_thumb;
    /**
     * Counts and flags use Integer, so each reads null until set; hot_val and totalcoin are
     * Strings, so any numeric use needs parsing by the caller.
     */
    private Integer follow_count;
    private String hot_val;
    private Integer uid;
    private String totalcoin;
    private Integer is_follow;
    private String nick_name;
    private String avatar;
    private Integer rank;
    /**
     * Unlike the Integer fields, islive is a primitive int, so it reads 0 rather than null when
     * never set, and a 0 left by an unset field cannot be told apart from an explicit 0.
     */
    private int islive;

    public String getLevel_thumb() {
        return level_thumb;
    }

    public void setLevel_thumb(String level_thumb) {
        this.level_thumb = level_thumb;
    }

    public Integer getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(Integer follow_count) {
        this.follow_count = follow_count;
    }

    public String getHot_val() {
        return hot_val;
    }

    public void setHot_val(String hot_val) {
        this.hot_val = hot_val;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    public void setTotalcoin(String totalcoin) {
        this.totalcoin = totalcoin;
    }

    public Integer getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(Integer is_follow) {
        this.is_follow = is_follow;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public int getIslive() {
        return islive;
    }

    public void setIslive(int islive) {
        this.islive = islive;
    }
}
