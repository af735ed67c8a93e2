/*
 * Registers an account by phone number and SMS code, then logs in as that account. A code request
 * goes to the presenter, and showSMSCode stores the returned key and starts a 60-second resend
 * countdown driven by mHandler. register validates the form and sends the phone, password, code,
 * key and invite code. The presenter then calls back in order: showRegister starts a login,
 * showLogin saves the token and binds the push id, showBindRegister fetches the user info, and
 * saveUserInfo stores the login and opens the main screen. smsKey, token and mCount carry state
 * across these steps.
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.LoginBean;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.mvp.contract.IRegister;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IRegisterPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.SpUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.ValidatePhoneUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.base.MvpActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * @des 注册
 */
public class RegisterActivity extends MvpActivity<IRegister.IView, IRegisterPresenter> implements IRegister.IView {

    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.edit_pwd_1)
    EditText mEditPwd1;
    @BindView(R.id.edit_pwd_2)
    EditText mEditPwd2;
    @BindView(R.id.btn_register)
    View mBtnRegister;
    @BindView(R.id.btn_code)
    TextView mBtnCode;
    @BindView(R.id.editInviteCode)
    EditText editInviteCode;
    @BindView(R.id.checked)
    CheckBox checked;

    /**
     * Length of the resend countdown in one-second ticks; mCount equals TOTAL only while no
     * countdown is running.
     */
    private static final int TOTAL = 60;
    private int mCount = TOTAL;
    private String smsKey;
    private String mGetCode;
    private String mGetCodeAgain;
    private Handler mHandler;
    /**
     * Set in showLogin and read in saveUserInfo, so it holds a value only after the login step has
     * answered.
     */
    String token;


    /**
     * Only checks that all four fields are non-empty, without trimming, so spaces alone enable the
     * button; register trims and validates before anything is sent.
     */
    private void changeEnable() {
        boolean enable = true;
        String phone = mEditPhone.getText().toString();
        String code = mEditCode.getText().toString();
        String pwd1 = mEditPwd1.getText().toString();
        String pwd2 = mEditPwd2.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            enable = false;
        }
        mBtnRegister.setEnabled(enable);
    }


    private void register() {


        // Checks run in form order, and the first failure shows its toast and stops. Nothing is
        // sent until every check passes.
        String phone = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(WordUtil.getString(R.string.reg_input_phone));
            return;
        }

        if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
            ToastUtil.show(WordUtil.getString(R.string.login_phone_error));
            return;
        }
        String code = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(WordUtil.getString(R.string.reg_input_code));
            return;
        }
        String Pwd1 = mEditPwd1.getText().toString().trim();
        if (TextUtils.isEmpty(Pwd1)) {
            ToastUtil.show(WordUtil.getString(R.string.reg_input_pwd_1));
            return;
        }
        String Pwd2 = mEditPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(Pwd2)) {
            ToastUtil.show(WordUtil.getString(R.string.reg_input_pwd_2));
            return;
        }
        // Passwords are compared after trimming, so "abc " and "abc" count as equal.
        if (!Pwd1.equals(Pwd2)) {
            ToastUtil.show(WordUtil.getString(R.string.reg_pwd_error));
            return;
        }

        if (!checked.isChecked()) {
            ToastUtil.show(getString(R.string.privacy_tip));
            return;
        }

        // smsKey comes from the last showSMSCode reply and is null if no code was requested. The
        // invite code is optional and may be sent as an empty string.
        getPresenter().register(phone, Pwd1, code, smsKey, editInviteCode.getText().toString().trim());
    }


    //点空白区域收起键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();    //获取当前视图为输入框
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)) {          //判断用户手指是离开还是移动事件
            if (v instanceof EditText ) {     //判断是否为输入框视图
                if (!v.getClass().getName().startsWith("android.webkit.")) {
                    int[] location = new int[2];       //获取输入框当前位置区域
                    v.getLocationOnScreen(location);
                    // Converts the raw touch into the focused field's parent coordinates. Example:
                    // a field with left 40, screen x 40 and right 240, touched at raw x 300, gives
                    // 300 + 40 - 40 = 300. That is past 240, so the keyboard hides.
                    float x = ev.getRawX() + v.getLeft() - location[0];
                    float y = ev.getRawY() + v.getTop() - location[1];
                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {   //没点在输入框位置即收起键盘
                        hideKeyboard(this);
                    }
                }
            }
        }
        // The event is always passed on, so a tap outside the field still reaches its target after
        // the keyboard hides.
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(Activity act) {
        if (act == null || act.getWindow() == null) {
            return;
        }
        View view = act.getWindow().getDecorView();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
                imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }


    @Override
    public IRegisterPresenter createPresenter() {
        return new IRegisterPresenter(this, new ApiModel(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        setTitle(WordUtil.getString(R.string.reg_register));
        // The labels are cached here because the countdown handler rebuilds the code button's text
        // on every tick.
        mGetCode = WordUtil.getString(R.string.reg_get_code);
        mGetCodeAgain = WordUtil.getString(R.string.reg_get_code_again);
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The code button is enabled only at exactly 11 characters and while no resend
                // countdown runs. The number format itself is checked on click.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 11 && mCount == TOTAL) {
                    mBtnCode.setEnabled(true);
                } else {
                    mBtnCode.setEnabled(false);
                }
                changeEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                changeEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEditCode.addTextChangedListener(textWatcher);
        mEditPwd1.addTextChangedListener(textWatcher);
        mEditPwd2.addTextChangedListener(textWatcher);

        // Each tick lowers mCount; while it stays above 0, the label shows e.g. "(59s)" and the
        // next tick is posted a second later. Starting from 60, the sixtieth tick brings mCount to
        // 0, restores the label, resets it to TOTAL and re-enables the button, so the label counts
        // from 59 down to 1.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mCount--;
                // Once the views are unbound, a tick still decrements mCount but returns before
                // posting another tick, so the countdown stops there.
                if (mBtnCode == null) {
                    return;
                }
                if (mCount > 0) {
                    mBtnCode.setText(mGetCodeAgain + "(" + mCount + "s)");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    mBtnCode.setText(mGetCode);
                    mCount = TOTAL;
                    if (mBtnCode != null) {
                        mBtnCode.setEnabled(true);
                    }
                }
            }
        };
    }

    @OnClick({R.id.btn_code, R.id.tv_go_login, R.id.btn_register,R.id.btn_tip,R.id.layoutPrivacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // Same phone checks as register, so a number that fails validation never requests
                // a code.
                String phone = mEditPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.reg_input_phone));
                    return;
                }

                if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
                    ToastUtil.show(getString(R.string.login_phone_error));
                    return;
                }

                // Focus moves to the code field so it is ready for the code that is about to be
                // sent.
                mEditCode.requestFocus();
                getPresenter().getSMSCode(phone);
                break;
            case R.id.tv_go_login:
                // This screen finishes, so Back from the login screen does not return here.
                startActivity(new Intent(getContext(), LoginActivity.class));
                finish();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.layoutPrivacy:
                // Tapping anywhere on the privacy row toggles the checkbox that register requires
                // to be checked.
                checked.setChecked(!checked.isChecked());
                break;
            case R.id.btn_tip:
                // Opens the user agreement page bundled in the app's assets.
                WebViewActivity.forward2(getContext(), "file:///android_asset/web/user_agreement.html");
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void showLogin(LoginBean data) {

        // The token is the token type and access token joined by a space: for type "Bearer" and
        // token "abc" it is "Bearer abc".
        token = new StringBuffer().append(data.getToken_type()).append(" ").append(data.getAccess_token()).toString();

        // Saved to preferences under "token" and also kept in the field for saveUserInfo.
        SpUtil.getInstance().setStringValue("token", token);

        // JPush is initialised before its registration id is read. The id is then sent through the
        // presenter, whose reply arrives in showBindRegister.
        JPushInterface.init(this);

        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());

        getPresenter().bindRegisterId(registrationID);
    }

    @Override
    public void saveUserInfo(UserInfoBean data) {

        // Relies on the token set in showLogin, so it must run after that step; the uid and
        // nickname come from the fetched user info.
        CommonAppConfig.getInstance().setLoginInfo(data.getUid(), token, data.getUser_nicename(), true);

        CommonAppConfig.getInstance().setUserStatus(Integer.toString(30));

        MobclickAgent.onProfileSignIn("phone", data.getUid());

        // Two events announce the changed user; then the main screen opens and this one finishes.
        EventUtils.post("CHANGE_USER_INFO");

        EventUtils.post("GET_USER_TASK_STATE");

        MainActivity.forward(this);

        finish();


    }

    @Override
    public void showSMSCode(SMSCodeBean data) {
        // Kept for the register call. A later reply replaces the key and restarts the countdown.
        smsKey = data.getSms_key();
        mBtnCode.setEnabled(false);
        ToastUtil.show(getString(R.string.sms_code_send_hint));
        if (mHandler != null) {
            // A tick still pending from an earlier reply is dropped, so one countdown runs.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void showRegister() {
        // Logs in with the same trimmed phone and first password that were just registered, using
        // the "LOGIN-PHONE" type and empty strings for the last two arguments.
        getPresenter().toLogin(mEditPhone.getText().toString().trim(), mEditPwd1.getText().toString().trim(), "LOGIN-PHONE", "", "");
    }

    @Override
    public void showBindRegister() {
        getPresenter().getUserInfo();
    }

    @Override
    public String getPushRegisterId() {
        // Initialises JPush each time before reading the registration id, as showLogin does.
        JPushInterface.init(this);
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {

    }

}
