/*
 * Confirms a QR-code login: checkQRCodeLogin sends the scanned uuid together with the token held
 * by CommonAppConfig. On success the view gets showCheckQRcode; on any server error it gets
 * qrCodeFailure.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.R;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.QRLoginBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.interfaces.HttpFailureCode;
import com.beltetix.common.mvp.contract.IQrCodeCheck;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.ToastUtil;

public class IQrCodeCheckPresenter extends BasePresenter<IQrCodeCheck.IView, IQrCodeCheck.IModel> implements IQrCodeCheck.IPresenter {
    public IQrCodeCheckPresenter(IQrCodeCheck.IView view, IQrCodeCheck.IModel model) {
        super(view, model);
    }

    @Override
    public void checkQRCodeLogin(String uuid) {
        ALog.i("IQrCodeCheckPresenterS", "去请求");
        // The ResourceSubscribe here is created without the view argument, unlike most presenters
        // in this package.
        addSubscribe(getModel().checkQRCodeLogin(uuid, CommonAppConfig.getInstance().getToken()).subscribeWith(new ResourceSubscribe<QRLoginBean>() {
            @Override
            public void onSuccess(QRLoginBean result) {
                getView().showCheckQRcode();
                ALog.i("IQrCodeCheckPresenterS", "成功");
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Both branches end in qrCodeFailure. The code only picks the toast text: the
                // qr_code_failure string for HttpFailureCode.QR_CODE_FAILURE, and qr_code_error
                // for any other code.
                if (code.equals(HttpFailureCode.QR_CODE_FAILURE)) {
                    ToastUtil.show(getView().getContext().getString(R.string.qr_code_failure));
                    getView().qrCodeFailure();
                } else {
                    ToastUtil.show(getView().getContext().getString(R.string.qr_code_error));
                    getView().qrCodeFailure();
                }
            }
        }));
    }
}
