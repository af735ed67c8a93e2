/*
 * Contract for a paged LiveRedHandSel list keyed by class id, taking page and page size. The
 * presenter adds nothing to LoadRefreshPresenter. The view has one callback, which receives the
 * whole bean.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface IRedHandselList {

    interface IView extends IBase.IView {

        void showRedHandSelList(LiveRedHandSelBean redHandSelBean);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList(String classId, int page, int pageSize);
    }

    interface IPresenter extends LoadRefreshPresenter {

    }

}
