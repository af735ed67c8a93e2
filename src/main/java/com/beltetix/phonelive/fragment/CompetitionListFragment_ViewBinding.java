/*
 * Connects CompetitionListFragment's annotated fields to views found under the source view, and
 * sends tvDate clicks to the fragment's onClick through a DebouncingOnClickListener. Each required
 * lookup fails if its id is missing or has the wrong type. unbind nulls the fields and clears the
 * click listener.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class CompetitionListFragment_ViewBinding implements Unbinder {
  private CompetitionListFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvDateView;

  public CompetitionListFragment_ViewBinding(final CompetitionListFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayoutLck = Utils.findRequiredViewAsType(source, R.id.tabLck, "field 'tabLayoutLck'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionListFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutLck = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.tvDate = null;
    target.layoutNotData = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
