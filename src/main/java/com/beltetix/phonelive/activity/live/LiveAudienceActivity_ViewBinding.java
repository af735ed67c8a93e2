/*
 * Binds LiveAudienceActivity's views with ButterKnife. The constructor looks up each required view
 * in the source view, stores it in the activity's fields, and gives imgSign, tvFans and imgGift
 * debouncing click listeners that all call target.onClick. It keeps its own references to those
 * three views so unbind can detach their listeners. unbind clears the target's fields and the
 * listeners and may run once.
 */
package com.beltetix.phonelive.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.custom.MyViewPager;
import com.beltetix.live.views.ChatBottomPorTraitView;
import com.beltetix.phonelive.R;

public class LiveAudienceActivity_ViewBinding implements Unbinder {
  private LiveAudienceActivity target;

  private View imgSignView;
  private View tvFansView;
  private View imgGiftView;

  public LiveAudienceActivity_ViewBinding(LiveAudienceActivity target) {
    // With no source given, views are searched in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAudienceActivity_ViewBinding(final LiveAudienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.imgSign, "field 'imgSign' and method 'onClick'");
    target.imgSign = Utils.castView(view, R.id.imgSign, "field 'imgSign'", ImageView.class);
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.layoutBottomChat = Utils.findRequiredViewAsType(source, R.id.layoutBottomChat, "field 'layoutBottomChat'", ChatBottomPorTraitView.class);
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgGift is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imgGift, "method 'onClick'");
    imgGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAudienceActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSign = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.layoutBottomChat = null;
    target.tvFans = null;

    imgSignView.setOnClickListener(null);
    imgSignView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    imgGiftView.setOnClickListener(null);
    imgGiftView = null;
  }
}
