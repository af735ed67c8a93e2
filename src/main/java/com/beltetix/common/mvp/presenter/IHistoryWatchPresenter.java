/*
 * Backs a watch-history screen: it loads the history, loads recommended live rooms and deletes the
 * history. Each request goes through the model, and its subscriber is handed to addSubscribe. Only
 * the history load reports failure to the view, while the other two ignore errors.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.HistoryWatchBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IHistoryWatch;

import java.util.List;

public class IHistoryWatchPresenter extends BasePresenter<IHistoryWatch.IView, IHistoryWatch.IModel> implements IHistoryWatch.IPresenter {
    public IHistoryWatchPresenter(IHistoryWatch.IView view, IHistoryWatch.IModel model) {
        super(view, model);
    }

    @Override
    public void getHistoryWatch() {
        addSubscribe(getModel().getHistoryWatch().subscribeWith(new ResourceSubscribe<HistoryWatchBean>(getView()) {
            @Override
            public void onSuccess(HistoryWatchBean bean) {
                getView().showHistoryWatch(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // A failed load shows null history, so showHistoryWatch must accept null as well
                // as a bean.
                getView().showHistoryWatch(null);
            }
        }));
    }

    @Override
    public void getRecommendLiveList() {
        addSubscribe(getModel().getRecommendLiveList().subscribeWith(new ResourceSubscribe<List<RecommendLiveBean>>(getView()) {
            @Override
            public void onSuccess(List<RecommendLiveBean> list) {
                getView().showRecommendLiveList(list);
            }

            // Errors are ignored, so the view keeps its previous recommendations.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void deleteHistory() {
        addSubscribe(getModel().deleteHistory().subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                // No reload of the history follows here, so refreshing the list after a delete is
                // left to the view.
                getView().showDeleteHistory();
            }

            // A failed delete is silent because showDeleteHistory is never called.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
