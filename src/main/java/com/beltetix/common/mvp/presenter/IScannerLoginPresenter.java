/*
 * Sends a scanned login payload to the model through loginPc and calls showLoginPC on success.
 * Server errors are ignored, so the view gets no callback when authorization fails.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IScannerLogin;

public class IScannerLoginPresenter extends BasePresenter<IScannerLogin.IView, IScannerLogin.IModel> implements IScannerLogin.IPresenter {
    public IScannerLoginPresenter(IScannerLogin.IView view, IScannerLogin.IModel model) {
        super(view, model);
    }

    @Override
    public void loginPc(String data) {
        //授权登陆
        addSubscribe(getModel().loginPc(data).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                getView().showLoginPC();
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }
}
