/*
 * Declares the roles for a hot-live screen that loads three things: a live list by class and room
 * type, a paged LiveRedHandSel list, and today's competitions. Each presenter method has the same
 * name and arguments as its model request. Besides one show method per result, the view has
 * showNotRedHandSel and loadError, which carry no data.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TodayCompetitionBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ILiveHot {

    interface IView extends IBase.IView {

        void showHomeLiveList(HomeLiveBean homeLiveBean);

        void showLiveRedHandSelList(LiveRedHandSelBean redHandSelBean);

        void showTodayCompetition(List<TodayCompetitionBean> competitionList);

        /**
         * Takes no data, so it signals a case apart from showLiveRedHandSelList rather than an
         * empty bean.
         */
        void showNotRedHandSel();

        void loadError();
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<HomeLiveBean>> getHomeLiveList(String classId, String roomType);

        /**
         * Paging is explicit: the caller passes both the page and the page size on each call.
         */
        Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList(String classId, int page, int pageSize);

        /**
         * The class id is passed as a string, unchanged in type from the presenter's call.
         */
        Flowable<Response<List<TodayCompetitionBean>>> getTodayCompetition(String classId);
    }

    interface IPresenter extends IBase.IPresenter {

        void getHomeLiveList(String classId, String roomType);

        void getLiveRedHandSelList(String classId, int page, int pageSize);

        void getTodayCompetition(String classId);
    }
}
