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
        Flowable<Response<List<BannedBean>>> getBannedList(int page);

        Flowable<Response<List<BannedBean>>> getkickList(int page);

        Flowable<Response<Object>> bannedSwitch(int id, int type);

        Flowable<Response<Object>> kickSwitch(int id, int type);
    }

    interface IView extends IBase.IView {
        void showBannedList(List<BannedBean> bannedBeans);

        void showRemove();
    }

    interface IPresenter extends IBase.IPresenter {
        void bannedSwitch(int id, int type);

        void kickSwitch(int id, int type);

        void getkickList(int page);

        void getBannedList(int page);
    }
}
