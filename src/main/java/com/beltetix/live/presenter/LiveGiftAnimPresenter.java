package com.beltetix.live.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.live.R;
import com.beltetix.live.utils.LiveTextRender;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Plays received gifts one after another, 3 s each: a banner (sender, gift, count) slides into
 * the prize pool container while Glide plays the gift's image (a GIF animates) in the GIF view
 * and the tip group shows. The room title fades in and out at the top of the content view. The
 * SVGA view is not used: the gifts carry no SVGA animation.
 */
public class LiveGiftAnimPresenter {
    private static final long GIFT_TIME = 3000;
    private final Context mContext;
    private final ViewGroup mContentView;
    private final GifImageView mGifImageView;
    private final ViewGroup mBannerContainer;
    private final View mGifGiftTipGroup;
    private final View mBanner;
    private final TextView mTitle;
    private final LinkedList<LiveReceiveGiftBean> mQueue = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPlaying;

    public LiveGiftAnimPresenter(Context context, View contentView, GifImageView gifImageView, SVGAImageView svgaImageView,
                                 ViewGroup prizePoolContainer, View gifGiftTipGroup) {
        mContext = context;
        mContentView = (ViewGroup) contentView;
        mGifImageView = gifImageView;
        mBannerContainer = prizePoolContainer;
        mGifGiftTipGroup = gifGiftTipGroup;
        mBanner = LayoutInflater.from(context).inflate(R.layout.view_live_gift_anim, prizePoolContainer, false);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setTextSize(16);
        mTitle.setShadowLayer(2, 1, 1, 0xFF000000);
        mTitle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        hideGift();
    }

    /**
     * Queues the gift; it plays once the gifts before it are done.
     */
    public void showGiftAnim(LiveReceiveGiftBean bean) {
        mQueue.add(bean);
        if (!mPlaying) {
            playNext();
        }
    }

    private void playNext() {
        LiveReceiveGiftBean bean = mQueue.poll();
        mPlaying = bean != null;
        if (bean == null) {
            hideGift();
            return;
        }
        ImgLoader.displayAvatar(mContext, bean.getAvatar(), mBanner.findViewById(R.id.imgAvatar));
        ((TextView) mBanner.findViewById(R.id.tvName)).setText(bean.getUserNiceName());
        ((TextView) mBanner.findViewById(R.id.tvGiftInfo)).setText(LiveTextRender.renderGiftInfo2(bean.getGiftName()));
        ((TextView) mBanner.findViewById(R.id.tvCount)).setText(LiveTextRender.renderGiftCount(Integer.parseInt(bean.getGiftCount())));
        Glide.with(mContext).load(bean.getGiftIcon()).into((ImageView) mBanner.findViewById(R.id.imgGift));
        Glide.with(mContext).load(bean.getGiftIcon()).into(mGifImageView);
        if (mBanner.getParent() == null) {
            mBannerContainer.addView(mBanner);
        }
        mBanner.setTranslationX(-mBannerContainer.getWidth());
        mBanner.animate().translationX(0).setDuration(300).start();
        mGifImageView.setVisibility(View.VISIBLE);
        mGifGiftTipGroup.setVisibility(View.VISIBLE);
        mHandler.postDelayed(this::playNext, GIFT_TIME);
    }

    private void hideGift() {
        mBannerContainer.removeView(mBanner);
        mGifImageView.setImageDrawable(null);
        mGifImageView.setVisibility(View.GONE);
        mGifGiftTipGroup.setVisibility(View.GONE);
    }

    /**
     * Shows title for 3 s; a new title replaces the one on screen.
     */
    public void showLiveTitleAnim(String title) {
        mTitle.setText(title);
        mTitle.animate().cancel();
        if (mTitle.getParent() == null) {
            mContentView.addView(mTitle);
        }
        mTitle.setAlpha(0);
        mTitle.animate().alpha(1).setStartDelay(0).setDuration(500).withEndAction(() ->
                mTitle.animate().alpha(0).setStartDelay(GIFT_TIME).setDuration(500)
                        .withEndAction(() -> mContentView.removeView(mTitle))).start();
    }

    /**
     * Drops the queue and stops whatever is playing.
     */
    public void cancelAllAnim() {
        mHandler.removeCallbacksAndMessages(null);
        mQueue.clear();
        mPlaying = false;
        mBanner.animate().cancel();
        mTitle.animate().cancel();
        mContentView.removeView(mTitle);
        hideGift();
    }

    public void release() {
        cancelAllAnim();
    }
}
