/*
 * Resets a password by phone. The user requests an SMS code, and the presenter answers through
 * showSMSCode with a key. A change request then sends the phone, new password, code and that key.
 * After a code is sent, the code button is disabled and a handler ticks once per second, rewriting
 * the button label with the seconds left until it is re-enabled at zero. showFindPwd confirms
 * success and closes the screen.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class FindPasswordActivity extends MvpActivity<IFindPassword.IView, IFindPasswordPresenter> implements IFindPassword.IView, HandlerUtils.OnReceiveMessageListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.edNewPassword)
    EditText edNewPassword;
    @BindView(R.id.edNewTowPassword)
    EditText edNewTowPassword;
    @BindView(R.id.tvChangePwd)
    TextView tvChangePwd;
    @BindView(R.id.tvGetAuthCode)
    TextView tvGetAuthCode;

    /**
     * Countdown length, in seconds, before another code can be requested.
     */
    private static final int TOTAL = 60;
    /**
     * Seconds left in the countdown. It is reset to TOTAL when the countdown ends, so the next one
     * starts full.
     */
    private int mCount = TOTAL;
    /**
     * Key returned with the SMS code. It stays null until showSMSCode runs, and the change request
     * is refused without it.
     */
    private String smsKey;
    protected HandlerUtils.HandlerHolder handlerHolder;

    public static void forward(Context mContext) {
        mContext.startActivity(new Intent(mContext, FindPasswordActivity.class));
    }

    @Override
    public IFindPasswordPresenter createPresenter() {
        return new IFindPasswordPresenter(this, new ApiModel(this));
    }

    @Override
    public void init() {
        // The handler must exist before a code reply can schedule ticks on it; its messages arrive
        // in handlerMessage.
        handlerHolder = new HandlerUtils.HandlerHolder(this);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void release() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // Each tick decrements first. The first tick turns 60 into 59 and shows "(59s)", and the
        // 60th tick reaches 0, restores the label and re-enables the button, so the wait is about
        // 59 seconds.
        mCount--;
        // Stops ticking once the bound view field has been cleared, since no further tick is
        // scheduled from here.
        if (tvGetAuthCode == null) {
            return;
        }
        if (mCount > 0) {
            tvGetAuthCode.setText(getString(R.string.reg_get_code_again) + "(" + mCount + "s)");
            handlerHolder.sendEmptyMessageDelayed(0, 1000);
        } else {
            tvGetAuthCode.setText(getString(R.string.reg_get_code));
            mCount = TOTAL;
            tvGetAuthCode.setEnabled(true);
        }

    }

    @OnClick({R.id.imgBack, R.id.tvRegister, R.id.tvChangePwd, R.id.tvGetAuthCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvGetAuthCode:
                // The phone must be non-empty and pass the mobile number check before a code is
                // requested.
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    ToastUtil.show(getString(R.string.login_input_phone));
                    return;
                }
                if (!ValidatePhoneUtil.validateMobileNumber(edPhone.getText().toString().trim())) {
                    ToastUtil.show(getString(R.string.login_phone_error));
                    return;
                }
                getPresenter().getSMSCode(edPhone.getText().toString().trim());
                break;
            case R.id.tvChangePwd:
                String phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.login_input_phone));
                    return;
                }
                if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
                    ToastUtil.show(getString(R.string.login_phone_error));
                    return;
                }
                // The change is refused until showSMSCode has stored a key, that is, until a code
                // has been requested from this screen.
                if (smsKey == null || smsKey.equals("")) {
                    ToastUtil.show(getString(R.string.before_get_code));
                    return;
                }
                // Checks run in this order: phone, key, code, both passwords filled, passwords
                // equal. The first failure shows its toast and stops the request.
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(getString(R.string.reg_input_code));
                    return;
                }
                String pwd = edNewPassword.getText().toString().trim();
                String pwd2 = edNewTowPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(getString(R.string.reg_input_pwd_1));
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtil.show(getString(R.string.reg_input_pwd_2));
                    return;
                }
                // Both entries are trimmed before comparison, so leading or trailing spaces do not
                // cause a mismatch.
                if (!pwd.equals(pwd2)) {
                    ToastUtil.show(getString(R.string.reg_pwd_error));
                    return;
                }
                getPresenter().findPwd(phone, pwd, code, smsKey);
                break;

            case R.id.tvRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;


        }
    }

    @Override
    public void showFindPwd() {
        ToastUtil.show(R.string.change_succeed);
        finish();
    }

    @Override
    public void showSMSCode(SMSCodeBean bean) {
        smsKey = bean.getSms_key();
        // The button stays disabled until the countdown reaches zero, which blocks a second
        // request meanwhile.
        tvGetAuthCode.setEnabled(false);
        ToastUtil.show(getString(R.string.sms_code_send_hint));
        // A tick still pending from an earlier reply is dropped, so one countdown runs.
        handlerHolder.removeMessages(0);
        // The first tick comes after 10 ms, so the label switches to the countdown almost at once.
        handlerHolder.sendEmptyMessageDelayed(0, 10);
    }
}
