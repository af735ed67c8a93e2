/*
 * Sends edited signature text to the model and, on success, calls showChangeSign with no data. The
 * request is bound to the view through ResourceSubscribe and kept by addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IEditSign;

public class IEditSignPresenter extends BasePresenter<IEditSign.IView, IEditSign.IModel> implements IEditSign.IPresenter {
    public IEditSignPresenter(IEditSign.IView iView, IEditSign.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void changeSign(String text) {
        // The text goes to the model unchanged; its length and emptiness are not checked here.
        addSubscribe(
                getModel().changeSign(text).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showChangeSign();
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }
}
