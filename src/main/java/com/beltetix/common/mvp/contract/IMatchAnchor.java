/*
 * Contract for loading the anchors tied to a match. The presenter's getLiveMatchAnchor takes a
 * room type and a match id, the same as the model request, and the view receives the result as a
 * HomeLiveBean.
 */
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
        Flowable<Response<HomeLiveBean>> getLiveMatchAnchor(String roomType, String matchId);
    }

    interface IPresenter extends IBase.IPresenter {

        void getLiveMatchAnchor(String roomType, String matchId);
    }
}
