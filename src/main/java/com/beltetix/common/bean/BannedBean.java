/*
 * Describes one banned user by id, nickname and avatar. id is a primitive int, so a missing value
 * reads as 0 rather than null.
 */
package com.beltetix.common.bean;

public class BannedBean {

    private int id;
    private String nick_name;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
