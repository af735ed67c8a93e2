/*
 * Declares callbacks through which socket connection state and live-room events, such as chat,
 * room entry, gifts, danmu, kicks, mutes, admin changes and the live ending, are delivered to an
 * implementing listener.
 */
package com.beltetix.common.socket;

import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveDanMuBean;
import com.beltetix.common.bean.live.LiveEnterRoomBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;

/**
 * Socket消息监听接口
 */
public interface SocketMessageListener {


    /**
     * Receives one boolean flag describing the outcome of the connection attempt.
     */
    void onConnect(boolean successConnect);

    void onDisConnect();

    void onChat(LiveChatBean bean);

    void onEnterRoom(LiveEnterRoomBean bean);

    void onSendGift(LiveReceiveGiftBean bean);

    void onSendDanMu(LiveDanMuBean bean);

    void onLiveEnd();

    void onKick(String touid);

    void onShutUp(String touid, String content);

    void onSetAdmin(String touid, int isadmin);

    void onSuperCloseLive();

    void onAnchorInvalid();

}
