/*
 * Declares the roles for a level screen: task center, sign-in, sign info, property info, and two
 * kinds of task (daily and sprog). Each presenter method shares its name and arguments with a
 * model request. showUserInfo has no matching request in this contract's model.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.bean.UserSignBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IMyLevel {

    interface IView extends IBase.IView {

        /**
         * No method of this contract's model returns UserInfoBean.
         */
        void showUserInfo(UserInfoBean userInfo);

        void showSign(boolean isSign);

        void showTaskCenter(List<TaskBean> taskList);

        /**
         * This is the only task-state callback, a boolean, yet two model requests return
         * TaskStateBean.
         */
        void showTaskState(boolean isDo);

        void showSignInfo(UserSignBean signInfo);

        void showUserPropertyInfo(UserPropertyInfo propertyInfo);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<TaskBean>>> getTaskCenter();

        Flowable<Response<Object>> sign();

        Flowable<Response<TaskStateBean>> doEverydayTask(String type);

        Flowable<Response<TaskStateBean>> doSprogTask(String mark);

        Flowable<Response<UserSignBean>> getSignInfo();

        Flowable<Response<UserPropertyInfo>> getUserPropertyInfo();
    }

    interface IPresenter extends IBase.IPresenter {

        void getTaskCenter();

        void sign();

        void doEverydayTask(String type);

        /**
         * Takes a task mark, as doSprogTask does in ILiveAudience and IRanking.
         */
        void doSprogTask(String mark);

        void getSignInfo();

        void getUserPropertyInfo();
    }
}
