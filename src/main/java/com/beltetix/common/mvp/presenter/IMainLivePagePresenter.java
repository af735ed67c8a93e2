/*
 * Loads the tab list for the main live page from the model and passes it to the view.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMainLivePage;

import java.util.List;

public class IMainLivePagePresenter extends BasePresenter<IMainLivePage.IView, IMainLivePage.IModel> implements IMainLivePage.IPresenter {

    public IMainLivePagePresenter(IMainLivePage.IView iView, IMainLivePage.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getMainLiveTab() {
        addSubscribe(getModel().getMainLiveTab().subscribeWith(new ResourceSubscribe<List<MainLiveTabBean>>(getView()) {
            @Override
            public void onSuccess(List<MainLiveTabBean> bean) {
                getView().showMainLiveTab(bean);
            }

            // Errors are ignored, so a failed request leads to no view callback at all.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
