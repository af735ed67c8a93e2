/*
 * Holds nine profile properties with plain getters and setters and no logic; the last four fields
 * are declared after the accessors, which Java allows since field order does not affect access
 * from methods.
 */
package com.beltetix.common.bean;

public class ExpertInfoBean  {
    private String best_win;
    private String avatar;
    private Integer max_win;
    private String nickname;
    /**
     * hit_rate is a Double and max_win an Integer, so both may be null; unboxing either into a
     * primitive without a check throws NullPointerException.
     */
    private Double hit_rate;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBest_win() {
        return best_win;
    }

    public void setBest_win(String best_win) {
        this.best_win = best_win;
    }

    public Double getHit_rate() {
        return hit_rate;
    }

    public void setHit_rate(Double hit_rate) {
        this.hit_rate = hit_rate;
    }

    public Integer getMax_win() {
        return max_win;
    }

    public void setMax_win(Integer max_win) {
        this.max_win = max_win;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public Integer getThread_count() {
        return thread_count;
    }

    public void setThread_count(Integer thread_count) {
        this.thread_count = thread_count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGood_at() {
        return good_at;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    /**
     * These four fields work like the ones above; thread_count is boxed and reads as null until
     * set.
     */
    private String slogan;
    private Integer thread_count;
    private String desc;
    private String good_at;


}
