/*
 * Connects MyPayCoinActivity's annotated fields and onClick handler to the views of its layout
 * using ButterKnife's helpers. The constructor looks up each view by id, assigns it to the
 * activity's field and, for the five clickable ids, installs a DebouncingOnClickListener that
 * forwards the clicked view to onClick. Those five views are also kept in this class's View fields
 * so unbind can detach their listeners after nulling the activity's fields.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class MyPayCoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private MyPayCoinActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind can remove its listener.
   */
  private View view7f0a03da;

  private View view7f0a03d1;

  private View view7f0a0181;

  private View view7f0a01e0;

  private View view7f0a01e1;

  @UiThread
  public MyPayCoinActivity_ViewBinding(MyPayCoinActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayCoinActivity_ViewBinding(final MyPayCoinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f0a03da = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then passes the view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInputMoney = Utils.findRequiredViewAsType(source, R.id.tvInputMoney, "field 'tvInputMoney'", EditText.class);
    target.tvPlayMoney = Utils.findRequiredViewAsType(source, R.id.tvPlayMoney, "field 'tvPlayMoney'", TextView.class);
    target.tvMayMoney = Utils.findRequiredViewAsType(source, R.id.tvMayMoney, "field 'tvMayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPromptlyPlay, "field 'tvPromptlyPlay' and method 'onClick'");
    target.tvPromptlyPlay = Utils.castView(view, R.id.tvPromptlyPlay, "field 'tvPromptlyPlay'", TextView.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layoutCheckAli and layoutCheckWx have no fields in the activity; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.layoutCheckAli, "method 'onClick'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheckWx, "method 'onClick'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayCoinActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.recyclerView = null;
    target.tvInputMoney = null;
    target.tvPlayMoney = null;
    target.tvMayMoney = null;
    target.tvPromptlyPlay = null;
    target.imgBack = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
