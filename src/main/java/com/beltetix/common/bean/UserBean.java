/*
 * Lightweight copy of the user that CommonAppConfig caches in memory and stores as JSON.
 */
package com.beltetix.common.bean;

/**
 * The logged-in user as cached by CommonAppConfig; liveUrl is the level icon.
 */
public class UserBean {

    private String avatar;
    private String userNiceName;
    private int level;
    private String liveUrl;
    private String signature;
    private String ball;
    private String coin;

    public String getAvatar() {
        return avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public int getLevel() {
        return level;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getBall() {
        return ball;
    }

    /**
     * setBall and setCoin change only this object. The stored JSON is rewritten only when
     * CommonAppConfig.setUserBean is called again, so until then a restart sees the old values.
     */
    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Copies a subset of a UserInfoBean; level_icon becomes liveUrl. getInfo() is dereferenced
     * without a check; it starts as an empty InfoDTO, so a bean built in code gives a null
     * signature instead of throwing.
     */
    public static UserBean clone(UserInfoBean info) {
        UserBean bean = new UserBean();
        bean.avatar = info.getAvatar();
        bean.userNiceName = info.getUser_nicename();
        bean.level = info.getLevel();
        bean.liveUrl = info.getLevel_icon();
        bean.signature = info.getInfo().getSignature();
        bean.ball = info.getBall();
        bean.coin = info.getCoin();
        return bean;
    }
}
