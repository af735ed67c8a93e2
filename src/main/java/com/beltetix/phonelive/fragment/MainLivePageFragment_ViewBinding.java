/*
 * Binds MainLivePageFragment's tabLayout and viewPager by id from the inflated view, and fails if
 * either view is missing or has another type. unbind clears both fields after nulling target, so a
 * second call to unbind throws IllegalStateException.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class MainLivePageFragment_ViewBinding implements Unbinder {
  private MainLivePageFragment target;

  public MainLivePageFragment_ViewBinding(MainLivePageFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainLivePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
