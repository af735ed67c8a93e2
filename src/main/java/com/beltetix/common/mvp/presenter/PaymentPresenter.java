/*
 * Loads the play record by subscribing to the model's observable and passing the result to the
 * view.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.PlayRecordBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IPayment;

public class PaymentPresenter extends BasePresenter<IPayment.IView, IPayment.IModel> implements IPayment.IPresenter {
    public PaymentPresenter(IPayment.IView iView, IPayment.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getPlayRecord() {
        addSubscribe(getModel()
                .getPlayRecord()
                .subscribeWith(new ResourceSubscribe<PlayRecordBean>(getView()) {
                    @Override
                    public void onSuccess(PlayRecordBean bean) {
                        getView().showPlayRecord(bean);
                    }

                    // Unlike the other presenters here, an error code still reaches the view:
                    // showPlayRecord gets null, so the view must handle a null record.
                    @Override
                    public void disposeEorCode(String msg, String code) {
                        getView().showPlayRecord(null);
                    }
                }));
    }
}
