/*
 * Contract for a room-management list: the presenter starts the load, the model returns a Flowable
 * of a Response wrapping a List of RoomManageBean, and the view receives only the bare list.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.RoomManageBean;

import io.reactivex.Flowable;

import java.util.List;

public interface IRoomManage {
    interface IPresenter extends IBase.IPresenter {
        void getRoomManageList();
    }

    interface IModel extends IBase.IModel {
        Flowable<Response<List<RoomManageBean>>> getRoomManageList();
    }

    interface IView extends IBase.IView {
        void showRoomManageList(List<RoomManageBean> list);
    }
}
