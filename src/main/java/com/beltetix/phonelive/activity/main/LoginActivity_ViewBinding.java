/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id under the source view; Butter Knife's Utils throws if a required
 * view is missing or has the wrong type. Each view found is written into the activity's fields,
 * and each clickable view gets a debounced listener that forwards to the activity's onClick. The
 * clickable views are kept here so unbind can detach their listeners. unbind also nulls the
 * activity's fields and can succeed only once.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

/**
 * Holds the target only until unbind runs; a null target marks the bindings as cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View tvForgetPasswordView;
  private View tvAccountLoginView;
  private View tvAuthCodeView;
  private View tvGetAuthCodeView;
  private View btnTipView;
  private View btnRegisterView;
  private View layoutPrivacyView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
    target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    // No cast here, because mBtnLogin is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = view;
    btnLoginView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on login sends a
    // single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountLogin, "field 'tvAccountLogin' and method 'onClick'");
    target.tvAccountLogin = Utils.castView(view, R.id.tvAccountLogin, "field 'tvAccountLogin'", TextView.class);
    tvAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuthCode, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tvAuthCode, "field 'tvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tvGetAuthCode, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checked gets no listener of its own; the layoutPrivacy row below toggles it through onClick.
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", CheckBox.class);
    // btn_tip, btn_register and layoutPrivacy only get click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once tvGetAuthCode is null, the activity's countdown handler stops at its null check.
    target.mEditPhone = null;
    target.mEditPwd = null;
    target.iv_qq = null;
    target.mBtnLogin = null;
    target.tvForgetPassword = null;
    target.tvAccountLogin = null;
    target.tvAuthCode = null;
    target.tvGetAuthCode = null;
    target.checked = null;

    // Removing the listeners drops the views' references to the activity held through them.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvAccountLoginView.setOnClickListener(null);
    tvAccountLoginView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnTipView.setOnClickListener(null);
    btnTipView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
  }
}
