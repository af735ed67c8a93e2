/*
 * Contract for loading one tab's live list. The presenter's getLiveList passes its three string
 * filters (class id, league id and room type) unchanged to the model request of the same name, and
 * the view receives a HomeLiveBean.
 */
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
        Flowable<Response<HomeLiveBean>> getLiveList(String classId, String leagueId, String roomType);
    }

    interface IPresenter extends IBase.IPresenter {

        void getLiveList(String classId, String leagueId, String roomType);
    }

}
