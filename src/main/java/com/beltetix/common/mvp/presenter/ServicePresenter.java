/*
 * Fetches the customer service QQ contact from the model and shows it on the view.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.QQServiceBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.Service;

public class ServicePresenter extends BasePresenter<Service.IView, Service.IModel> implements Service.IPresenter {
    public ServicePresenter(Service.IView iView, Service.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getServiceQQ() {
        addSubscribe(getModel()
                .getServiceQQ()
                .subscribeWith(new ResourceSubscribe<QQServiceBean>(getView()) {
                    @Override
                    public void onSuccess(QQServiceBean bean) {
                        // Only the number inside the nested qq object reaches the view, so
                        // showServiceQQ receives that value rather than the whole bean.
                        getView().showServiceQQ(bean.getQq().getNo());
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }

    @Override
    public void getListData(int p, int size) {

    }


}
