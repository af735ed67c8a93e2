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

        Flowable<Response<QRLoginBean>> checkQRCodeLogin(String qrToken, String basecode);
    }

    interface IPresenter extends IBase.IPresenter {

        /**
         * Takes only the token. The presenter must supply the basecode that the model request also
         * needs.
         */
        void checkQRCodeLogin(String qrToken);
    }
}
