/*
 * MVP contract for password recovery. First an SMS code is requested for a phone number, which
 * yields an SMSCodeBean. Then the phone number, new password, SMS code and SMS key are submitted.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.SMSCodeBean;

import io.reactivex.Flowable;

/**
 * @describe 找回密码
 */
public interface IFindPassword {
    interface IModel extends IBase.IModel {
        Flowable<Response<SMSCodeBean>> getSMSCode(String phoneNumber);

        Flowable<Response<Object>> findPwd(String phoneNumber, String newPwd, String smsCode, String smsKey);
    }

    interface IView extends IBase.IView {
        void showSMSCode(SMSCodeBean smsCode);

        /**
         * Takes no data, because findPwd returns only a Response status.
         */
        void showFindPwd();
    }

    interface IPresenter extends IBase.IPresenter {
        void getSMSCode(String phoneNumber);

        void findPwd(String phoneNumber, String newPwd, String smsCode, String smsKey);
    }
}
