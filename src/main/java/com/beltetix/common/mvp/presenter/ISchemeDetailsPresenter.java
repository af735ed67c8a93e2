/*
 * Loads the parts of a scheme details screen: the scheme itself by id, the expert's info by expert
 * id, and a scheme list by id. Each call subscribes its own model stream, keeps it through
 * addSubscribe and hands the result straight to one show method. All three ignore server errors.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.bean.SchemeDetailsBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ISchemeDetails;

import java.util.List;

public class ISchemeDetailsPresenter extends BasePresenter<ISchemeDetails.IView, ISchemeDetails.IModel> implements ISchemeDetails.IPresenter {


    public ISchemeDetailsPresenter(ISchemeDetails.IView view, ISchemeDetails.IModel model) {
        super(view, model);
    }

    @Override
    public void getSchemeDetails(String id) {

        // Only this request builds its subscriber with the view; getExpertInfo and getSchemeList
        // do not.
        addSubscribe(getModel().getSchemeDetails(id).subscribeWith(new ResourceSubscribe<SchemeDetailsBean>(getView()) {
            @Override
            public void onSuccess(SchemeDetailsBean result) {
                getView().showSchemeDetails(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void getExpertInfo(String expertId) {
        addSubscribe(getModel().getExpertInfo(expertId).subscribeWith(new ResourceSubscribe<ExpertInfoBean>() {
            @Override
            public void onSuccess(ExpertInfoBean result) {
                getView().showExpertInfo(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void getSchemeList(String id) {
        // getSchemeList and getSchemeDetails are separate requests even when given the same id,
        // and the view receives each result through its own callback.
        addSubscribe(getModel().getSchemeList(id).subscribeWith(new ResourceSubscribe<List<SchemeBean>>() {
            @Override
            public void onSuccess(List<SchemeBean> list) {
                getView().showSchemeList(list);
            }

            @Override
            public void disposeEorCode(String msg, String eorCode) {

            }
        }));
    }
}
