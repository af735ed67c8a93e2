/*
 * Loads the gift list for a live id and hands the result bean to the view, with the subscriber
 * passed to addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.live.GiftListBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveGift;

public class ILiveGiftPresenter extends BasePresenter<ILiveGift.IView, ILiveGift.IModel> implements ILiveGift.IPresenter {
    public ILiveGiftPresenter(ILiveGift.IView view, ILiveGift.IModel model) {
        super(view, model);
    }

    @Override
    public void getGiftList(String liveId) {
        addSubscribe(getModel().getGiftList(liveId).subscribeWith(new ResourceSubscribe<GiftListBean>(getView()) {
            @Override
            public void onSuccess(GiftListBean bean) {
                getView().showGiftList(bean);
            }

            // Failures are ignored, so the view gets no call and keeps any gift list it already
            // shows.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
