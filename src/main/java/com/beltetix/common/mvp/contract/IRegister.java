/*
 * Reuses the login view and model unchanged and adds a presenter register method whose five
 * arguments match the model's register request.
 */
package com.beltetix.common.mvp.contract;

public interface IRegister {

    interface IView extends ILoginAndRegister.IView {

    }

    interface IModel extends ILoginAndRegister.IModel {
    }

    interface IPresenter extends ILoginAndRegister.IPresenter {

        void register(String phone, String password, String smsCode, String smsKey, String inviteCode);
    }
}
