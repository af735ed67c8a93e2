/*
 * Extends the login and register presenter with registration and push-id binding. register maps
 * numeric server error codes to toast messages and reports success through showRegister.
 * bindRegisterId retries on failure using the count field inherited from the parent, and calls
 * showBindRegister either on success or once the retry limit is reached.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.R;
import com.beltetix.common.constants.HttpErrorCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILoginAndRegister;
import com.beltetix.common.mvp.contract.IRegister;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.ToastUtil;

public class IRegisterPresenter extends ILoginAndRegisterPresenter implements IRegister.IPresenter {
    public IRegisterPresenter(ILoginAndRegister.IView view, ILoginAndRegister.IModel model) {
        super(view, model);
    }

    @Override
    public void register(String phone, String password, String code, String smsKey, String referrerCode) {
        ALog.i("IRegisterPresenterS","sms_key："+smsKey);

        addSubscribe(getModel().register(phone, password, code, smsKey, referrerCode).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void disposeEorCode(String msg, String code) {
                // Integer.parseInt throws NumberFormatException if code is null or not numeric.
                // No toast is shown in that case.
                int errorCode = Integer.parseInt(code);
                if (errorCode==HttpErrorCode.CODE_ERROR || errorCode==HttpErrorCode.LOGIN_CODE_ERROR){
                    ToastUtil.show(R.string.code_error);
                }
                else if (errorCode==HttpErrorCode.REGISTER_FAIL){
                    ToastUtil.show(R.string.register_fail);
                }
                else if (errorCode==HttpErrorCode.PASSWORD_ERROR){
                    ToastUtil.show(R.string.register_psw_len_error);
                }
                else if (errorCode==1038  || errorCode==HttpErrorCode.USER_PHONE_EXIST){
                    ToastUtil.show(R.string.USER_ALREADY_REGISTER);
                }

                else {
                    ToastUtil.show(R.string.register_fail);
                }
            }


            @Override
            public void onSuccess(Object result) {
                getView().showRegister();
            }
        }));
    }

    @Override
    public void bindRegisterId(String registrationId) {
        // count is bumped before each request. Starting from zero, the first call makes it 1, a
        // failure retries at 2, another retries at 3, and a third failure hits count==3, resets it
        // and calls showBindRegister, so at most three requests run.
        count++;
        addSubscribe(getModel().bindRegister(registrationId).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                count = 0;
                getView().showBindRegister();
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                if (count==3){
                    count = 0;
                    getView().showBindRegister();
                }
                else {
                    // Retries read a fresh id from getPushRegisterId rather than reusing
                    // registrationId.
                    bindRegisterId(getView().getPushRegisterId());
                }
            }
        }));

    }
}
