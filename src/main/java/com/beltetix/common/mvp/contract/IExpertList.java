/*
 * MVP contract for paged expert predictions filtered by a class code. The presenter has only the
 * inherited getListData, and the view has just an empty-data callback.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ExpertListBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

/**
 * @describe 专家预测列表
 */
public interface IExpertList {
    interface IModel extends IBase.IModel {
        Flowable<Response<ExpertListBean>> getExpertPredictionList(int page, int limit, String classCode);
    }

    interface IView extends IBase.IView {
        void showNotData();
    }

    interface IPresenter extends LoadRefreshPresenter {

    }
}
