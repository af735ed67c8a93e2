/*
 * Connects ModifyPwdActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners on tvRight,
 * tvGetAuthCode and btn_back that all forward to the same onClick. The one-argument constructor
 * uses the window's decor view as the search root. unbind nulls the activity's view fields and
 * detaches the listeners. It works only once, because a second call finds target already cleared
 * and throws.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners. btn_back has no field in
   * the activity, so this is its only reference.
   */
  private View view7f0a0076;

  private View view7f0a03da;

  private View view7f0a0392;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // A missing id throws here, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f0a03da = view;
    // Every handler passes the clicked view on, because the activity's onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edAuthCode = Utils.findRequiredViewAsType(source, R.id.edAuthCode, "field 'edAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tvGetAuthCode, "field 'tvGetAuthCode'", TextView.class);
    view7f0a0392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvRight = null;
    target.edPhoneNumber = null;
    target.edAuthCode = null;
    target.tvGetAuthCode = null;
    target.edPwd = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a0392.setOnClickListener(null);
    view7f0a0392 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
  }
}
