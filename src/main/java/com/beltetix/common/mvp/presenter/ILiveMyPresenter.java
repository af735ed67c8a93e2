/*
 * Fetches the current user's profile and property info, runs a daily task and signs in, forwarding
 * each result to the view. Each request goes through the model, is registered with addSubscribe
 * and reports back in onSuccess or disposeEorCode. Only doEverydayTask touches shared state: it
 * writes the task result into the CommonAppConfig singleton before the view sees it.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMyInfo;
import com.beltetix.common.utils.ToastUtil;

public class ILiveMyPresenter extends BasePresenter<IMyInfo.IView, IMyInfo.IModel> implements IMyInfo.IPresenter {

    public ILiveMyPresenter(IMyInfo.IView iView, IMyInfo.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getUserInfo() {
        addSubscribe(getModel().getBaseUserInfo().subscribeWith(new ResourceSubscribe<UserInfoBean>(getView()) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().showUserInfo(userInfoBean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Profile and property failures both show the server's message as a toast.
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void doEverydayTask(String mark) {
        addSubscribe(getModel().doEverydayTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>(getView()) {
            @Override
            public void onSuccess(TaskStateBean state) {
                // The same boolean is stored under this task's mark before the view is told. For
                // example, a msg of true is passed as true to both changeTaskState and
                // showTaskState.
                CommonAppConfig.getInstance().changeTaskState(mark, state.isMsg());
                getView().showTaskState(state.isMsg());
            }

            // Task failures are swallowed: there is no toast and no change to the stored task
            // state.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getUserPropertyInfo() {
        addSubscribe(getModel().getUserPropertyInfo().subscribeWith(new ResourceSubscribe<UserPropertyInfo>(getView()) {
            @Override
            public void onSuccess(UserPropertyInfo userPropertyInfo) {
                getView().showPropertyInfo(userPropertyInfo);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void sign() {
        addSubscribe(getModel().sign().subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                getView().showSign();

            }

            // A failed sign-in also gets no handling, so showSign runs only on success.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
