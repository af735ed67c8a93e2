/*
 * MVP contract for changing the signature: one model call returning a status-only Response, one
 * presenter call and one view callback.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

/**
 * @describe 修改个性签名
 */
public interface IEditSign {
    interface IModel extends IBase.IModel {
        Flowable<Response<Object>> changeSign(String sign);
    }

    interface IView extends IBase.IView {
        void showChangeSign();
    }

    interface IPresenter extends IBase.IPresenter {
        void changeSign(String sign);
    }
}
