/*
 * Contract for a PC login keyed by a ticket string: the presenter passes the ticket to the model's
 * Flowable, and the view's showLoginPC carries no data.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface IScannerLogin {
    interface IPresenter extends IBase.IPresenter {
        void loginPc(String ticket);
    }

    interface IModel extends IBase.IModel {
        Flowable<Response<Object>> loginPc(String ticket);
    }

    interface IView extends IBase.IView {
        void showLoginPC();
    }
}
