/*
 * The full user profile: uid, nickname, avatar, level and level icon, user type, invite code and
 * count, ball, coin, and a nested InfoDTO with the signature. UserBean.clone copies part of it
 * into the cached UserBean; uid, usertype and the invite values are not copied.
 */
package com.beltetix.common.bean;

public class UserInfoBean {

    private String uid;
    private String user_nicename;
    private String avatar;
    private int level;
    private String level_icon;
    private int usertype;
    private String invite_code;
    private String invite_count;
    private String ball;
    private String coin;
    /**
     * Starts as an empty InfoDTO so that UserBean.clone can call getInfo().getSignature().
     * Anything that sets this to null breaks that call.
     */
    private InfoDTO info = new InfoDTO();

    public String getUid() {
        return uid;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    /**
     * Setting a value here does not reach CommonAppConfig's cached UserBean; that needs
     * UserBean.clone and then setUserBean.
     */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public int getUsertype() {
        return usertype;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public String getBall() {
        return ball;
    }

    public String getCoin() {
        return coin;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public static class InfoDTO {

        private String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
