/*
 * Contract for loading the main live page's tab list. It has one no-argument presenter method, the
 * model request of the same name returning the list as a Flowable of Response, and one view
 * callback that receives the list whole.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface IMainLivePage {

    interface IView extends IBase.IView {

        void showMainLiveTab(List<MainLiveTabBean> mainLiveTabList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<MainLiveTabBean>>> getMainLiveTab();
    }

    interface IPresenter extends IBase.IPresenter {

        void getMainLiveTab();
    }
}
