package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.live.GiftListBean;

import io.reactivex.Flowable;

/**
 * Gift list contract. The room id is supplied by the caller on each request.
 */
public interface ILiveGift {

    interface IView extends IBase.IView {

        void showGiftList(GiftListBean giftList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<GiftListBean>> getGiftList(String roomId);
    }

    interface IPresenter extends IBase.IPresenter {

        void getGiftList(String roomId);
    }

}
