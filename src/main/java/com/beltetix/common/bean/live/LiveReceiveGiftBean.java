/*
 * A gift frame sent back by the server, read by Gson in SocketClient; there are only getters,
 * since Gson fills the fields by name.
 */
package com.beltetix.common.bean.live;

public class LiveReceiveGiftBean {

    private String avatar;
    private String userNiceName;
    private String giftName;
    private String giftIcon;
    private String giftCount;

    public String getAvatar() {
        return avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftCount() {
        return giftCount;
    }
}
