/*
 * MVP contract for gift records. The model returns Flowable streams of Response wrappers, and the
 * view receives the unwrapped beans. The presenter exposes the same two queries.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.GetGiftLogBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.UserGiftLogBean;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 礼物消息
 */
public interface GiftInfo {

    interface IModel extends IBase.IModel {

        Flowable<Response<List<GetGiftLogBean>>> getShowGetGiftLog(String userId, String token, int type);

        Flowable<Response<UserGiftLogBean>> getUserGiftLogs(String userId, String token);
    }

    interface IView extends IBase.IView {
        void showGetGiftLog(List<GetGiftLogBean> getGiftLogBean);

        void showUserGiftLogs(UserGiftLogBean userGiftLogBean);
    }

    /**
     * Also inherits getListData(page, pageSize) from LoadRefreshPresenter for paged loading.
     */
    interface IPresenter extends LoadRefreshPresenter {
        void getShowGetGiftLog(String userId, String token, int type);

        void getUserGiftLogs(String userId, String token);
    }
}
