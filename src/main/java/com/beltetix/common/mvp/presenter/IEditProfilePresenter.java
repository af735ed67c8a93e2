/*
 * Handles profile edits: uploading an image file with a type, switching the avatar and reporting a
 * task step. Upload results go to showUpImg as an ImgUpBean, and upload error codes appear as a
 * toast. Avatar changes report through showChange, true on success and false on an error code. The
 * task step follows the same path as in the name editor: store the flag in CommonAppConfig, then
 * show it.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ImgUpBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IEditProfile;
import com.beltetix.common.utils.ToastUtil;

public class IEditProfilePresenter extends BasePresenter<IEditProfile.IView, IEditProfile.IModel> implements IEditProfile.IPresenter {
    public IEditProfilePresenter(IEditProfile.IView iView, IEditProfile.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void upImg(String file, String type) {
        addSubscribe(
                getModel().upImg(file, type).subscribeWith(new ResourceSubscribe<ImgUpBean>(getView()) {
                    @Override
                    public void onSuccess(ImgUpBean bean) {
                        getView().showUpImg(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        ToastUtil.show(msg);
                    }
                })
        );
    }

    @Override
    public void changeAvatar(String file) {
        addSubscribe(
                getModel().changeAvatar(file).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showChange(true);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // false is the only failure signal the view gets; msg and code are dropped
                        // here, whereas upImg shows msg.
                        getView().showChange(false);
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
                                // The flag is saved under the sent step before showTaskState, so
                                // the config already holds it when the view reacts.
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
