/*
 * Portrait live-room overlay that pairs a chat list with the same gift-animation handling as the
 * landscape holder. init builds the vertical chat RecyclerView and its adapter, and after that
 * insertChat and chatScrollToBottom feed it; before init, their null checks drop those calls. Gift
 * and title animations go through a LiveGiftAnimPresenter created on first use with the views
 * passed in. clearData empties the chat and cancels animations, and release forwards to the
 * presenter.
 */
package com.beltetix.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.views.AbsViewHolder;
import com.beltetix.live.R;
import com.beltetix.live.adapter.LiveChatAdapter;
import com.beltetix.live.custom.LiveLightView;
import com.beltetix.live.custom.TopGradual;
import com.beltetix.live.presenter.LiveDanmuPresenter;
import com.beltetix.live.presenter.LiveGiftAnimPresenter;
import com.opensource.svgaplayer.SVGAImageView;

import pl.droidsonroids.gif.GifImageView;

public class LiveRoomViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ViewGroup mRoot;
    private RecyclerView mChatRecyclerView;
    private LiveChatAdapter mLiveChatAdapter;
    private LiveDanmuPresenter mLiveDanmuPresenter;
    private GifImageView mGifImageView;
    private SVGAImageView mSVGAImageView;
    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;
    private String mLiveUid;
    private String mStream;
    private int mOffsetY;
    protected int mUserListInterval;
    private ViewGroup mLiveGiftPrizePoolContainer;
    private View gifGiftTipGroup;

    /**
     * Call this before the first setTitle or showGiftMessage, because the presenter receives this
     * view only when it is constructed.
     */
    public void setGifGiftTipGroup(View gifGiftTipGroup) {
        this.gifGiftTipGroup = gifGiftTipGroup;
    }

    public LiveRoomViewHolder(Context context, ViewGroup parentView, GifImageView mGifImageView, SVGAImageView mSVGAImageView, ViewGroup mLiveGiftPrizePoolContainer) {
        super(context, parentView);
        this.mGifImageView = mGifImageView;
        this.mSVGAImageView = mSVGAImageView;
        this.mLiveGiftPrizePoolContainer = mLiveGiftPrizePoolContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room;
    }

    public void init() {
        mRoot = (ViewGroup) findViewById(R.id.root);
        mChatRecyclerView = (RecyclerView) findViewById(R.id.chat_recyclerView);
        // Tells RecyclerView that adapter changes do not alter its own size, so item inserts need
        // no full relayout of the list.
        mChatRecyclerView.setHasFixedSize(true);
        // Lists items from top to bottom in adapter order, not reversed.
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mChatRecyclerView.addItemDecoration(new TopGradual());
        mLiveChatAdapter = new LiveChatAdapter(mContext);
        mChatRecyclerView.setAdapter(mLiveChatAdapter);
    }

    public void setTitle(String title) {
        // Empty or null titles skip both the animation and the creation of the presenter.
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

    @Override
    public void onClick(View v) {
        // Returns early whenever the base class's canClick check refuses the click.
        if (!canClick()) {
            return;
        }
        switch (v.getId()) {
        }
    }

    public void insertChat(LiveChatBean liveChatBean) {
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.insertItem(liveChatBean);
        }
    }

    public void setOffsetY(int offsetY) {
        // Writes a static field, so every LiveLightView sees this offset, not just the ones under
        // this holder.
        LiveLightView.sOffsetY = offsetY;
        mOffsetY = offsetY;
    }

    public void chatScrollToBottom() {
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.scrollToBottom();
        }
    }

    /**
     * 显示礼物消息
     */
    public void showGiftMessage(LiveReceiveGiftBean bean) {
        ALog.i("showGiftMessageS","收到礼物");
        //礼物动画
        if (mLiveGiftAnimPresenter == null) {
            // The presenter is created lazily here or in setTitle, whichever runs first, and both
            // pass the same views.
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView,mLiveGiftPrizePoolContainer,gifGiftTipGroup);
        }
        mLiveGiftAnimPresenter.showGiftAnim(bean);
    }


    public void release() {
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.release();
        }
    }

    /**
     * Each presenter or adapter is checked for null, so clearing before init or before any gift is
     * a no-op for that part.
     */
    public void clearData() {
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.clear();
        }
        if (mLiveDanmuPresenter != null) {
            mLiveDanmuPresenter.release();
            mLiveDanmuPresenter.reset();
        }
        if (mLiveGiftAnimPresenter != null) {
            // This only cancels animations; the field keeps the presenter, so the next gift reuses
            // it without creating a new one.
            mLiveGiftAnimPresenter.cancelAllAnim();
        }
    }

}
