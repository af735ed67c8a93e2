/*
 * Loads three sets of data for a hot-live screen through the model and hands each result to the
 * view. Each call subscribes to the model's stream and registers the subscription with
 * addSubscribe, so its outcome arrives in either onSuccess or disposeEorCode. The calls share no
 * state and can run in any order. Paging for the red-hand list depends only on the caller's
 * currentPage argument.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.TodayCompetitionBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveHot;

import java.util.List;

public class ILiveHotPresenter extends BasePresenter<ILiveHot.IView, ILiveHot.IModel> implements ILiveHot.IPresenter {

    public ILiveHotPresenter(ILiveHot.IView iView, ILiveHot.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getTodayCompetition(String type) {
        // On failure this only calls loadError, and no new competition list is passed to the view.
        addSubscribe(getModel().getTodayCompetition(type).subscribeWith(new ResourceSubscribe<List<TodayCompetitionBean>>(getView()) {
            @Override
            public void onSuccess(List<TodayCompetitionBean> todayCompetitionBeans) {
                getView().showTodayCompetition(todayCompetitionBeans);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                getView().loadError();
            }
        }));
    }

    @Override
    public void getHomeLiveList(String liveTypeVal, String liveTypeMiddle) {
        addSubscribe(getModel().getHomeLiveList(liveTypeVal, liveTypeMiddle)
                .subscribeWith(new ResourceSubscribe<HomeLiveBean>() {
                    @Override
                    public void onSuccess(HomeLiveBean homeLiveBean) {
                        getView().showHomeLiveList(homeLiveBean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // Passing null before loadError tells the view the list is gone, so
                        // showHomeLiveList must accept a null bean.
                        getView().showHomeLiveList(null);
                        getView().loadError();
                    }
                }));
    }

    @Override
    public void getLiveRedHandSelList(String classId, int currentPage, int pageSize) {
        addSubscribe(getModel().getLiveRedHandSelList(classId, currentPage, pageSize).subscribeWith(new ResourceSubscribe<LiveRedHandSelBean>() {
            @Override
            public void onSuccess(LiveRedHandSelBean bean) {
                // A null or empty list counts as "no data" only on page 1. For example, page 1
                // with zero items calls showNotRedHandSel, while page 3 with zero items calls
                // nothing, which ends paging quietly.
                if (currentPage == 1 && (bean.getList() == null || bean.getList().size() == 0)) {
                    getView().showNotRedHandSel();

                } else {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        getView().showLiveRedHandSelList(bean);
                    }
                }
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Errors on later pages are dropped, so items already shown stay in place.
                if (currentPage == 1)
                    getView().showNotRedHandSel();
            }
        }));
    }
}
