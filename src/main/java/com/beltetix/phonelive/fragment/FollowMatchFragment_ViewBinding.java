/*
 * Binds the two tip texts, the two grids and the empty-state layout of a `FollowMatchFragment`
 * from its inflated view. `unbind` later clears those same five fields and the stored target.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class FollowMatchFragment_ViewBinding implements Unbinder {
  private FollowMatchFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type fails here. So the layout must
   * contain all five ids with the declared types.
   */
  public FollowMatchFragment_ViewBinding(FollowMatchFragment target, View source) {
    this.target = target;

    target.tvMatchLiveTip = Utils.findRequiredViewAsType(source, R.id.tvMatchLiveTip, "field 'tvMatchLiveTip'", TextView.class);
    target.rvLiveIng = Utils.findRequiredViewAsType(source, R.id.rvLiveIng, "field 'rvLiveIng'", RecyclerView.class);
    target.tvMatchNotLiveTip = Utils.findRequiredViewAsType(source, R.id.tvMatchNotLiveTip, "field 'tvMatchNotLiveTip'", TextView.class);
    target.rvNotLive = Utils.findRequiredViewAsType(source, R.id.rvNotLive, "field 'rvNotLive'", RecyclerView.class);
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowMatchFragment target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchLiveTip = null;
    target.rvLiveIng = null;
    target.tvMatchNotLiveTip = null;
    target.rvNotLive = null;
    target.layoutNotData = null;
  }
}
