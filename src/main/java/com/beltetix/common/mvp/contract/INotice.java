/*
 * Contract for loading the notice list. It has one no-argument presenter method, the model request
 * of the same name, and a view callback that receives the list whole.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface INotice {

    interface IView extends IBase.IView {

        void showNoticeList(List<NoticeBean> noticeList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<NoticeBean>>> getNoticeList();
    }

    interface IPresenter extends IBase.IPresenter {

        void getNoticeList();
    }

}
