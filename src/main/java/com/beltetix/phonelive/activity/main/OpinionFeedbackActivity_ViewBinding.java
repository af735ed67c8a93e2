/*
 * Binds OpinionFeedbackActivity's annotated views and routes clicks on submit, back and tvRight to
 * its onClick through debouncing listeners. unbind reverses all of it. Every lookup is a required
 * one, so the layout must already be set and must contain each id.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private OpinionFeedbackActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners; tvRight has no field on
   * the target, so this is the only reference to it.
   */
  private View tvSubmitView;
  private View imgBackView;
  private View tvRightView;

  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edFeedback = Utils.findRequiredViewAsType(source, R.id.edFeedback, "field 'edFeedback'", EditText.class);
    // The submit view is looked up once, then both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInputNumberTip = Utils.findRequiredViewAsType(source, R.id.tvInputNumberTip, "field 'tvInputNumberTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.edFeedback = null;
    target.tvSubmit = null;
    target.tvInputNumberTip = null;
    target.imgBack = null;

    // Detaching the listeners drops the anonymous classes that hold the activity through target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
