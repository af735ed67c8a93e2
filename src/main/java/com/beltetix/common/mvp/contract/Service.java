/*
 * Contract for fetching a customer-service QQ number. The model returns a QQServiceBean while the
 * view takes only a String, so the presenter pulls the number out. IPresenter extends
 * LoadRefreshPresenter rather than the base presenter interface.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.QQServiceBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface Service {
    interface IPresenter extends LoadRefreshPresenter {
        void getServiceQQ();
    }

    interface IModel extends IBase.IModel {
        Flowable<Response<QQServiceBean>> getServiceQQ();
    }

    interface IView extends IBase.IView {
        void showServiceQQ(String qq);
    }
}
