/*
 * Contract for an expert's scheme screen with three independent requests, each matched by name
 * across the layers: a presenter method, a model method returning a Flowable of Response, and a
 * view show method. Expert info is looked up by uid, the scheme list by alias and details by
 * articleId. Nothing in the contract sets an order for the calls.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.bean.SchemeDetailsBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ISchemeDetails {
    interface IPresenter extends IBase.IPresenter {
        //专家信息
        void getExpertInfo(String uid);
        //专家推荐方案列表
        void getSchemeList(String alias);
        //方案详情
        void getSchemeDetails(String articleId);
    }

    interface IModel extends IBase.IModel {
        //专家信息
        Flowable<Response<ExpertInfoBean>> getExpertInfo(String uid);
        //专家推荐方案列表
        Flowable<Response<List<SchemeBean>>> getSchemeList(String alias);
        //方案详情
        Flowable<Response<SchemeDetailsBean>> getSchemeDetails(String articleId);
    }

    interface IView extends IBase.IView {
        //专家信息
        void showExpertInfo(ExpertInfoBean expertInfoBean);
        //专家推荐方案列表
        void showSchemeList(List<SchemeBean> bean);
        //方案详情
        void showSchemeDetails(SchemeDetailsBean bean);
    }
}
