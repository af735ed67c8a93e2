/*
 * Loads the room-manager list on each getRoomManageList call and passes it unchanged to
 * showRoomManageList, holding the subscription through addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.RoomManageBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IRoomManage;

import java.util.List;

public class IRoomManagePresenter extends BasePresenter<IRoomManage.IView, IRoomManage.IModel> implements IRoomManage.IPresenter {
    public IRoomManagePresenter(IRoomManage.IView view, IRoomManage.IModel model) {
        super(view, model);
    }

    @Override
    public void getRoomManageList() {

        // The subscriber is built without the view, and failures are ignored, so the view is only
        // called on success.
        addSubscribe(getModel().getRoomManageList().subscribeWith(new ResourceSubscribe<List<RoomManageBean>>(){
            @Override
            public void onSuccess(List<RoomManageBean> data) {
                getView().showRoomManageList(data);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
