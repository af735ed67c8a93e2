package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TodayCompetitionBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Hot live tab contract: home live list, red hand sel list and today's competitions.
 */
public interface ILiveHot {

    interface IView extends IBase.IView {

        void showHomeLiveList(HomeLiveBean homeLiveBean);

        void showLiveRedHandSelList(LiveRedHandSelBean redHandSelBean);

        void showTodayCompetition(List<TodayCompetitionBean> competitionList);

        void showNotRedHandSel();

        void loadError();
    }

    interface IModel extends IBase.IModel {

        /**
         * Paging is passed as strings here, while getLiveRedHandSelList takes ints.
         */
        Flowable<Response<HomeLiveBean>> getHomeLiveList(String page, String pageSize);

        Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList(String matchId, int page, int pageSize);

        /**
         * The date is passed as a string, unchanged in type from the presenter's call.
         */
        Flowable<Response<List<TodayCompetitionBean>>> getTodayCompetition(String date);
    }

    interface IPresenter extends IBase.IPresenter {

        void getHomeLiveList(String page, String pageSize);

        void getLiveRedHandSelList(String matchId, int page, int pageSize);

        void getTodayCompetition(String date);
    }
}
