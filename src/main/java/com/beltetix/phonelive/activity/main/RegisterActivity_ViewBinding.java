/*
 * Butter Knife binding for RegisterActivity. The constructor looks up each required view under the
 * source view and assigns the typed views to the activity's fields. It also gives five views a
 * debounced click listener, and every listener calls the activity's single onClick(View). unbind
 * reverses this: it clears the activity fields and removes the listeners. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnCodeView;
  private View btnRegisterView;
  private View tvGoLoginView;
  private View btnTipView;
  private View layoutPrivacyView;

  /**
   * The search root is the window's decor view, so the activity's content view must be set before
   * this binding is created.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text is used in that error message.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_pwd_1, "field 'mEditPwd1'", EditText.class);
    target.mEditPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd_2, "field 'mEditPwd2'", EditText.class);
    // The view is fetched untyped first, so one instance can be cast into mBtnCode and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", TextView.class);
    btnCodeView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this onClick, so the activity must tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    // mBtnRegister is held as a plain View, so no cast is needed.
    target.mBtnRegister = view;
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", CheckBox.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.editInviteCode, "field 'editInviteCode'", EditText.class);
    // tv_go_login, btn_tip and layoutPrivacy have no activity field; only this binding keeps a
    // reference to them, which unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onClick'");
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onClick'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditCode = null;
    target.mEditPwd1 = null;
    target.mEditPwd2 = null;
    target.mBtnCode = null;
    target.mBtnRegister = null;
    target.checked = null;
    target.editInviteCode = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    btnTipView.setOnClickListener(null);
    btnTipView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
  }
}
