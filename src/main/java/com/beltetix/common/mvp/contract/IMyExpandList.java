/*
 * Contract for a paged expand list. The model takes page and page size, the presenter adds no
 * methods to LoadRefreshPresenter, and the view declares only showNotData.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ExpandBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface IMyExpandList {

    interface IView extends IBase.IView{
        void showNotData();
    }

    interface IModel extends IBase.IModel{
        Flowable<Response<ExpandBean>> getExpandList(int page, int pageSize);
    }

    interface IPresenter extends LoadRefreshPresenter{

    }
}
