/*
 * Presenter contract for a live room: sending system, chat, danmu and gift messages, with the gift
 * count as a string, and opening the gift window.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.live.LiveGiftBean;

/**
 * @describe 直播
 */
public interface IBaseLive {
    interface IBaseLivePresenter extends IBase.IPresenter {

        void sendSystemMessage(String msg);

        void sendChatMessage(String msg);

        void sendDanmuMessage(String msg);

        void sendGiftMessage(LiveGiftBean giftBean, String giftCount);

        void openGiftWindow();
    }
}
