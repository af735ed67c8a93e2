/*
 * Shows a live room's chat list and plays gift animations, driven by messages from an event bus.
 * init registers for events and connects the list to an adapter over mlist. onGetEventMessage then
 * appends chat and room-entry messages, holds a history batch until the next such message arrives,
 * and passes gift events to an animation presenter that is built on first use. refreshList and
 * handlerMessage redraw and scroll the list through a delayed handler message, and release stops
 * event delivery.
 */
package com.beltetix.phonelive.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltetix.common.bean.EventMessage;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.mvp.contract.ILiveChat;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveChatPresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.HandlerUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.live.adapter.LiveChatAdapter2;
import com.beltetix.live.custom.TopGradual;
import com.beltetix.live.presenter.LiveGiftAnimPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class LiveChatFragment extends MvpFragment<ILiveChat.IView, ILiveChatPresenter> implements ILiveChat.IView, HandlerUtils.OnReceiveMessageListener {
    @BindView(R.id.chat_recyclerView)
    RecyclerView mChatRecyclerView;

    @BindView(R.id.gift_gif)
    GifImageView mGifImageView;
    @BindView(R.id.gift_svga)
    SVGAImageView mSVGAImageView;

    @BindView(R.id.gif_gift_tip_group)
    View gifGiftTipGroup;

    @BindView(R.id.container_wrap)
    ViewGroup mLiveGiftPrizePoolContainer;

    /**
     * Passed to the adapter in init; every change to it here is followed by notifyDataSetChanged
     * so the list shows it.
     */
    private List<LiveChatBean> mlist = new ArrayList<>();
    /**
     * History batch waiting to be shown; it is non-null only between a history event and the next
     * chat or entry event, which appends it and clears it.
     */
    private List<LiveChatBean> listHistory;
    private LiveChatAdapter2 mLiveChatAdapter;

    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;

    /**
     * Chat type value that marks a system message, used by the duplicate check in
     * onGetEventMessage.
     */
    private final int SYSTEM = 1;

    @Override
    protected void init() {
        // 注册事件
        EventUtils.register(this);

        // recyclerView
        mChatRecyclerView.setHasFixedSize(true);
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mChatRecyclerView.addItemDecoration(new TopGradual());

        mLiveChatAdapter = new LiveChatAdapter2(mlist);
        mChatRecyclerView.setAdapter(mLiveChatAdapter);
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage messageEvent) {

		/*
			聊天:		event:RECEIVE_CHAT
			进出房间： 	event:USER_ENTER_ROOM
			礼物：		 event:SEND_GIFT
			历史聊天：	event:RECEIVE_HiSTORY_CHAT
		 */
        if (messageEvent.getType().equals("RECEIVE_CHAT") || messageEvent.getType().equals("USER_ENTER_ROOM")) {
            // Chat and entry messages share one bean type, parsed from the string form of the
            // event payload.
            LiveChatBean chatBean = JsonUtil.getJsonToBean(messageEvent.getMsg().toString(), LiveChatBean.class);
            if (chatBean.getType() == SYSTEM) {
                // A system message is dropped when the first item is already a system message:
                // with mlist = [system, chat] a new system message is ignored, while with [chat]
                // it is added.
                if (mlist.size() > 0 && mlist.get(0).getType() == SYSTEM)
                    return;
            }

            mlist.add(chatBean);
            // 刷新列表
            mLiveChatAdapter.notifyDataSetChanged();
            if (mChatRecyclerView != null)
                mChatRecyclerView.scrollToPosition(mlist.size() - 1);
            // Pending history goes after the message that just arrived, so with [a] and history
            // [h1, h2] the list becomes [a, h1, h2]; clearing the field makes the batch show only
            // once.
            if (listHistory != null) {
                mlist.addAll(listHistory);
                mLiveChatAdapter.notifyDataSetChanged();
                listHistory = null;
                mChatRecyclerView.scrollToPosition(mlist.size() - 1);
            }

        } else if (messageEvent.getType().equals("SEND_GIFT")) {
            LiveReceiveGiftBean receiveGiftBean = JsonUtil.fromJson(messageEvent.getMsg().toString(), LiveReceiveGiftBean.class);

            // 礼物动画
            if (mLiveGiftAnimPresenter == null) {
                // Built on the first gift rather than in init, and then reused with the same bound
                // GIF, SVGA, prize pool and tip views for every later gift.
                mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(getActivity(), mContentView, mGifImageView, mSVGAImageView,
                        mLiveGiftPrizePoolContainer, gifGiftTipGroup);
            }

            mLiveGiftAnimPresenter.showGiftAnim(receiveGiftBean);
        } else if (messageEvent.getType().equals("RECEIVE_HiSTORY_CHAT")) {
            // Only stored here; nothing appears until the next chat or entry event. A second
            // history event before then replaces the first batch.
            listHistory = JsonUtil.getJsonToList(messageEvent.getMsg().toString(), LiveChatBean.class);
        }
    }


    /**
     * Jumps to the newest message, which is the last item of mlist.
     */
    public void chatSlideBottom() {
        mChatRecyclerView.scrollToPosition(mlist.size() - 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_audience_page;
    }


    /**
     * Created on the first refreshList call and reused afterwards.
     */
    protected HandlerUtils.HandlerHolder handlerHolder;

    public void refreshList() {
        if (handlerHolder == null)
            handlerHolder = new HandlerUtils.HandlerHolder(this);

        // handlerMessage ignores the message code; each call queues one more full refresh 500 ms
        // later, so repeated calls cause repeated refreshes.
        handlerHolder.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    @Override
    public void showError(String msg, String code) {
    }

    @Override
    public void release() {
        // Paired with the register in init(), so no event reaches this page once it is destroyed.
        EventUtils.unregister(this);
    }

    /**
     * 创建
     */
    @Override
    public ILiveChatPresenter createPresenter() {
        // The presenter gets this fragment as its view and an API model built on the host
        // activity.
        return new ILiveChatPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs when the delayed message from refreshList arrives; it redraws the whole list and
        // scrolls to its end.
        mLiveChatAdapter.notifyDataSetChanged();
        mChatRecyclerView.scrollToPosition(mlist.size() - 1);
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }
}
