package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface IMainLiveTab {

    interface IView extends IBase.IView {

        void showHomeLiveList(HomeLiveBean homeLiveBean);
    }

    interface IModel extends IBase.IModel {
        /**
         * Takes page and pageSize as strings, like ILiveHot.getHomeLiveList, plus a type string.
         */
        Flowable<Response<HomeLiveBean>> getLiveList(String type, String page, String pageSize);
    }

    interface IPresenter extends IBase.IPresenter {

        void getLiveList(String type, String page, String pageSize);
    }

}
