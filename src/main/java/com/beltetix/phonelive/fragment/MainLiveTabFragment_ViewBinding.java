/*
 * Binds MainLiveTabFragment's eight view fields by id from the inflated view, and fails when a
 * view is missing or has the wrong type. imgUnfold is looked up once, cast for the field, and kept
 * in imgUnfoldView so that its click listener can be removed later. That listener calls the
 * fragment's onClick. unbind nulls target first, so a second call throws IllegalStateException,
 * and then it clears every field and detaches the click listener.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.views.ContestScreenTab;
import com.beltetix.phonelive.R;

public class MainLiveTabFragment_ViewBinding implements Unbinder {
  private MainLiveTabFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the view after imgUnfold is
   * cleared.
   */
  private View imgUnfoldView;

  public MainLiveTabFragment_ViewBinding(MainLiveTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayoutLck = Utils.findRequiredViewAsType(source, R.id.tabLck, "field 'tabLayoutLck'", TabLayout.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
    target.layoutFiltrate = Utils.findRequiredViewAsType(source, R.id.layoutFiltrate, "field 'layoutFiltrate'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgUnfold, "field 'imgUnfold' and method 'onClick'");
    target.imgUnfold = Utils.castView(view, R.id.imgUnfold, "field 'imgUnfold'", ImageView.class);
    imgUnfoldView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing them to doClick, so
    // a quick double tap does not start the rotation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.contestScreenTab = Utils.findRequiredViewAsType(source, R.id.contestScreenTab, "field 'contestScreenTab'", ContestScreenTab.class);
    target.layoutNotLive = Utils.findRequiredViewAsType(source, R.id.layoutNotLive, "field 'layoutNotLive'", LinearLayout.class);
    target.layoutLck = Utils.findRequiredViewAsType(source, R.id.layoutLck, "field 'layoutLck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainLiveTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayoutLck = null;
    target.rvTab = null;
    target.layoutFiltrate = null;
    target.imgUnfold = null;
    target.contestScreenTab = null;
    target.layoutNotLive = null;
    target.layoutLck = null;

    // The stored view is needed here because imgUnfold on the target was already set to null
    // above.
    imgUnfoldView.setOnClickListener(null);
    imgUnfoldView = null;
  }
}
