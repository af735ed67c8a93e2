/*
 * Declares the roles for an audience's live-room screen: room info, room power, history danmaku,
 * hot words, gifts, following an anchor, sending gifts and two task calls. Most presenter methods
 * share a name and arguments with a model request. The exceptions are getGiftList, whose model
 * request is getLiveGiftList, and sendGift, whose presenter form takes an extra nickName. Unlike
 * the view and model, the presenter extends IBaseLive.IBaseLivePresenter rather than
 * IBase.IPresenter.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.RoomInfoBean;
import com.beltetix.common.bean.RoomPowerBean;
import com.beltetix.common.bean.SendGiftBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.live.LiveGiftBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ILiveAudience {

    interface IView extends IBase.IView {

        void openGiftWindow();

        void showRoomInfo(RoomInfoBean roomInfo);

        /**
         * The model's task requests return TaskStateBean, but the view takes only a boolean, so
         * the presenter must reduce the bean to it.
         */
        void showTaskState(boolean state);

        void showGiftList(List<LiveGiftBean> giftList);

        void showHistoryDanmakuList(List<DanmakuBean> danmakuList);

        void showHotWordList(List<String> hotWordList);

        void showRoomPower(RoomPowerBean roomPower);

        void setFollowState(boolean isFollow);

        /**
         * Has no arguments; it is a separate path from showSendGift and gets no gift data.
         */
        void showNotCoin();

        /**
         * Gets the gift count and a receiver string besides the bean. The model's sendGift returns
         * only the bean, so the presenter must supply both extra values from its own arguments.
         */
        void showSendGift(SendGiftBean sendGift, int giftNumber, String receiver);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<RoomInfoBean>> getRoomInfo(String roomId);

        Flowable<Response<TaskStateBean>> doSprogTask(String mark);

        Flowable<Response<List<LiveGiftBean>>> getLiveGiftList();

        Flowable<Response<List<DanmakuBean>>> getHistoryDanmakuList(String roomId);

        Flowable<Response<List<String>>> getHotWordList();

        Flowable<Response<RoomPowerBean>> getRoomPower(String roomId);

        Flowable<Response<Object>> setFollow(String anchorId, boolean isFollow);

        Flowable<Response<SendGiftBean>> sendGift(String anchorId, String giftId, int giftNumber);

        /**
         * Differs from doSprogTask by also taking the room id and the message text.
         */
        Flowable<Response<TaskStateBean>> doEverydayChatTask(String mark, String roomId, String msg);
    }

    interface IPresenter extends IBaseLive.IBaseLivePresenter {

        void getRoomInfo(String roomId);

        void doSprogTask(String mark);

        void getGiftList();

        void getHistoryDanmakuList(String roomId);

        void getHotWordList();

        void getRoomPower(String roomId);

        void setFollow(String anchorId, boolean isFollow);

        /**
         * nickName is the one argument the model's sendGift does not take.
         */
        void sendGift(String anchorId, String giftId, int giftNumber, String nickName);

        void doEverydayChatTask(String mark, String roomId, String msg);
    }
}
