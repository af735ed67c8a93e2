/*
 * Presenter for a viewer's side of a live room: each request method subscribes to one model call,
 * registers the subscription through addSubscribe, and passes the result to the view. Chat,
 * danmaku, system and gift messages skip the model and go through SocketChatUtil, using the socket
 * client, streamer uid and user type stored by the setters, so those setters belong before any
 * send call. Failures are toasted, routed to a view method or ignored, depending on the call. Gift
 * sending and task calls also keep task state in CommonAppConfig and post TASK_UPDATE events.
 */
package com.beltetix.live.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.RoomInfoBean;
import com.beltetix.common.bean.RoomPowerBean;
import com.beltetix.common.bean.SendGiftBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.constants.HttpErrorCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveAudience;
import com.beltetix.common.socket.SocketChatUtil;
import com.beltetix.common.socket.SocketClient;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.live.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 观看直播
 */
public class ILiveAudiencePresenter extends BasePresenter<ILiveAudience.IView, ILiveAudience.IModel> implements ILiveAudience.IPresenter {
    /**
     * Read by all four socket send methods; it is only stored here, never created or closed.
     */
    private SocketClient mSocketClient;
    /**
     * Used only by sendGiftMessage; sendGift takes its streamer uid as a parameter instead.
     */
    private String mLiveUid;
    /**
     * Sent as the user type with chat and danmaku messages; it stays 30 unless setSocketUserType
     * changes it.
     */
    private int mSocketUserType = 30;

    public void setSocketUserType(int socketUserType) {
        mSocketUserType = socketUserType;
    }

    public ILiveAudiencePresenter(ILiveAudience.IView view, ILiveAudience.IModel model) {
        super(view, model);
    }

    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    /**
     * Counts getRoomPower attempts; it is reset after a success or a third failure.
     */
    private int powerCount = 0;

    @Override
    public void getRoomPower(final String roomId) {
        // The counter goes up before each request, retries included: the first call makes it 1,
        // and two failed retries bring it to 3, so the third failure stops. The counter is shared
        // by every call, not kept per roomId.
        powerCount++;
        addSubscribe(getModel().getRoomPower(roomId)
                .subscribeWith(new ResourceSubscribe<RoomPowerBean>(getView()) {
                    @Override
                    public void onSuccess(RoomPowerBean bean) {
                            // Resetting here makes the next, unrelated call start again at 1.
                            powerCount = 0;
                            getView().showRoomPower(bean);

                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // A failure sends the same request again for the same roomId, up to three
                        // attempts; the third failure shows its message.
                        if (powerCount == 3) {
                            powerCount = 0;
                            ToastUtil.show(msg);
                        } else {
                            getRoomPower(roomId);
                        }
                    }

                }));
    }

    @Override
    public void getHotWordList() {
        // A failure here is dropped, so the view simply gets no hot words.
        addSubscribe(getModel().getHotWordList().subscribeWith(new ResourceSubscribe<List<String>>(getView()) {
            @Override
            public void onSuccess(List<String> list) {
                getView().showHotWordList(list);

            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void sendGift(String liveUid, final String giftId, final int gitCount, final String giftName) {
        addSubscribe(getModel().sendGift(liveUid, giftId, gitCount)
                .subscribeWith(new ResourceSubscribe<SendGiftBean>(getView()) {
                    @Override
                    public void onSuccess(SendGiftBean bean) {
                        // The count and name shown are the ones passed in, not values read from
                        // the response.
                        getView().showSendGift(bean, gitCount, giftName);
                        // The reward task flag is read from the shared config; the TASK_UPDATE
                        // event is posted only while it is not yet done.
                        boolean rewardTaskDone = CommonAppConfig.getInstance().getTaskState("reward");// 打赏任务
                        if (!rewardTaskDone) {
                            EventUtils.post("TASK_UPDATE", "reward");
                        }
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // Either insufficient-coin code goes to showNotCoin so the view can react;
                        // any other code is only toasted.
                        if (code.equals(HttpErrorCode.COIN_INSUFFICIENT) || code.equals(HttpErrorCode.COIN_INSUFFICIENT2)) {
                              getView().showNotCoin();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                }));
    }

    @Override
    public void getHistoryDanmakuList(String liveUid) {
        addSubscribe(getModel().getHistoryDanmakuList(liveUid).subscribeWith(new ResourceSubscribe<List<DanmakuBean>>() {
            @Override
            public void onSuccess(List<DanmakuBean> list) {
                // Errors are ignored, so the history stays unset on failure.
                getView().showHistoryDanmakuList(list);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
            }
        }));
    }

    @Override
    public void getGiftList() {
        addSubscribe(getModel().getLiveGiftList().subscribeWith(new ResourceSubscribe<List<LiveGiftBean>>(getView()) {
            @Override
            public void onSuccess(List<LiveGiftBean> list) {
                getView().showGiftList(list);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
            }
        }));
    }

    @Override
    public void setFollow(String toUid, final boolean isFollow) {
        addSubscribe(getModel().setFollow(toUid, isFollow).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                // The response body is not read; the view gets the isFollow value that was
                // requested.
                getView().setFollowState(isFollow);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
            }
        }));
    }

    @Override
    public void getRoomInfo(String roomId) {
        ALog.i("getRoomInfoSS","走到这");
        addSubscribe(getModel().getRoomInfo(roomId).subscribeWith(new ResourceSubscribe<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean bean) {
                getView().showRoomInfo(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Only this code shows a message; every other failure leaves the view unchanged.
                if (code.equals("10346")) {//主播离开
                    ToastUtil.show(R.string.anchor_leave);
                }
            }
        }));
    }

    @Override
    public void doSprogTask(final String mark) {
        addSubscribe(getModel().doSprogTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>() {
            @Override
            public void onSuccess(TaskStateBean bean) {
                // The state is stored under mark before the view is told, so later getTaskState
                // reads, such as the reward check in sendGift, see the new value.
                CommonAppConfig.getInstance().changeTaskState(mark, bean.isMsg());
                getView().showTaskState(bean.isMsg());
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void doEverydayChatTask(final String mark, String content, String rec) {
        // Same flow as doSprogTask, with content and rec forwarded to the model.
        addSubscribe(getModel().doEverydayChatTask(mark, content, rec).subscribeWith(new ResourceSubscribe<TaskStateBean>() {
            @Override
            public void onSuccess(TaskStateBean bean) {
                CommonAppConfig.getInstance().changeTaskState(mark, bean.isMsg());
                getView().showTaskState(bean.isMsg());
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void sendDanmuMessage(String content) {
        // Danmaku goes out through the same chat call and user type as sendChatMessage, so the two
        // are sent alike.
        SocketChatUtil.sendChatMessage(mSocketClient, content, mSocketUserType);
    }

    @Override
    public void sendChatMessage(String content) {
        SocketChatUtil.sendChatMessage(mSocketClient, content, mSocketUserType);
    }

    @Override
    public void sendSystemMessage(String content) {
        // System messages carry no user type.
        SocketChatUtil.sendSystemMessage(mSocketClient, content);
    }

    @Override
    public void sendGiftMessage(LiveGiftBean giftBean, String giftNum) {
        // The gift type, count string and stored streamer uid form the message; unlike sendGift,
        // TASK_UPDATE is posted every time, without checking the task state.
        SocketChatUtil.sendGiftMessage(mSocketClient, giftBean.getType(), giftNum, mLiveUid);
        EventUtils.post("TASK_UPDATE", "reward");
    }

    @Override
    public void openGiftWindow() {
        // Only forwards to the view; no request is made.
        getView().openGiftWindow();
    }
}
