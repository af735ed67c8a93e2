/*
 * Declares the roles for a ranking screen that loads rank lists, follows anchors and runs the
 * sprog task. Each presenter method shares its name and arguments with a model request.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.RankBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskStateBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IRanking {

    interface IView extends IBase.IView {

        void showRankList(List<RankBean> rankList);

        /**
         * setFollow returns a Response typed only as Object, so the boolean shown here is not read
         * from a typed payload.
         */
        void showFollowState(boolean isFollow);

        /**
         * The TaskStateBean from doSprogTask reaches the view only as this boolean.
         */
        void showTaskState(boolean isDo);
    }

    interface IModel extends IBase.IModel {

        /**
         * type and time are both strings, passed through to the request.
         */
        Flowable<Response<List<RankBean>>> getRankList(String type, String time);

        Flowable<Response<TaskStateBean>> doSprogTask(String mark);

        Flowable<Response<Object>> setFollow(String anchorId, boolean isFollow);
    }

    interface IPresenter extends IBase.IPresenter {

        void getRankList(String type, String time);

        void doSprogTask(String mark);

        void setFollow(String anchorId, boolean isFollow);
    }
}
