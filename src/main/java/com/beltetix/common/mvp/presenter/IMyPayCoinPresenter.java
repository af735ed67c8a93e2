/*
 * Drives a coin top-up screen: one call fetches the list of coin packages, one requests payment
 * data for a chosen amount, and one asks for the payment status by app id. Each request is
 * subscribed with a view-bound ResourceSubscribe, kept through addSubscribe, and its result is
 * forwarded unchanged to the view. All three drop server errors silently, so the view gets no
 * callback when a request fails.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.PlayCoinBean;
import com.beltetix.common.bean.PlaySiteBean;
import com.beltetix.common.bean.PlayStateBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMyPayCoin;

import java.util.List;

public class IMyPayCoinPresenter extends BasePresenter<IMyPayCoin.IView, IMyPayCoin.IModel> implements IMyPayCoin.IPresenter {
    public IMyPayCoinPresenter(IMyPayCoin.IView view, IMyPayCoin.IModel model) {
        super(view, model);
    }

    @Override
    public void getCoin() {
        //获取充值信息
        addSubscribe(getModel().getCoin().subscribeWith(new ResourceSubscribe<List<PlayCoinBean>>(getView()) {
            @Override
            public void onSuccess(List<PlayCoinBean> result) {
                getView().showCoin(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void getPlaySite(String token, String appid, int e_amount, String app_id) {
        //支付
        addSubscribe(getModel().getPlaySite(token, appid, e_amount, app_id)
                .subscribeWith(new ResourceSubscribe<PlaySiteBean>(getView()) {
                    @Override
                    public void onSuccess(PlaySiteBean result) {
                        getView().showPlaySite(result);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }

    /**
     * Each call makes one status request; to check the status again the caller has to call this
     * method again.
     */
    @Override
    public void getPlayState(String appid) {
        //获取支付状态
        addSubscribe(getModel().getPlayState(appid).subscribeWith(new ResourceSubscribe<PlayStateBean>(getView()) {
            @Override
            public void onSuccess(PlayStateBean result) {
                getView().showPlayState(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }
}
