/*
 * Reads an "enter" frame; Gson fills liveChatBean from the frame's field of the same name.
 */
package com.beltetix.common.bean.live;

public class LiveEnterRoomBean {

    private LiveChatBean liveChatBean;

    public LiveChatBean getLiveChatBean() {
        return liveChatBean;
    }
}
