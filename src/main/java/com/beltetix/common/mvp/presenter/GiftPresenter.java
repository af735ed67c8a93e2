/*
 * Loads two kinds of gift log for a user and hands each result unchanged to its own view method.
 * showGetGiftLog gets a list for the given type, and showUserGiftLogs gets a single
 * UserGiftLogBean. Both requests are registered with addSubscribe. Only the user-log request
 * passes the view to ResourceSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.GetGiftLogBean;
import com.beltetix.common.bean.UserGiftLogBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.GiftInfo;

import java.util.List;

/**
 * Gift logs of a user. uid, token and type go to the model exactly as given.
 */
public class GiftPresenter extends BasePresenter<GiftInfo.IView, GiftInfo.IModel> implements GiftInfo.IPresenter {

    public GiftPresenter(GiftInfo.IView iView, GiftInfo.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getShowGetGiftLog(String uid, String token, int type) {
        addSubscribe(
                getModel().getShowGetGiftLog(uid, token, type)
                        .subscribeWith(new ResourceSubscribe<List<GetGiftLogBean>>() {
                            @Override
                            public void onSuccess(List<GetGiftLogBean> getGiftLogBeans) {
                                // The list is passed on as received, with no check for null or
                                // empty.
                                getView().showGetGiftLog(getGiftLogBeans);
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {

                            }
                        })
        );
    }

    @Override
    public void getUserGiftLogs(String uid, String token) {
        addSubscribe(
                getModel().getUserGiftLogs(uid, token)
                        .subscribeWith(new ResourceSubscribe<UserGiftLogBean>(getView()) {
                            @Override
                            public void onSuccess(UserGiftLogBean userGiftLogBean) {
                                getView().showUserGiftLogs(userGiftLogBean);
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {

                            }
                        })
        );
    }

    @Override
    public void getListData(int page, int pageSize) {

    }
}
