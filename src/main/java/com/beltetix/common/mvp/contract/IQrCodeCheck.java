package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.QRLoginBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface IQrCodeCheck {

    interface IView extends IBase.IView {

        void showCheckQRcode();

        void qrCodeFailure();
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<QRLoginBean>> checkQRCodeLogin(String uuid, String token);
    }

    interface IPresenter extends IBase.IPresenter {

        /**
         * Takes only the uuid. The presenter must supply the token that the model request also
         * needs.
         */
        void checkQRCodeLogin(String uuid);
    }
}
