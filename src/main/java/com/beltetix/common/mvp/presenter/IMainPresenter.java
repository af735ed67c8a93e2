/*
 * Serves the main screen: it checks for an app update, loads and performs the daily sign-in, runs
 * a daily task and loads the task center list. Each request goes through the model, is registered
 * with addSubscribe, and sends its result to the matching view method. doEverydayTask also writes
 * its result into the app-wide CommonAppConfig instance before the view is told.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMain;
import com.beltetix.common.utils.ToastUtil;

import java.util.List;

public class IMainPresenter extends BasePresenter<IMain.IView, IMain.IModel> implements IMain.IPresenter {

    public IMainPresenter(IMain.IView iView, IMain.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void checkVersion() {
        addSubscribe(getModel().checkVersion().subscribeWith(new ResourceSubscribe<AppUpdateBean>() {
            @Override
            public void onSuccess(AppUpdateBean appUpdateBean) {
                getView().showUpdateDialog(appUpdateBean);
            }

            // A failed update check gets no handling; only a successful response reaches
            // showUpdateDialog.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getSignInfo() {
        addSubscribe(getModel().getSignInfo().subscribeWith(new ResourceSubscribe<UserSignBean>() {
            @Override
            public void onSuccess(UserSignBean userSignBean) {
                getView().showSignInfo(userSignBean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void sign() {
        // Unlike the other requests here, sign reports failure too: showSign(true) on success and
        // showSign(false) from disposeEorCode.
        addSubscribe(getModel().sign().subscribeWith(new ResourceSubscribe<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().showSign(true);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                getView().showSign(false);
            }
        }));
    }

    @Override
    public void doEverydayTask(String mark) {
        addSubscribe(getModel().doEverydayTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>() {
            @Override
            public void onSuccess(TaskStateBean state) {
                // The task state is saved under its mark before the view is told. Failures show
                // the server message as a toast.
                CommonAppConfig.getInstance().changeTaskState(mark, state.isMsg());
                getView().showTaskState(state.isMsg());
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void getTaskCenter() {
        addSubscribe(getModel().getTaskCenter().subscribeWith(new ResourceSubscribe<List<TaskBean>>(getView()) {
            @Override
            public void onSuccess(List<TaskBean> list) {
                getView().showTaskList(list);
            }

            // An error leaves the task list untouched, with no toast.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

}
