/*
 * One managed room row: a boxed room_id that may be null, a username and an avatar.
 */
package com.beltetix.common.bean;

public class RoomManageBean {

    private Integer room_id;
    private String username;
    private String avatar;

    public Integer getRoom_id() {
        return room_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
