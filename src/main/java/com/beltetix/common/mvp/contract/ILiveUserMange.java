/*
 * Declares the roles for managing a live room's online users: a paged user list, kicking a user
 * and setting speak state. The paged list request has no presenter method of its own here; the
 * presenter inherits from LoadRefreshPresenter.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.LiveOnlineUserBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface ILiveUserMange {

    interface IView extends IBase.IView {

        void stopRefresh();

        void showTotal(int total);

        /**
         * Takes a numeric type and user id instead of a bean, so the view is told which user
         * changed but not the server's reply.
         */
        void showUserState(int type, int userId);
    }

    interface IModel extends IBase.IModel {

        /**
         * Takes only a page number; unlike other paged requests here, it takes no page size.
         */
        Flowable<Response<LiveOnlineUserBean>> getOnLinesUser(String roomId, int page);

        Flowable<Response<Object>> kickSwitch(int roomId, int toUid);

        /**
         * toUid is a String here but an int in kickSwitch.
         */
        Flowable<Response<Object>> setSpeak(String roomId,String toUid);
    }

    interface IPresenter extends LoadRefreshPresenter {

        void kickSwitch(int roomId, int toUid);

        void setSpeak(String roomId,String toUid);
    }
}
