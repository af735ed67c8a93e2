/*
 * Lets the user set a new password by proving ownership of a phone number with an SMS code.
 * Tapping tvGetAuthCode validates the number and asks the presenter for a code. The presenter's
 * reply reaches showSMSCode, which stores the returned key, disables the button and starts a
 * countdown that handlerMessage advances once a second. The right title button validates the
 * phone, the stored key, the code and the new password, then passes all four to the presenter. A
 * code must therefore be requested before submitting. On success showFindPwd closes the screen.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.mvp.contract.IFindPassword;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IFindPasswordPresenter;
import com.beltetix.common.utils.HandlerUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.ValidatePhoneUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

public class ModifyPwdActivity extends MvpActivity<IFindPassword.IView, IFindPasswordPresenter> implements IFindPassword.IView,HandlerUtils.OnReceiveMessageListener {
  @BindView(R.id.titleView)
  TextView titleView;
  @BindView(R.id.tvRight)
  TextView tvRight;
  @BindView(R.id.edPhoneNumber)
  EditText edPhoneNumber;
  @BindView(R.id.edAuthCode)
  EditText edAuthCode;
  @BindView(R.id.tvGetAuthCode)
  TextView tvGetAuthCode;

  @BindView(R.id.edPwd)
  EditText edPwd;

  /**
   * Set only by showSMSCode from the server reply. Submitting is refused while it is still null or
   * empty, so it records that a code was requested.
   */
  private String smsKey;
  /**
   * Seconds left before the code button is enabled again. It is decremented on every tick and
   * reset to TOTAL when it reaches zero, so each new request counts down from 60.
   */
  private int mCount = TOTAL;
  private static final int TOTAL = 60;
  private HandlerUtils.HandlerHolder handlerHolder;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_modify_pwd;
  }

  @Override
  public void init() {
    tvRight.setVisibility(View.VISIBLE);
    titleView.setText(getString(R.string.modify_pwd));
    // Ticks posted to this holder come back to handlerMessage, because this activity is the
    // listener passed in here; showSMSCode relies on it being created first.
    handlerHolder=new HandlerUtils.HandlerHolder(this);
  }

  @Override
  public void checkPermissionsSuccessful(String... permissions) {

  }

  @Override
  public IFindPasswordPresenter createPresenter() {
    return new IFindPasswordPresenter(this,new ApiModel(this));
  }

  @Override
  public void release() {

  }



  @OnClick({ R.id.btn_back, R.id.tvRight, R.id.tvGetAuthCode})
  public void onClick(View v) {
    switch (v.getId()){

      case R.id.btn_back://返回
        finish();
        break;

      case R.id.tvRight://修改密码

        // The checks run in a fixed order: phone empty, phone format, code requested, code typed,
        // password typed. The first failure shows a toast and returns, so findPwd is reached only
        // when every check passes.
        String phone = edPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.show(getString(R.string.login_input_phone));
          return;
        }
        if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
          ToastUtil.show(getString(R.string.login_phone_error));
          return;
        }

        //须先获取验证码
        if (smsKey == null||smsKey.equals("")) {
          ToastUtil.show(getString(R.string.before_get_code));
          return;
        }

        //验证验证码输入没
        String smsCode = edAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
          ToastUtil.show(getString(R.string.reg_input_code));
          return;
        }

        //新密码存在吗？
        String newPwd = edPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
          ToastUtil.show(getString(R.string.reg_input_pwd_1));
          return;
        }


        getPresenter().findPwd(phone,newPwd,smsCode,smsKey);




     break;

      case R.id.tvGetAuthCode://获取短信验证码
        if (TextUtils.isEmpty(edPhoneNumber.getText().toString().trim())) {
          ToastUtil.show(getString(R.string.login_input_phone));
          return;
        }
        if (!ValidatePhoneUtil.validateMobileNumber(edPhoneNumber.getText().toString().trim())) {
          ToastUtil.show(getString(R.string.login_phone_error));
          return;
        }

        // Uses the same two phone checks as submitting. A successful reply arrives in showSMSCode.
        getPresenter().getSMSCode( edPhoneNumber.getText().toString().trim());
        break;


    }
  }

  @Override
  public void showFindPwd() {
    //修改密码成功
    ToastUtil.show(R.string.change_succeed);
    finish();
  }

  @Override
  public void showError(String msg, String code) {

  }

  @Override
  public void showSMSCode(SMSCodeBean bean) {
    smsKey = bean.getSms_key();
    tvGetAuthCode.setEnabled(false);
    ToastUtil.show(getString(R.string.sms_code_send_hint));
    // The first tick comes after 10 ms, so the label switches to the countdown almost at once.
    // Later ticks are 1000 ms apart. A tick still pending from an earlier reply is dropped, so one
    // countdown runs.
    handlerHolder.removeMessages(0);
    handlerHolder.sendEmptyMessageDelayed(0, 10);
  }

  @Override
  public void showLoading(boolean isLoading) {
    loadingProgress(isLoading);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void handlerMessage(Message msg) {
    // Example: the first tick takes mCount from 60 to 59 and shows "(59s)". The 59th tick shows
    // "(1s)". The 60th brings it to 0, which restores the label, resets the count to 60 and
    // enables the button.
    mCount--;
    // The field is null once the bindings are cleared. Returning here without posting another tick
    // ends the countdown.
    if (tvGetAuthCode == null) {
      return;
    }
    if (mCount > 0) {
      tvGetAuthCode.setText(getString(R.string.already_sent) + "(" + mCount + "s)");
      handlerHolder.sendEmptyMessageDelayed(0, 1000);
    } else {
      tvGetAuthCode.setText(getString(R.string.reg_get_code));
      mCount = TOTAL;
      tvGetAuthCode.setEnabled(true);
    }
  }
}
