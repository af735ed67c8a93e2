/*
 * Looks up HistoryWatchActivity's title, delete icon, back icon, list and header background by id
 * and stores them in its fields. Clicks on both icons go to the single onClick(View), which tells
 * them apart by id. Each listener is debounced. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls the fields, detaches both listeners and throws if it
 * is called twice.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class HistoryWatchActivity_ViewBinding implements Unbinder {
  private HistoryWatchActivity target;

  /**
   * Delete icon, kept so unbind can remove its listener.
   */
  private View view7f0a01a4;

  /**
   * Back icon, kept for the same reason.
   */
  private View view7f0a0181;

  public HistoryWatchActivity_ViewBinding(HistoryWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryWatchActivity_ViewBinding(final HistoryWatchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView binds one view to both a field and a click method;
    // each step fails with the given description if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHeadBg = Utils.findRequiredViewAsType(source, R.id.layoutHeadBg, "field 'layoutHeadBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HistoryWatchActivity target = this.target;
    // Because target is cleared first, a later call fails at once instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.layoutHeadBg = null;

    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
  }
}
