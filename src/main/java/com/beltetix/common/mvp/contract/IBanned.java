/*
 * MVP contract for mute and kick lists. Model calls return Flowable streams of Response. The lists
 * are keyed by live user id, and the switches by room id and target user id.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.BannedBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 禁言踢人
 */
public interface IBanned {
    interface IModel extends IBase.IModel {
        Flowable<Response<List<BannedBean>>> getBannedList(int liveUid);

        Flowable<Response<List<BannedBean>>> getkickList(int liveUid);

        Flowable<Response<Object>> bannedSwitch(int roomId, int toUid);

        /**
         * Both switch calls return only a Response status, with no typed data.
         */
        Flowable<Response<Object>> kickSwitch(int roomId, int toUid);
    }

    interface IView extends IBase.IView {
        /**
         * Takes a BannedBean list, which is the element type both getBannedList and getkickList
         * return.
         */
        void showBannedList(List<BannedBean> bannedBeans);

        void showRemove();
    }

    interface IPresenter extends IBase.IPresenter {
        void bannedSwitch(int roomId, int toUid);

        void kickSwitch(int roomId, int toUid);

        void getkickList(int liveUid);

        void getBannedList(int liveUid);
    }
}
