/*
 * MVP contract for listing experts by a sport type string. The model returns a Flowable of
 * Response holding ExpertBean lists, and the view shows them.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ExpertBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 专家
 */
public interface IExpert {
    interface IModel extends IBase.IModel {
        Flowable<Response<List<ExpertBean>>> getExpertList(String sportType);
    }

    interface IView extends IBase.IView {
        void showExpertList(List<ExpertBean> expertBeans);
    }

    interface IPresenter extends IBase.IPresenter {
        void getExpertList(String sportType);
    }
}
