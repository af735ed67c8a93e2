/*
 * Contract for a pluggable video player. The player binds its views into a given container, then
 * starts, pauses, resumes and stops a path, resizes on request and is released when replaced;
 * VideoPlayView drives it through these calls.
 */
package com.beltetix.live.interfaces;

import android.view.ViewGroup;

public interface VideoViewDeployHelpListener {
    int getVideoWhite();
    int getVideoHeight();
    void switchScreen();
    void refresh();

    /**
     * 绑定视频展示布局
     */
    void bindVideoView(ViewGroup videoViewContainer);
    ViewGroup getVideoView();
    void start(String videoPath);
    void stop();
    void pausePlay();
    void resumePlay();
    void showAnchorLeave();
    void requestVideoView(int videoWidth,int videoHeight);
    void setCover(String coverUrl);
    /**
     * 加载完成隐藏加载图
     */
    void loadAccomplish();
    void release();
}
