/*
 * MVP contract for changing the avatar. upImg sends an image string with a type and yields an
 * ImgUpBean, and changeAvatar submits the avatar string. doSprogTask returns a TaskStateBean. Each
 * model call is mirrored by a presenter call, and each result by a view callback.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ImgUpBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.TaskStateBean;

import io.reactivex.Flowable;

/**
 * @describe 编辑资料
 */
public interface IEditProfile {
    interface IModel extends IBase.IModel {
        Flowable<Response<Object>> changeAvatar(String avatar);

        Flowable<Response<ImgUpBean>> upImg(String img, String type);

        Flowable<Response<TaskStateBean>> doSprogTask(String taskType);
    }

    interface IView extends IBase.IView {
        void showUpImg(ImgUpBean imgUpBean);

        void showChange(boolean success);

        void showTaskState(boolean success);
    }

    interface IPresenter extends IBase.IPresenter {

        void upImg(String img, String type);

        void changeAvatar(String avatar);

        void doSprogTask(String taskType);
    }
}
