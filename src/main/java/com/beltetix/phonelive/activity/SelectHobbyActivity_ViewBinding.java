/*
 * Links SelectHobbyActivity's rvTab field and attaches click listeners to buSkip and tvShift,
 * which both call the activity's onClick with the clicked view. The two clickable views are kept
 * in fields so unbind can remove their listeners. unbind clears the field and the listeners, and
 * it may run only once.
 */
package com.beltetix.phonelive.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class SelectHobbyActivity_ViewBinding implements Unbinder {
  private SelectHobbyActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View buSkipView;

  private View tvShiftView;

  public SelectHobbyActivity_ViewBinding(SelectHobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectHobbyActivity_ViewBinding(final SelectHobbyActivity target, View source) {
    this.target = target;

    View view;
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buSkip, "method 'onClick'");
    buSkipView = view;
    // DebouncingOnClickListener drops another click that comes before the main thread has run its
    // next frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShift, "method 'onClick'");
    tvShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHobbyActivity target = this.target;
    // Calling unbind twice throws instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;

    // Removing the listeners stops the views from keeping the activity alive through them.
    buSkipView.setOnClickListener(null);
    buSkipView = null;
    tvShiftView.setOnClickListener(null);
    tvShiftView = null;
  }
}
