/*
 * Lists the online users of one room page by page and runs two moderation actions on a user,
 * reporting each outcome to the view. setCondition fixes the room id and adapter used by
 * getListData and setSpeak, while kickSwitch takes its room id as an argument instead. Errors from
 * these three requests are shown as toasts.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.LiveOnlineUserBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveUserMange;
import com.beltetix.common.utils.ToastUtil;

public class ILiveUserMangePresenter extends BasePresenter<ILiveUserMange.IView, ILiveUserMange.IModel> implements ILiveUserMange.IPresenter {
    private BaseAdapter adapter;
    private String roomId;

    public ILiveUserMangePresenter(ILiveUserMange.IView iView, ILiveUserMange.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Must run before getListData or setSpeak, which both read roomId. getListData also writes
     * into adapter.
     */
    public void setCondition(String roomId, BaseAdapter adapter) {
        this.roomId = roomId;
        this.adapter = adapter;
    }

    @Override
    public void getListData(int currentPage, int pageSize) {
        // Only currentPage is sent to the model; pageSize is not passed on.
        addSubscribe(
                getModel().getOnLinesUser(roomId, currentPage)
                        .subscribeWith(new ResourceSubscribe<LiveOnlineUserBean>() {
                            @Override
                            public void onSuccess(LiveOnlineUserBean bean) {
                                // The total is updated on every successful page, before items are
                                // appended. The count shown therefore follows the latest response
                                // even when that page's list is empty.
                                getView().showTotal(bean.getT());
                                if (bean.getList() != null && bean.getList().size() > 0) {
                                    adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                                }
                                // stopRefresh is called only after page 1 succeeds. A failed page
                                // 1 shows a toast and does not call stopRefresh.
                                if (currentPage == 1) {
                                    getView().stopRefresh();
                                }
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {
                                ToastUtil.show(msg);
                            }
                        }));
    }

    @Override
    public void setSpeak(String toId, String toUid) {
        addSubscribe(getModel().setSpeak(roomId, toUid).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            // The view receives toUid as an int, so toUid must hold a decimal integer string. toId
            // is not sent with this request.
            @Override
            public void onSuccess(Object o) {
                // 0 marks a finished setSpeak; kickSwitch reports 1. Both name the user.
                getView().showUserState(0, Integer.parseInt(toUid));
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void kickSwitch(int roomId, int toUid) {
        addSubscribe(getModel().kickSwitch(roomId, toUid).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                getView().showUserState(1, toUid);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }
}
