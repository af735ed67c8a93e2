/*
 * Phone-number login screen with a password mode and an SMS-code mode, which share the second
 * input field. Clicks reach onClick, which either switches mode through cutLoginType, requests a
 * code, or runs login(); login() checks the number and the privacy checkbox before asking the
 * presenter to log in. The presenter reports back through the view callbacks: showLogin stores the
 * token and asks the presenter to bind the push registration ID, showBindRegister asks for the
 * user info, and saveUserInfo records the session and opens the main screen. After each code
 * reply, a Handler counts the get-code button down from 60 seconds.
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.bean.LoginBean;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.mvp.contract.ILoginAndRegister;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILoginAndRegisterPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.SpUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.ValidatePhoneUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.base.MvpActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Serves as the presenter's view: createPresenter passes this activity in, and the callbacks below
 * receive the results.
 */
public class LoginActivity extends MvpActivity<ILoginAndRegister.IView, ILoginAndRegisterPresenter> implements ILoginAndRegister.IView{
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    private final String PASSWORD_LOGIN = "LOGIN-PHONE";//密码登录
    private final String AUTH_CODE_LOGIN = "LOGIN-SMS";//短信验证登录
    /**
     * The two mode strings are also the login-type values sent to the presenter in login().
     * LOGIN_TYPE holds the current mode and starts in password mode.
     */
    private String LOGIN_TYPE = PASSWORD_LOGIN;

    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.btn_login)
    View mBtnLogin;
    @BindView(R.id.tvAccountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.tvGetAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.checked)
    CheckBox checked;
    /**
     * Key from the last code reply. SMS login sends it with the typed code. It stays null until
     * showSMSCode has run.
     */
    private String smsKey;
    /**
     * Holds "<token_type> <access_token>". showLogin builds it and saveUserInfo reads it, so
     * showLogin must run first.
     */
    String token;

    /**
     * Countdown length in seconds. mCount is set back to TOTAL when a countdown ends.
     */
    private static final int TOTAL = 60;
    private int mCount = TOTAL;
    /**
     * Each message is one second of the resend countdown. The count is decremented first, so the
     * first tick shows 59s. While the count is still positive, the handler posts itself again one
     * second later. At 0 it restores the label, resets mCount to 60 and re-enables the button.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCount--;
            // If the view field has been cleared, the tick returns without posting again, so the
            // countdown stops where it is.
            if (tvGetAuthCode == null) {
                return;
            }
            if (mCount > 0) {
                tvGetAuthCode.setText(getString(R.string.reg_get_code_again) + "(" + mCount + "s)");
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                tvGetAuthCode.setText(getString(R.string.reg_get_code));
                mCount = TOTAL;
                if (tvGetAuthCode != null) {
                    tvGetAuthCode.setEnabled(true);
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {

        // The login button is enabled only while both fields are non-empty, and one watcher on
        // both fields rechecks this after any edit. The text here is not trimmed, so "  " still
        // enables the button; login() trims it and rejects it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account0 = mEditPhone.getText().toString();
                String pwd0 = mEditPwd.getText().toString();
                mBtnLogin.setEnabled(!TextUtils.isEmpty(account0) && !TextUtils.isEmpty(pwd0));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEditPhone.addTextChangedListener(textWatcher);
        mEditPwd.addTextChangedListener(textWatcher);
        // Applies the initial password-mode layout.
        cutLoginType();
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void release() {

    }

    /**
     * Shows the links for the current LOGIN_TYPE and empties the shared field, so a password does
     * not stay in the field once it becomes the code field, or the other way round. The caller
     * sets the input type before calling this.
     */
    private void cutLoginType() {
        if (LOGIN_TYPE.equals(PASSWORD_LOGIN)) {
            mEditPwd.getText().clear();
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvAuthCode.setVisibility(View.VISIBLE);
            tvAccountLogin.setVisibility(View.GONE);
            mEditPwd.setHint(getString(R.string.reg_input_pwd_1));
            tvGetAuthCode.setVisibility(View.GONE);
        }
        if (LOGIN_TYPE.equals(AUTH_CODE_LOGIN)) {
            mEditPwd.getText().clear();
            tvForgetPassword.setVisibility(View.GONE);
            tvAuthCode.setVisibility(View.GONE);
            tvGetAuthCode.setVisibility(View.VISIBLE);
            tvAccountLogin.setVisibility(View.VISIBLE);
            mEditPwd.setHint(getString(R.string.reg_input_code));
        }
    }

    /**
     * The intent is built with the application instance as its context; the given context only
     * launches it.
     */
    public static void forward2(Context context) {
        context.startActivity(new Intent(CommonAppContext.sInstance, LoginActivity.class));
    }

    @OnClick({R.id.btn_login, R.id.tvAuthCode, R.id.btn_register, R.id.tvForgetPassword, R.id.tvAccountLogin, R.id.btn_tip, R.id.layoutPrivacy, R.id.tvGetAuthCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetAuthCode://获取验证码
                // This catches a field that is exactly empty. The trimmed check below also rejects
                // input made only of spaces, such as " ".
                if (mEditPhone.getText().toString().equals("")) {
                    ToastUtil.show(R.string.login_input_phone);
                    return;
                }

                String phone = mEditPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.login_input_phone));
                    return;
                }
                if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
                    ToastUtil.show(getString(R.string.login_phone_error));
                    return;
                }
                // The reply arrives in showSMSCode, which stores smsKey and starts the countdown.
                getPresenter().getSMSCode(phone);
                break;
            case R.id.tvAuthCode://验证码登录
                // Code mode switches the shared field to a numeric keypad before cutLoginType
                // clears it.
                mEditPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                LOGIN_TYPE = AUTH_CODE_LOGIN;
                cutLoginType();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tvForgetPassword:
                FindPasswordActivity.forward(this);
                break;
            case R.id.tvAccountLogin://密码登录
                LOGIN_TYPE = PASSWORD_LOGIN;
                // The password variation has effect only when combined with TYPE_CLASS_TEXT, hence
                // the OR.
                mEditPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
                cutLoginType();
                break;
            case R.id.btn_tip://协议
                WebViewActivity.forward2(this, "file:///android_asset/web/user_agreement.html");
                break;
            case R.id.layoutPrivacy:
                // Tapping the privacy row toggles the checkbox, and login() requires the box to be
                // checked.
                checked.setChecked(!checked.isChecked());
                break;
        }
    }

    /**
     * Checks run in order: non-empty number, number format, privacy consent. The first failure
     * shows a toast and stops. In code mode the trimmed field goes out as the code, with smsKey
     * and an empty password; in password mode it goes out as the password, with an empty code and
     * key. Example: code mode with "1234" sends (phone, "", "LOGIN-SMS", "1234", smsKey).
     */
    private void login() {
        String account = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(getString(R.string.login_input_phone));
            return;
        }
        if (!ValidatePhoneUtil.validateMobileNumber(account)) {
            ToastUtil.show(getString(R.string.login_phone_error));
            return;
        }
        if (!checked.isChecked()) {
            ToastUtil.show(getString(R.string.privacy_tip));
            return;
        }
        String pwd = mEditPwd.getText().toString().trim();
        if (LOGIN_TYPE.equals(AUTH_CODE_LOGIN)) {
            getPresenter().toLogin(account, "", AUTH_CODE_LOGIN, pwd, smsKey);
        } else if (LOGIN_TYPE.equals(PASSWORD_LOGIN)) {
            getPresenter().toLogin(account, pwd, PASSWORD_LOGIN, "", "");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a touch moves or lifts outside the focused EditText; WebView
        // inputs are skipped. The raw screen position is moved into the parent's coordinates as
        // raw + left - screenLeft. Example: a field at screen x 100 with left 20 and right 320,
        // touched at raw x 50, gives 50 + 20 - 100 = -30, which is below 20, so the keyboard
        // hides. The event is passed on in every case.
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            float x = event.getRawX() + v.getLeft() - location[0];
            float y = event.getRawY() + v.getTop() - location[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(LoginActivity.this);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever view holds focus.
     */
    private void hideKeyboard(Activity act) {
        if (act != null && act.getWindow() != null) {
            act.getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public ILoginAndRegisterPresenter createPresenter() {
        // The presenter gets this activity as its view and an ApiModel for its requests.
        return new ILoginAndRegisterPresenter(this, new ApiModel(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {

    }

    /**
     * With token_type "Bearer" and access_token "abc", the stored value is "Bearer abc", saved
     * under "token". Push is then initialised and its registration ID is handed to the presenter
     * to bind.
     */
    @Override
    public void showLogin(LoginBean loginBean) {
        token = new StringBuffer()
                .append(loginBean.getToken_type())
                .append(" ")
                .append(loginBean.getAccess_token()).toString();
        SpUtil.getInstance().setStringValue("token", token);
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        getPresenter().bindRegisterId(registrationID);
    }

    @Override
    public void showBindRegister() {
        // Binding has finished. The profile that is asked for here comes back in saveUserInfo.
        getPresenter().getUserInfo();
    }

    @Override
    public void showRegister() {

    }

    /**
     * Saves uid, the token from showLogin and the nickname as the logged-in session, and sets user
     * status to "30". It also stores a UserBean made by UserBean.clone, signs the uid in to
     * analytics, posts refresh events for user info and task state, then opens the main screen and
     * closes this one.
     */
    @Override
    public void saveUserInfo(UserInfoBean userBean) {
        CommonAppConfig.getInstance().setLoginInfo(userBean.getUid(), token, userBean.getUser_nicename(), true);
        CommonAppConfig.getInstance().setUserStatus(Integer.toString(30));
        CommonAppConfig.getInstance().setUserBean(UserBean.clone(userBean));
        MobclickAgent.onProfileSignIn("phone", userBean.getUid());
        EventUtils.post("CHANGE_USER_INFO");
        EventUtils.post("GET_USER_TASK_STATE");
        MainActivity.forward(this);
        finish();
    }

    @Override
    public void showSMSCode(SMSCodeBean codeBean) {
        // Keeps the key for login(). The get-code button stays disabled until the countdown
        // re-enables it.
        smsKey = codeBean.getSms_key();
        tvGetAuthCode.setEnabled(false);
        ToastUtil.show(getString(R.string.sms_code_send_hint));
        if (mHandler != null) {
            // Immediate first tick; the handler then reschedules itself each second. A tick still
            // pending from an earlier reply is dropped, so one countdown runs.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public String getPushRegisterId() {
        // Same init-then-read sequence as showLogin, with the ID returned to the caller.
        JPushInterface.init(this);
        return JPushInterface.getRegistrationID(getApplicationContext());
    }
}
