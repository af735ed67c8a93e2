/*
 * MVP contract for the main live tab list. The model streams MainLiveTabBean lists, the presenter
 * requests them and the view shows them.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 赛事，比赛
 */
public interface ICompetition {
    interface IModel extends IBase.IModel {
        Flowable<Response<List<MainLiveTabBean>>> getMainLiveTab();
    }

    interface IView extends IBase.IView {
        void showMainLiveTab(List<MainLiveTabBean> tabBeans);
    }

    interface IPresenter extends IBase.IPresenter {
        void getMainLiveTab();
    }
}
