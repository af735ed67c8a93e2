/*
 * Declares the roles for a my-info screen that loads user info and property info, signs in and
 * runs a daily task. Presenter and model methods pair one to one, apart from getUserInfo, whose
 * model request is getBaseUserInfo.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;

import io.reactivex.Flowable;

public interface IMyInfo {

    interface IView extends IBase.IView {

        void showUserInfo(UserInfoBean userInfo);

        /**
         * Takes no arguments, unlike the boolean showSign in IMain and IMyLevel.
         */
        void showSign();

        /**
         * The TaskStateBean from doEverydayTask reaches the view only as this boolean.
         */
        void showTaskState(boolean isDo);

        void showPropertyInfo(UserPropertyInfo propertyInfo);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<UserInfoBean>> getBaseUserInfo();

        Flowable<Response<UserPropertyInfo>> getUserPropertyInfo();

        Flowable<Response<Object>> sign();

        Flowable<Response<TaskStateBean>> doEverydayTask(String type);
    }

    interface IPresenter extends IBase.IPresenter {

        void getUserInfo();

        void getUserPropertyInfo();

        void sign();

        void doEverydayTask(String type);
    }
}
