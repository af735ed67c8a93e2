/*
 * Declares the roles for login and registration: password or SMS login, SMS code request, user
 * info fetch and push registration binding. The model's register request has no presenter method
 * here; IRegister adds it.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.LoginBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface ILoginAndRegister {

    interface IView extends IBase.IView {

        void showLogin(LoginBean login);

        /**
         * Takes no data, because register returns a Response whose body is typed only as Object.
         */
        void showRegister();

        void showSMSCode(SMSCodeBean smsCode);

        /**
         * Named as a save rather than a show; it is the only view callback that takes the user
         * info bean.
         */
        void saveUserInfo(UserInfoBean userInfo);

        void showBindRegister();

        /**
         * Lets the presenter get the push registration id from the view. bindRegister takes such an
         * id.
         */
        String getPushRegisterId();
    }

    interface IModel extends IBase.IModel {

        /**
         * type is passed through as a string together with the SMS code and key, so one request
         * serves more than one login mode.
         */
        Flowable<Response<LoginBean>> toLogin(String phone, String password, String type, String smsCode, String smsKey);

        Flowable<Response<UserInfoBean>> getBaseUserInfo();

        Flowable<Response<Object>> register(String phone, String password, String smsCode, String smsKey, String inviteCode);

        Flowable<Response<SMSCodeBean>> getSMSCode(String phone);

        Flowable<Response<Object>> bindRegister(String registerId);
    }

    interface IPresenter extends IBase.IPresenter {

        void toLogin(String phone, String password, String type, String smsCode, String smsKey);

        /**
         * Pairs with the model's getBaseUserInfo despite the different name.
         */
        void getUserInfo();

        void getSMSCode(String phone);

        /**
         * Named bindRegisterId here but bindRegister in the model.
         */
        void bindRegisterId(String registerId);
    }
}
