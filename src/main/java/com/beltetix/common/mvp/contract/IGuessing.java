/*
 * MVP contract for betting in a room: the guessing list by room id and stream, the user's property
 * info, and placing a stake. The model has two stake calls, anteA and anteB, while the presenter
 * has a single ante call with an extra option string.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.GuessingBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.UserPropertyInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 竞猜
 */
public interface IGuessing {
    interface IModel extends IBase.IModel {
        Flowable<Response<List<GuessingBean>>> getGuessingList(String roomId, String stream);

        Flowable<Response<UserPropertyInfo>> getUserPropertyInfo();

        /**
         * anteA and anteB share one signature and return only a Response status.
         */
        Flowable<Response<Object>> anteA(String guessId, String amount, String nop);

        Flowable<Response<Object>> anteB(String guessId, String amount, String nop);

    }

    interface IView extends IBase.IView {
        void showGuessingList(List<GuessingBean> guessingBeans, boolean isFast);

        void showPropertyInfo(UserPropertyInfo userPropertyInfo);

        /**
         * Lets a presenter read the guessing list that the view already holds.
         */
        List<GuessingBean> getListViewData();

        void showAnteResult(String result);
    }

    interface IPresenter extends IBase.IPresenter {
        void getGuessingList(String roomId, String stream);

        void ante(String option, String guessId, String amount, String nop);

        void getUserPropertyInfo();
    }
}
