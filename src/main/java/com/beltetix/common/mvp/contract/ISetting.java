package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.UserConfigBean;

import io.reactivex.Flowable;

public interface ISetting {
    interface IPresenter extends IBase.IPresenter {
        //在线检测版本更新
        void checkVersion();

        //获取个人信息
        void getUserConfig();

        //设置用户信息
        void setUserConfig(String livePush, String startWarn, String smsWarn);
    }

    /**
     * setUserConfig returns the updated UserConfigBean. It reaches the view through changData, not
     * showUserConfig.
     */
    interface IModel extends IBase.IModel {
        //在线检测版本更新
        Flowable<com.beltetix.common.bean.Response<AppUpdateBean>> checkVersion();

        //获取个人信息
        Flowable<com.beltetix.common.bean.Response<UserConfigBean>> getUserConfig();

        //修改个人信息
        Flowable<com.beltetix.common.bean.Response<UserConfigBean>> setUserConfig(String livePush, String startWarn, String smsWarn);

    }

    /**
     * The livePush, startWarn and smsWarn strings are passed through as given. Each request has its own
     * callback, so an update never lands in showUserConfig.
     */
    interface IView extends IBase.IView {

        //在线检测版本更新
        void showUpdateDialog(AppUpdateBean bean);

        //展示个人信息
        void showUserConfig(UserConfigBean bean);

        //更改名字
        void changData(UserConfigBean bean);
    }
}
