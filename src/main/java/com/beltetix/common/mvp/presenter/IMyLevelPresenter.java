/*
 * Drives a level and task screen: each method asks the model for one Rx stream, subscribes a
 * ResourceSubscribe built with the view, and registers the subscription through addSubscribe.
 * Successful results go straight to a matching show method on the view. Task completions also
 * write the returned state into the shared CommonAppConfig singleton under the task mark, so other
 * code reading that singleton sees the new state. Failures are handled per call: some are dropped
 * silently, others toast the server message.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMyLevel;
import com.beltetix.common.utils.ToastUtil;

import java.util.List;

public class IMyLevelPresenter extends BasePresenter<IMyLevel.IView, IMyLevel.IModel> implements IMyLevel.IPresenter {
    public IMyLevelPresenter(IMyLevel.IView view, IMyLevel.IModel model) {
        super(view, model);
    }

    @Override
    public void getTaskCenter() {
        //任务中心
        addSubscribe(getModel().getTaskCenter().subscribeWith(new ResourceSubscribe<List<TaskBean>>(getView()) {
            @Override
            public void onSuccess(List<TaskBean> result) {
                getView().showTaskCenter(result);
            }

            // Errors from the task-center request are dropped, so the view gets no callback and
            // keeps whatever it showed before.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void getSignInfo() {
        //签到信息
        addSubscribe(getModel().getSignInfo().subscribeWith(new ResourceSubscribe<UserSignBean>(getView()) {
            @Override
            public void onSuccess(UserSignBean result) {
                getView().showSignInfo(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void sign() {
        //签到
        addSubscribe(getModel().sign().subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                // The response body is not read; showSign(true) is the only signal of success.
                getView().showSign(true);
            }

            // On failure the server message is toasted and showSign(false) is sent, so the view
            // gets one showSign call whichever of the two callbacks runs.
            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
                getView().showSign(false);
            }
        }));


    }

    @Override
    public void doEverydayTask(String mark) {
        //每日任务
        addSubscribe(getModel().doEverydayTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>(getView()) {
            @Override
            public void onSuccess(TaskStateBean result) {
                // The config is updated before the view is told, so a view reading CommonAppConfig
                // inside showTaskState already sees the new state for this mark.
                CommonAppConfig.getInstance().changeTaskState(mark, result.isMsg());
                getView().showTaskState(result.isMsg());
            }

            // A failure toasts the message but does not call showTaskState, leaving the stored
            // state for mark unchanged.
            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));

    }

    @Override
    public void doSprogTask(String mark) {
        //新手任务
        addSubscribe(getModel().doSprogTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>(getView()) {
            @Override
            public void onSuccess(TaskStateBean result) {
                // Same flow as doEverydayTask; only the model call differs, and the stored state
                // is keyed by the same mark string sent with the request.
                CommonAppConfig.getInstance().changeTaskState(mark, result.isMsg());
                getView().showTaskState(result.isMsg());
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));

    }

    @Override
    public void getUserPropertyInfo() {

        addSubscribe(getModel().getUserPropertyInfo().subscribeWith(new ResourceSubscribe<UserPropertyInfo>(getView()) {
            @Override
            public void onSuccess(UserPropertyInfo result) {
                getView().showUserPropertyInfo(result);
            }

            // Unlike getTaskCenter and getSignInfo, a failure here toasts the server message.
            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }
}
