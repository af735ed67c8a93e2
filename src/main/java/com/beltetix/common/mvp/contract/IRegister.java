package com.beltetix.common.mvp.contract;

public interface IRegister {

    interface IView extends ILoginAndRegister.IView {

    }

    interface IModel extends ILoginAndRegister.IModel {
    }

    interface IPresenter extends ILoginAndRegister.IPresenter {

        /**
         * Takes toLogin's parameters, not those of the model's register.
         */
        void register(String phone, String password, String captcha, String baseCode, String pushRegisterId);
    }
}
