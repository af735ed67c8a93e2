/*
 * MVP contract for a paged competition list with follow and unfollow. Paging goes through
 * getListData, inherited from LoadRefreshPresenter.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.CompetitionBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

/**
 * @describe 赛事列表
 */
public interface ICompetitionList {
    interface IModel extends IBase.IModel {
        /**
         * Filters are passed as strings, plus an int match status and the page and perPage values.
         */
        Flowable<Response<CompetitionBean>> getCompetitionList(String type, String isHot, String subType, String chooseDate, int matchStatus, int page, int perPage);

        /**
         * Follow and cancel return only a Response status.
         */
        Flowable<Response<Object>> followMatch(int competitionId);

        Flowable<Response<Object>> cancelFollowMatch(int competitionId);
    }

    interface IView extends IBase.IView {
        void showFollowMatch();

        void showNotData(boolean success);
    }

    interface IPresenter extends LoadRefreshPresenter {
        void cancelFollowMatch(int competitionId);

        void followMatch(int competitionId);

    }
}
