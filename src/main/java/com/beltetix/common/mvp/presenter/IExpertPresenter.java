/*
 * Requests the expert list for a class code and passes it unchanged to the view. The subscriber is
 * handed to addSubscribe, and failures are ignored.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ExpertBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IExpert;

import java.util.List;

public class IExpertPresenter extends BasePresenter<IExpert.IView, IExpert.IModel> implements IExpert.IPresenter {

    public IExpertPresenter(IExpert.IView view, IExpert.IModel model) {
        super(view, model);
    }

    @Override
    public void getExpertList(String classCode) {
        addSubscribe(getModel().getExpertList(classCode).subscribeWith(new ResourceSubscribe<List<ExpertBean>>() {
            @Override
            public void onSuccess(List<ExpertBean> list) {
                getView().showExpertList(list);
            }

            // No error handling, so on failure the view is not called and its previous list
            // remains.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
