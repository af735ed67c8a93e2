/*
 * Declares the roles for a main screen that signs in, checks the app version, runs a daily task
 * and loads the task center and sign info. Each of the five presenter methods shares its name and
 * arguments with a model request.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserSignBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IMain {

    interface IView extends IBase.IView {

        /**
         * sign returns a Response whose body is typed only as Object, so the boolean is not taken
         * from a typed payload.
         */
        void showSign(boolean isSign);

        void showUpdateDialog(AppUpdateBean appUpdate);

        /**
         * doEverydayTask returns a TaskStateBean, which the presenter reduces to this boolean.
         */
        void showTaskState(boolean isDo);

        void showTaskList(List<TaskBean> taskList);

        void showSignInfo(UserSignBean signInfo);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<Object>> sign();

        Flowable<Response<AppUpdateBean>> checkVersion();

        Flowable<Response<TaskStateBean>> doEverydayTask(String type);

        Flowable<Response<List<TaskBean>>> getTaskCenter();

        Flowable<Response<UserSignBean>> getSignInfo();
    }

    interface IPresenter extends IBase.IPresenter {

        void sign();

        void checkVersion();

        void doEverydayTask(String type);

        void getTaskCenter();

        void getSignInfo();
    }
}
