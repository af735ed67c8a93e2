/*
 * Feeds danmaku from a DanmakuCreator queue to the shared DanmakuManager, which the constructor
 * binds to container. showDanmu adds data and restarts a loop on the main thread. Each run sends
 * one danmaku and posts itself again 500 ms later. The loop stops when create returns null and
 * starts again on the next showDanmu.
 */
package com.beltetix.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.live.utils.DanmakuCreator;

import java.util.List;

import top.littlefogcat.danmakulib.danmaku.Danmaku;
import top.littlefogcat.danmakulib.danmaku.DanmakuManager;

/**
 * Shows queued danmaku over container, one every half second.
 */
public class LiveDanmuPresenter implements Runnable {
    private final FrameLayout mContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DanmakuCreator mDanmakuCreator = new DanmakuCreator();

    public LiveDanmuPresenter(Context context, FrameLayout container) {
        mContainer = container;
        DanmakuManager.getInstance().init(context, container);
    }

    public void showDanmu(List<DanmakuBean> list) {
        mDanmakuCreator.addDanmakuData(list);
        // Any pending run is removed before posting, so only one loop runs and repeated calls
        // don't raise the rate above one every 500 ms.
        mHandler.removeCallbacks(this);
        mHandler.post(this);
    }

    @Override
    public void run() {
        Danmaku danmaku = mDanmakuCreator.create();
        if (danmaku != null) {
            DanmakuManager.getInstance().send(danmaku);
            // The run is posted again only after a send, so an empty queue ends the loop instead
            // of polling.
            mHandler.postDelayed(this, 500);
        }
    }

    /**
     * Stops sending; the queue is kept.
     */
    public void release() {
        mHandler.removeCallbacks(this);
    }

    /**
     * Empties the queue and clears the danmaku on screen.
     */
    public void reset() {
        mDanmakuCreator = new DanmakuCreator();
        mContainer.removeAllViews();
    }
}
