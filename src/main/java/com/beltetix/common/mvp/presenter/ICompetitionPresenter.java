/*
 * Loads the tab list for the main live screen in a single model request, and the List of
 * MainLiveTabBean goes unchanged to showMainLiveTab. The subscription is bound to the view through
 * ResourceSubscribe and registered with addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ICompetition;

import java.util.List;

public class ICompetitionPresenter extends BasePresenter<ICompetition.IView, ICompetition.IModel> implements ICompetition.IPresenter {
    public ICompetitionPresenter(ICompetition.IView iView, ICompetition.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getMainLiveTab() {
        addSubscribe(
                getModel().getMainLiveTab().subscribeWith(new ResourceSubscribe<List<MainLiveTabBean>>(getView()) {
                    @Override
                    public void onSuccess(List<MainLiveTabBean> bean) {
                        // The list is passed as received, with no null or empty check.
                        getView().showMainLiveTab(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }
}
