package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface IMatchAnchor {

    interface IView extends IBase.IView {
        void showLiveMatchAnchor(HomeLiveBean homeLiveBean);
    }

    interface IModel extends IBase.IModel {
        /**
         * Only page is given. No page size is passed, unlike the other live list requests.
         */
        Flowable<Response<HomeLiveBean>> getLiveMatchAnchor(String matchId, String page);
    }

    interface IPresenter extends IBase.IPresenter {

        void getLiveMatchAnchor(String matchId, String page);
    }
}
