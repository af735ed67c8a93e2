/*
 * Backs the settings screen with three requests: checking for a new version, loading the user
 * config and saving it. Each method asks the model for an observable and subscribes a
 * ResourceSubscribe bound to the view. On success it hands the returned bean to a different view
 * callback. Each subscription is registered through addSubscribe from the base presenter. An error
 * code produces no view change in any of the three.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.UserConfigBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ISetting;

public class ISettingPresenter extends BasePresenter<ISetting.IView, ISetting.IModel> implements ISetting.IPresenter {
    public ISettingPresenter(ISetting.IView iView, ISetting.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void checkVersion() {
        // The AppUpdateBean is passed to showUpdateDialog without being inspected here, so every
        // successful response reaches the dialog callback.
        addSubscribe(getModel()
                .checkVersion()
                .subscribeWith(new ResourceSubscribe<AppUpdateBean>(this.getView()) {
                    @Override
                    public void onSuccess(AppUpdateBean bean) {
                        getView().showUpdateDialog(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                    }
                }));
    }

    @Override
    public void getUserConfig() {
        addSubscribe(getModel()
                .getUserConfig()
                .subscribeWith(new ResourceSubscribe<UserConfigBean>(this.getView()){
                    @Override
                    public void onSuccess(UserConfigBean bean) {
                        getView().showUserConfig(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                    }
                }));
    }

    @Override
    public void setUserConfig(String livePush, String startWarn, String smsWarn) {
        // The three setting values go to the model unchanged. The config the server returns goes
        // to changData rather than showUserConfig, so the view gets save results and initial loads
        // through separate callbacks.
        addSubscribe(getModel()
                .setUserConfig(livePush,startWarn, smsWarn)
                .subscribeWith(new ResourceSubscribe<UserConfigBean>(getView()) {
                    @Override
                    public void onSuccess(UserConfigBean bean) {
                        getView().changData(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }
}
