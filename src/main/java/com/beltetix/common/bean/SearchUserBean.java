/*
 * Holds one user result with room_id, avatar, isanchor, islive and nicename. The three Integer
 * fields read null until set, so unboxing them into int without a check throws
 * NullPointerException, and the name field is called nicename, unlike user_nicename in SearchBean.
 */
package com.beltetix.common.bean;

public class SearchUserBean {

    private Integer room_id;
    private String avatar;
    private Integer isanchor;
    private Integer islive;
    private String nicename;

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public Integer getIsanchor() {
        return isanchor;
    }

    public void setIsanchor(Integer isanchor) {
        this.isanchor = isanchor;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getIslive() {
        return islive;
    }

    public void setIslive(Integer islive) {
        this.islive = islive;
    }
}
