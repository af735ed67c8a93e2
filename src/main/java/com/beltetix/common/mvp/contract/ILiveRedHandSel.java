/*
 * Contract for a paged LiveRedHandSel list keyed by room id. The presenter adds no methods to
 * LoadRefreshPresenter. The view declares only showNotData, with no method that takes the list.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface ILiveRedHandSel {

    interface IView extends IBase.IView {
        void showNotData();
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList2(String roomId, int page, int pageSize);
    }

    interface IPresenter extends LoadRefreshPresenter {

    }
}
