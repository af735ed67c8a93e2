/*
 * Saves a new nickname and reports a task step through the model. A rename success calls showName
 * with no data. For the task step, the returned isMsg flag is first stored in CommonAppConfig
 * under that step and then shown to the view, so the shared config is updated whatever the view
 * does with it. A task failure only shows the server message as a toast.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IEditName;
import com.beltetix.common.utils.ToastUtil;

public class IEditNamePresenter extends BasePresenter<IEditName.IView, IEditName.IModel> implements IEditName.IPresenter {

    public IEditNamePresenter(IEditName.IView iView, IEditName.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void changeName(String nickName) {
        addSubscribe(
                getModel().changeName(nickName)
                        .subscribeWith(new ResourceSubscribe<Object>(getView()) {
                            @Override
                            public void onSuccess(Object o) {
                                getView().showName();
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {

                            }
                        })
        );
    }

    @Override
    public void doSprogTask(String step) {
        addSubscribe(
                getModel().doSprogTask(step)
                        .subscribeWith(new ResourceSubscribe<TaskStateBean>() {
                            @Override
                            public void onSuccess(TaskStateBean bean) {
                                // Updates the app-wide config before the view, keyed by the step
                                // string that was sent, so anything reading CommonAppConfig
                                // already sees the new state when showTaskState runs.
                                CommonAppConfig.getInstance().changeTaskState(step, bean.isMsg());
                                getView().showTaskState(bean.isMsg());
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {
                                // The toast shows msg, not the error code.
                                ToastUtil.show(msg);
                            }
                        })
        );
    }
}
