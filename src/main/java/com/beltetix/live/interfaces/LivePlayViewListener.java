/*
 * Callbacks for setting a display mode and a title, passing a chat bean as danmaku, and requesting
 * the video view.
 */
package com.beltetix.live.interfaces;

import com.beltetix.common.bean.live.LiveChatBean;

public interface LivePlayViewListener {
    void setViewShowPattern(int showPattern);  //设置界面展示模式
    void setTitle(String title);

    void onDanmakuData(LiveChatBean chatBean);//发送弹幕消息
    void requestVideoView();

}
