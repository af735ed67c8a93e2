/*
 * Contract for loading one PlayRecordBean. It has a no-argument presenter method, the model
 * request of the same name, and a view callback that receives the bean.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.PlayRecordBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface IPayment {

    interface IView extends IBase.IView {

        void showPlayRecord(PlayRecordBean playSite);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<PlayRecordBean>> getPlayRecord();
    }

    interface IPresenter extends IBase.IPresenter {

        void getPlayRecord();
    }
}
