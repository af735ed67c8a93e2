/*
 * Finds the chat fragment's list, GIF and SVGA image views, gift tip group and prize pool
 * container in the inflated root and assigns them to its fields. unbind sets them back to null, so
 * the fragment can use them only between these two calls.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;
import com.opensource.svgaplayer.SVGAImageView;

import pl.droidsonroids.gif.GifImageView;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recyclerView, "field 'mChatRecyclerView'", RecyclerView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gift_gif, "field 'mGifImageView'", GifImageView.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.gift_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    // The tip group is looked up as a plain View, so any view type with this id is accepted.
    target.gifGiftTipGroup = Utils.findRequiredView(source, R.id.gif_gift_tip_group, "field 'gifGiftTipGroup'");
    target.mLiveGiftPrizePoolContainer = Utils.findRequiredViewAsType(source, R.id.container_wrap, "field 'mLiveGiftPrizePoolContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatRecyclerView = null;
    target.mGifImageView = null;
    target.mSVGAImageView = null;
    target.gifGiftTipGroup = null;
    target.mLiveGiftPrizePoolContainer = null;
  }
}
