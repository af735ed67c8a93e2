/*
 * Loads recommended live rooms and passes the list unchanged to the view. The subscriber is
 * created without the view and handed to addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveAnchor;

import java.util.List;

public class ILiveAnchorPresenter extends BasePresenter<ILiveAnchor.IView, ILiveAnchor.IModel> implements ILiveAnchor.IPresenter {
    public ILiveAnchorPresenter(ILiveAnchor.IView view, ILiveAnchor.IModel model) {
        super(view, model);
    }

    @Override
    public void getRecommendLiveList() {
        addSubscribe(getModel().getRecommendLiveList().subscribeWith(new ResourceSubscribe<List<RecommendLiveBean>>() {
            @Override
            public void onSuccess(List<RecommendLiveBean> list) {
                getView().showRecommendLiveList(list);
            }

            // Errors are dropped, so the view is only ever called with a successful result.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
