/*
 * Handles login and registration: it logs in with credentials or an SMS code, fetches the user
 * profile, requests SMS codes and binds a push register id. Each request goes through the model,
 * is registered with addSubscribe, and reports to the view through onSuccess or disposeEorCode.
 * bindRegisterId is the only method with shared state; it uses count to retry itself until it
 * succeeds or has made three attempts.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.R;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.LoginBean;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.constants.HttpErrorCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILoginAndRegister;
import com.beltetix.common.utils.ToastUtil;

public class ILoginAndRegisterPresenter extends BasePresenter<ILoginAndRegister.IView,
        ILoginAndRegister.IModel> implements ILoginAndRegister.IPresenter {

    public ILoginAndRegisterPresenter(ILoginAndRegister.IView iView, ILoginAndRegister.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Counts bindRegisterId attempts. It is shared by every call on this presenter and is reset
     * after a success or a third failure.
     */
    int count = 0;

    @Override
    public void toLogin(String account, String password, String type, String smsCode, String smsKey) {
        addSubscribe(getModel().toLogin(account, password, type, smsCode, smsKey)
                .subscribeWith(new ResourceSubscribe<LoginBean>(getView()) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        getView().showLogin(loginBean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // The code string is parsed to an int and checked in order: the password
                        // error, the two literal codes 1096 and 1034, then the code error. Any
                        // other value shows the generic login-failure text.
                        int eCode = Integer.parseInt(code);
                        if (eCode == HttpErrorCode.LOGIN_PASSWORD) {//密码错误
                            ToastUtil.show(R.string.login_password_error);
                        } else if (eCode == 1096 || eCode == 1034) {//用户不存在
                            ToastUtil.show(R.string.user_not_exist);
                        } else if (eCode == HttpErrorCode.LOGIN_CODE_ERROR) {//验证码错误
                            ToastUtil.show(R.string.code_error);
                        } else {//登录失败
                            ToastUtil.show(R.string.login_lose);
                        }
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        addSubscribe(getModel().getBaseUserInfo()
                .subscribeWith(new ResourceSubscribe<UserInfoBean>(getView()) {
                    @Override
                    public void onSuccess(UserInfoBean infoBean) {
                        // The profile goes to saveUserInfo rather than to a display method. On
                        // failure only the server message is shown.
                        getView().saveUserInfo(infoBean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        ToastUtil.show(msg);
                    }
                }));
    }

    @Override
    public void getSMSCode(String phone) {
        addSubscribe(getModel().getSMSCode(phone).subscribeWith(new ResourceSubscribe<SMSCodeBean>(getView()) {
            @Override
            public void onSuccess(SMSCodeBean bean) {
                getView().showSMSCode(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void bindRegisterId(String registerId) {
        // count is incremented before the request, so when the response arrives it equals the
        // number of attempts made so far.
        count++;
        addSubscribe(getModel().bindRegister(registerId).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object infoBean) {
                count = 0;
                getView().showBindRegister();
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Trace: the first call sets count to 1. A failure retries with a fresh register
                // id from the view (count 2), and another failure retries again (count 3). A third
                // failure calls showBindRegister anyway, so the view hears back after three
                // attempts either way.
                if (count == 3) {
                    count = 0;
                    getView().showBindRegister();
                } else {
                    bindRegisterId(getView().getPushRegisterId());
                }
            }
        }));
    }
}
