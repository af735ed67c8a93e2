/*
 * Looks up FollowActivity's title, tab and pager views by id, stores them in its fields, and
 * routes clicks on the back button to FollowActivity.onClick through a debouncing listener. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and the
 * listener and works only once.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view7f0a0076;

  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
  }
}
