/*
 * Declares the view, model and presenter roles for a watch-history screen that also lists
 * recommended live rooms. Each of the three presenter methods takes no arguments and has a model
 * request of the same name. Each model request returns an RxJava Flowable of Response, and the
 * view has one show method per request.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.HistoryWatchBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.live.RecommendLiveBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IHistoryWatch {

    interface IView extends IBase.IView {

        /**
         * Takes no data, in line with deleteHistory returning a Response whose body is typed only
         * as Object.
         */
        void showDeleteHistory();
        void showHistoryWatch(HistoryWatchBean historyWatch);
        void showRecommendLiveList(List<RecommendLiveBean> recommendLiveList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<HistoryWatchBean>> getHistoryWatch();
        Flowable<Response<List<RecommendLiveBean>>> getRecommendLiveList();
        Flowable<Response<Object>> deleteHistory();
    }

    interface IPresenter extends IBase.IPresenter {

        void getHistoryWatch();
        void getRecommendLiveList();
        void deleteHistory();
    }
}
