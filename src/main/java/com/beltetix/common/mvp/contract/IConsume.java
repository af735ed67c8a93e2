/*
 * MVP contract for gift income records, fetched by type and coin type in pages. The presenter adds
 * nothing beyond LoadRefreshPresenter's getListData.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.GiftIncomeBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

public interface IConsume {
    interface IModel extends IBase.IModel {
        Flowable<Response<GiftIncomeBean>> getGiftIncome(int type, int coinType, int page, int perPage);
    }

    interface IView extends IBase.IView {
        void showNotDate();
    }

    interface IPresenter extends LoadRefreshPresenter {

    }
}
