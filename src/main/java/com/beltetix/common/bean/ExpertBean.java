/*
 * One expert's nickname, avatar, alias and user id. Unlike ExpertListBean, user_id here is an int
 * that reads 0 when unset.
 */
package com.beltetix.common.bean;

public class ExpertBean {

    private String nickname;
    private String avatar;
    private String alias;
    private int user_id;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAlias() {
        return alias;
    }

    public int getUser_id() {
        return user_id;
    }
}
