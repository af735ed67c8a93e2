/*
 * MVP contract for renaming. The model returns a status-only Response for the name change and a
 * TaskStateBean for doSprogTask. The view gets showName and a success flag for the task.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskStateBean;

import io.reactivex.Flowable;

/**
 * @describe 修改名字
 */
public interface IEditName {
    interface IModel extends IBase.IModel {
        Flowable<Response<Object>> changeName(String name);

        Flowable<Response<TaskStateBean>> doSprogTask(String taskType);
    }

    interface IView extends IBase.IView {
        void showName();

        void showTaskState(boolean success);
    }

    interface IPresenter extends IBase.IPresenter {
        void changeName(String name);

        void doSprogTask(String taskType);
    }
}
