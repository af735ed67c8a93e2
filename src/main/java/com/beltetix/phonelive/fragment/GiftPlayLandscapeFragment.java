/*
 * Hosts the landscape gift-playback layer. `init` finds the container, its wrapper, a GIF view, an
 * SVGA view and a tip group in the layout, and hands them to a `LiveRoomLandscapeViewHolder`.
 * Other code reaches that holder through `getLiveRoomViewHolder`.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltetix.live.views.LiveRoomLandscapeViewHolder;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;
import com.opensource.svgaplayer.SVGAImageView;

import pl.droidsonroids.gif.GifImageView;

public class GiftPlayLandscapeFragment extends BaseFragment {


    private LiveRoomLandscapeViewHolder mLiveRoomViewHolder;
    private FrameLayout mContainerWrap;
    private ViewGroup mContainer;
    private View gifGiftTipGroup;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_landscape;
    }

    @Override
    protected void init() {
        mContainerWrap = (FrameLayout) getView().findViewById(R.id.container_wrap);
        mContainer = (ViewGroup) getView().findViewById(R.id.container);
        gifGiftTipGroup = getView().findViewById(R.id.gif_gift_tip_group);
        // Views are fetched from `getView()`, so this must run after the layout is inflated; each
        // cast assumes the layout declares that view type.
        mLiveRoomViewHolder = new LiveRoomLandscapeViewHolder(getActivity(),
                mContainer,
                (GifImageView) getView().findViewById(R.id.gift_gif),
                (SVGAImageView) getView().findViewById(R.id.gift_svga),
                mContainerWrap);
        // The tip group is set before the holder is attached to its parent and subscribed to the
        // activity lifecycle.
        mLiveRoomViewHolder.setGifGiftTipGroup(gifGiftTipGroup);
        mLiveRoomViewHolder.addToParent();
        mLiveRoomViewHolder.subscribeActivityLifeCycle();

    }

    /**
     * Returns null until `init` has run.
     */
    public LiveRoomLandscapeViewHolder getLiveRoomViewHolder() {
        return mLiveRoomViewHolder;
    }
}
