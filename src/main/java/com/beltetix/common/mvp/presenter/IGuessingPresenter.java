/*
 * Keeps a room's guessing list fresh by polling. getGuessingList fetches and shows the list, then
 * isAnte schedules the next fetch on a handler whose message reaches handlerMessage.
 * handlerMessage removes the previous request and fetches again with the stored room and stream.
 * The interval is 900 ms while an open guess the user has not bet on still has countdown time, and
 * 15 s otherwise; failed fetches also retry after 15 s. ante places a bet on side a or b, and
 * getUserPropertyInfo loads property info for the view.
 */
package com.beltetix.common.mvp.presenter;

import android.os.Message;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.GuessAnteBean;
import com.beltetix.common.bean.GuessingBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IGuessing;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.DateFormatUtil;
import com.beltetix.common.utils.HandlerUtils;
import com.beltetix.common.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.litepal.LitePal;

public class IGuessingPresenter extends BasePresenter<IGuessing.IView, IGuessing.IModel> implements IGuessing.IPresenter,
        HandlerUtils.OnReceiveMessageListener {
    /**
     * Delivers the delayed poll messages to handlerMessage; the constructor creates it with this
     * presenter as listener.
     */
    protected HandlerUtils.HandlerHolder handlerHolder;
    /**
     * The latest list request, kept so that handlerMessage can pass it to removeSubscribe before
     * starting the next one.
     */
    private Disposable disposable;
    private String roomId;
    private String stream;
    /**
     * Set by isAnte and sent to the view with each list; it is true when the last scheduled poll
     * used the 900 ms interval.
     */
    private boolean isFast=false;
    public IGuessingPresenter(IGuessing.IView view, IGuessing.IModel model) {
        super(view, model);
        handlerHolder = new HandlerUtils.HandlerHolder(this);
    }

    @Override
    public void getGuessingList(String roomId, String stream) {
        // A null room id, null stream or missing model skips the request and schedules nothing, so
        // polling stops until the method is called again with valid values.
        if (roomId != null && stream != null && getModel() != null) {
            this.roomId=roomId;
            this.stream=stream;
            addSubscribe(disposable=getModel().getGuessingList(roomId,stream).subscribeWith(new ResourceSubscribe<List<GuessingBean>>() {
                @Override
                public void onSuccess(List<GuessingBean> list) {
                    getView().showGuessingList(list,isFast);
                    // Reads the list back from the view instead of using the received one, so the
                    // next interval depends on what the view holds after showGuessingList.
                    isAnte(getView().getListViewData());
                }

                @Override
                public void disposeEorCode(String msg, String code) {
                    // A failed fetch retries after 15 s and leaves isFast unchanged.
                    handlerHolder.sendEmptyMessageDelayed(0,15000);
                }
            }));
        }
    }

    @Override
    public void getUserPropertyInfo() {
        addSubscribe(getModel().getUserPropertyInfo().subscribeWith(new ResourceSubscribe<UserPropertyInfo>(getView()) {
            @Override
            public void onSuccess(UserPropertyInfo info) {
                getView().showPropertyInfo(info);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));
    }

    @Override
    public void ante(String option,String guessId,String amount,String nop) {
        // An option other than a or b sends nothing, and option must not be null because equals is
        // called on it.
        if (option.equals("a")){
            addSubscribe(getModel().anteA(guessId,amount,nop).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showAnteResult(option);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        ToastUtil.show(msg);
                    }
            }));
        }
        if (option.equals("b")){
            addSubscribe(getModel().anteB(guessId,amount,nop).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                @Override
                public void onSuccess(Object o) {
                    getView().showAnteResult(option);
                }

                @Override
                public void disposeEorCode(String msg, String code) {
                    ToastUtil.show(msg);
                }
            }));
        }
    }

    // Polls quickly while an open guess has not been bet on yet, slowly otherwise
    public void isAnte(List<GuessingBean> list) {
        // An empty list means nothing can be bet on, so the next poll is the slow one.
        if (list.size()==0){
            ALog.i("isAnteS","走慢查询");
            isFast=false;
            handlerHolder.sendEmptyMessageDelayed(0, 15*1000);
            return;
        }
        for (GuessingBean bean : list) {
            ALog.i("isAnteS","判断是否走快查询");
            // A guess qualifies only if its status is 1, countdown returns a non-empty string and
            // LitePal holds no bet row for this uid and guess id. The first qualifying guess
            // schedules a 900 ms poll and returns; for example, if one guess is already bet
            // locally and a second is open and unbet, the second one qualifies.
            String countdown = DateFormatUtil.countdown(bean.getCreated_at(), bean.getSeal_mins());
            int anteList = LitePal.where("uid=? and guessId=?", CommonAppConfig.getInstance().getUid(), bean.getId().toString())
                    .find(GuessAnteBean.class).size() > 0 ? 1 : 0;
            if (bean.getStatus() == 1 && !countdown.equals("") && anteList == 0) {
                isFast=true;
                handlerHolder.sendEmptyMessageDelayed(0, 900);
                return;
            }
        }
        // Reached when no guess qualifies.
        isFast = false;
        handlerHolder.sendEmptyMessageDelayed(0, 15 * 1000);
    }

    @Override
    public void handlerMessage(Message message) {
        ALog.i("handlerMessageSS","走到这里");
        // Passes the previous list request to removeSubscribe before issuing a new one with the
        // room and stream stored by the last valid call.
        removeSubscribe(disposable);
        getGuessingList(roomId,stream);
    }
}
