/*
 * Contract for loading the recommended live list. The presenter method takes no arguments and
 * shares its name with the model request, which returns the list as a Flowable of Response; the
 * view receives the list whole through showRecommendLiveList.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.live.RecommendLiveBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ILiveAnchor {

    interface IView extends IBase.IView {

        void showRecommendLiveList(List<RecommendLiveBean> recommendLiveList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<RecommendLiveBean>>> getRecommendLiveList();
    }

    interface IPresenter extends IBase.IPresenter {

        void getRecommendLiveList();
    }
}
