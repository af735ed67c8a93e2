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
        Flowable<Response<List<GuessingBean>>> getGuessingList(String match_id, String guessType);

        Flowable<Response<UserPropertyInfo>> getUserPropertyInfo();

        Flowable<Response<Object>> anteA(String match_id, String odds_id, String money);

        Flowable<Response<Object>> anteB(String match_id, String odds_id, String money);

    }

    interface IView extends IBase.IView {
        void showGuessingList(List<GuessingBean> guessingBeans, boolean hasData);

        void showPropertyInfo(UserPropertyInfo userPropertyInfo);

        List<GuessingBean> getListViewData();

        void showAnteResult(String result);
    }

    interface IPresenter extends IBase.IPresenter {
        void getGuessingList(String match_id, String match_type);

        void ante(String match_id, String odds_id, String money, String guessType);

        void getUserPropertyInfo();
    }
}
