/*
 * Binds FollowAnchorFragment's list and empty-state views and sends taps on the follow button to
 * the fragment's onClick. The constructor finds each required view by id and fails if one is
 * missing. It also keeps the button so that unbind can detach its listener later. unbind nulls
 * target first, so a second call throws.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class FollowAnchorFragment_ViewBinding implements Unbinder {
  private FollowAnchorFragment target;

  private View tvFollowView;

  @UiThread
  public FollowAnchorFragment_ViewBinding(final FollowAnchorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNotFollow = Utils.findRequiredViewAsType(source, R.id.layoutNotFollow, "field 'layoutNotFollow'", LinearLayout.class);
    tvFollowView = Utils.findRequiredView(source, R.id.tvFollow, "method 'onClick'");
    // The debouncing listener folds taps in quick succession into a single onClick call.
    tvFollowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNotFollow = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
