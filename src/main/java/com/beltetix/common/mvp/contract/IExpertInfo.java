/*
 * MVP contract for an expert's page: the profile by expert id, article history paged by page and
 * limit with an alias and type, and a scheme list by alias. The presenter's getNewArticleList
 * takes no arguments, unlike the model's getArticleList. Paged loading also comes from
 * LoadRefreshPresenter.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.ExpertInfoHistoryBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 专家信息
 */
public interface IExpertInfo {
    interface IModel extends IBase.IModel {
        Flowable<Response<ExpertInfoBean>> getExpertInfo(String expertId);

        Flowable<Response<ExpertInfoHistoryBean>> getArticleList(int page, int limit, String alias, int type);

        Flowable<Response<List<SchemeBean>>> getSchemeList(String alias);
    }

    interface IView extends IBase.IView {
        void showExpertInfo(ExpertInfoBean expertInfoBean);

        void showNewArticleList(ExpertInfoHistoryBean expertInfoHistoryBean);

        void showSchemeList(List<SchemeBean> schemeBeans);
    }

    interface IPresenter extends LoadRefreshPresenter {
        void getExpertInfo(String expertId);

        void getSchemeList(String alias);

        void getNewArticleList();
    }
}
