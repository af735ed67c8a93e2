/*
 * Holds the gift-animation layer for the landscape live room. It inflates its own layout and hands
 * the caller-supplied GIF, SVGA and prize-pool views to a LiveGiftAnimPresenter. That presenter is
 * created lazily, on the first non-empty title or the first gift. The setters store room info and
 * a vertical offset, and the offset is also written to a static field shared by every
 * LiveLightView; release forwards to the presenter if one exists.
 */
package com.beltetix.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.views.AbsViewHolder;
import com.beltetix.live.R;
import com.beltetix.live.custom.LiveLightView;
import com.beltetix.live.presenter.LiveGiftAnimPresenter;
import com.opensource.svgaplayer.SVGAImageView;

import pl.droidsonroids.gif.GifImageView;

public class LiveRoomLandscapeViewHolder extends AbsViewHolder {

    private ViewGroup mRoot;
    private GifImageView mGifImageView;
    private SVGAImageView mSVGAImageView;
    private ViewGroup mLiveGiftPrizePoolContainer;
    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;
    private String mLiveUid;
    private String mStream;
    private int mOffsetY;
    protected int mUserListInterval;
    private View gifGiftTipGroup;

    public LiveRoomLandscapeViewHolder(Context context, ViewGroup parentView, GifImageView mGifImageView, SVGAImageView mSVGAImageView, ViewGroup mLiveGiftPrizePoolContainer) {
        super(context, parentView);
        this.mGifImageView = mGifImageView;
        this.mSVGAImageView = mSVGAImageView;
        this.mLiveGiftPrizePoolContainer = mLiveGiftPrizePoolContainer;
    }

    /**
     * Call this before the first setTitle or showGiftMessage call, because the presenter copies
     * this view when it is created and does not see later changes.
     */
    public void setGifGiftTipGroup(View gifGiftTipGroup) {
        this.gifGiftTipGroup = gifGiftTipGroup;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_landscape_gift;
    }

    public void init() {
        mRoot = (ViewGroup) findViewById(R.id.root);
    }

    public void setTitle(String title) {
        // A null or empty title returns early without creating the presenter or playing anything.
        if (!TextUtils.isEmpty(title)) {
            if (mLiveGiftAnimPresenter == null) {
                mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView, mLiveGiftPrizePoolContainer,gifGiftTipGroup);
            }
            mLiveGiftAnimPresenter.showLiveTitleAnim(title);
        }
    }

    public void setLiveInfo(String liveUid, String stream, int userListInterval) {
        this.mLiveUid = liveUid;
        this.mStream = stream;
        this.mUserListInterval = userListInterval;
    }

    public void setOffsetY(int offsetY) {
        // This is a static assignment, so the offset applies to every LiveLightView, including
        // ones owned by other holders.
        LiveLightView.sOffsetY = offsetY;
        mOffsetY = offsetY;
    }

    /**
     * 显示礼物消息
     */
    public void showGiftMessage(LiveReceiveGiftBean bean) {
        ALog.i("showGiftMessageS","收到礼物");
        //礼物动画
        if (mLiveGiftAnimPresenter == null) {
            // This is built the same way as in setTitle, whichever of the two runs first, so both
            // paths share one presenter.
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView,mLiveGiftPrizePoolContainer,gifGiftTipGroup);
        }
        mLiveGiftAnimPresenter.showGiftAnim(bean);
    }


    /**
     * Does nothing when no title or gift has created the presenter yet.
     */
    public void release() {
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.release();
        }
    }

}
