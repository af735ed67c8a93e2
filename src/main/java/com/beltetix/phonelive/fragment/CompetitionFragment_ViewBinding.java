/*
 * Butter Knife binding for CompetitionFragment. The constructor finds tabLayout and viewPager by
 * id in the source view and assigns them to the fragment, and unbind clears both fields.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class CompetitionFragment_ViewBinding implements Unbinder {
  private CompetitionFragment target;

  public CompetitionFragment_ViewBinding(CompetitionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompetitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind fail the null check above and throw.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
