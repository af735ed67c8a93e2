/*
 * Declares the roles for a home screen that loads a navigation list and a notice list, each
 * through a no-argument presenter method paired with a same-named model request. The view has no
 * method that takes the notice list; it gets only a boolean through showMsgHind.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.GetNavBean;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface IHome {

    interface IView extends IBase.IView {

        void showGetNav(List<GetNavBean> navList);

        void showMsgHind(boolean isRead);

        /**
         * Takes no arguments, so the view is not told which request failed.
         */
        void showLoadError();
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<GetNavBean>>> getGetNav();

        Flowable<Response<List<NoticeBean>>> getNoticeList();
    }

    interface IPresenter extends IBase.IPresenter {

        void getGetNav();

        void getNoticeList();

    }
}
