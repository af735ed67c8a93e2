/*
 * Drives password recovery. getSMSCode asks the model to send a code to a phone number and gives
 * the returned bean to the view. findPwd then submits the phone, new password, code and key. Each
 * subscriber goes to addSubscribe, the view is only called on success, and failures appear as a
 * toast.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IFindPassword;
import com.beltetix.common.utils.ToastUtil;

public class IFindPasswordPresenter extends BasePresenter<IFindPassword.IView, IFindPassword.IModel> implements IFindPassword.IPresenter {
    public IFindPasswordPresenter(IFindPassword.IView view, IFindPassword.IModel model) {
        super(view, model);
    }

    /**
     * Passes all four fields to the model as given.
     */
    @Override
    public void findPwd(String phone,String password,String sms_code,String sms_key) {
        addSubscribe(getModel().findPwd(phone,password,sms_code,sms_key).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                // showFindPwd carries no data, so the view only learns that the reset succeeded.
                getView().showFindPwd();
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Shows msg to the user, not the error code.
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void getSMSCode(String phone) {
        // Unlike the findPwd subscriber, this one is built without the view.
        addSubscribe(getModel().getSMSCode(phone).subscribeWith(new ResourceSubscribe<SMSCodeBean>() {
            @Override
            public void onSuccess(SMSCodeBean bean) {
                getView().showSMSCode(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Same as findPwd: msg is shown, not the code.
                ToastUtil.show(msg);
            }
        }));
    }
}
