/*
 * Shared base for live-room screens: it keeps the screen on, darkens the status bar and switches
 * between portrait bars and immersive landscape, leaving the layout to the subclass's
 * setScreenStyle. It also receives SocketClient callbacks. Chat, room entry and portrait gifts are
 * reposted as JSON strings through EventUtils under string keys, while the player view shows
 * danmaku, landscape gifts and the anchor-left state. Dialogs that report show and hide through
 * the lifecycle listener are tracked in a set, so end-of-live and close events can dismiss them
 * all. onDestroy calls release, which frees the keyboard helper, the panels and the player, then
 * nulls them.
 */
package com.beltetix.phonelive.activity.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ConfigBean;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveDanMuBean;
import com.beltetix.common.bean.live.LiveEnterRoomBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.dialog.AbsDialogFragment;
import com.beltetix.common.socket.SocketChatUtil;
import com.beltetix.common.socket.SocketClient;
import com.beltetix.common.socket.SocketMessageListener;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.KeyBoardHeightUtil2;
import com.beltetix.common.utils.L;
import com.beltetix.common.utils.StatusBarUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.live.dialog.LiveShareDialogFragment;
import com.beltetix.live.utils.LiveDataMange;
import com.beltetix.live.views.LiveContributeViewHolder;
import com.beltetix.live.views.LiveWebViewHolder;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.LiveAbsActivity;
import com.beltetix.phonelive.viewholder.LiveViewPlayView;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播页面公共方法和逻辑
 */

public abstract class LiveActivity<V extends IBase.IView, P extends BasePresenter> extends
        LiveAbsActivity<V, P> implements
        SocketMessageListener,
        LiveShareDialogFragment.ActionListener,
        AbsDialogFragment.LifeCycleListener {

    /**
     * Room id: it is sent with every gift message, carried by the LIVE_CLOSE event and appended to
     * the share URL.
     */
    protected String liveId;
    protected String mCoinName;
    protected SocketClient mSocketClient;
    protected KeyBoardHeightUtil2 mKeyBoardHeightUtil;
    /**
     * Latch so the fake-fans request goes out on the first successful connect only; later
     * reconnects skip it.
     */
    private boolean mFirstConnectSocket;
    protected int mSocketUserType;
    protected LiveWebViewHolder mLiveLuckGiftTipViewHolder;
    protected LiveViewPlayView videoView;
    /**
     * Created in main(); the listener methods check for null so callbacks that arrive before then
     * are ignored.
     */
    private HashSet<DialogFragment> mDialogFragmentSet;
    protected LiveContributeViewHolder mLiveContributeViewHolder;


    @Override
    protected void main() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Stores the window's status bar color in a static shared field before it is overwritten
        // with black, so other code can read the earlier color.
        LiveDataMange.statusBarColor = getWindow().getStatusBarColor();
        StatusBarUtil.setStatusBarColor(this, R.color.black);
        mCoinName = CommonAppConfig.getInstance().getCoinName();
        mDialogFragmentSet = new HashSet<>();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The flags set in main() fit portrait only, so the bars are re-applied for the new
        // orientation on every configuration change.
        setSystemUIBar();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * True only for portrait; landscape and any undefined orientation both take the immersive
     * branch of setSystemUIBar.
     */
    protected boolean getScreenProfile() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void setSystemUIBar() {
        if (getScreenProfile()) {
            View decorView = getWindow().getDecorView();
            //竖屏状态
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            StatusBarUtil.setNavigationStatusColor(this, Color.WHITE);
            StatusBarUtil.setStatusBarColor(this, R.color.black);
            setScreenStyle(true);
        } else {
            // Landscape: the layout extends under the hidden status and navigation bars, and
            // IMMERSIVE_STICKY lets a swipe reveal them briefly before they hide again.
            View decorView = getWindow().getDecorView();
            //横屏状态，沉浸式全屏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            StatusBarUtil.setStatusBarColor(this, R.color.black);
            // 0 is a fully transparent color, so nothing is drawn behind the navigation bar.
            StatusBarUtil.setNavigationStatusColor(this, 0);
            setScreenStyle(false);
        }
    }

    /**
     * 设置全屏或者半屏样式
     */
    protected abstract void setScreenStyle(boolean isPortrait);

    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {
        // Being a set, a dialog shown twice is stored once and leaves with a single hide callback.
        if (mDialogFragmentSet != null && fragment != null) {
            mDialogFragmentSet.add(fragment);
        }
    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {
        if (mDialogFragmentSet != null && fragment != null) {
            mDialogFragmentSet.remove(fragment);
        }
    }

    public void hideDialogs() {
        if (mDialogFragmentSet != null) {
            // dismissAllowingStateLoss lets a socket callback close dialogs even after the
            // activity's state was saved, where a plain dismiss would throw. Entries leave the set
            // only through onDialogFragmentHide.
            for (DialogFragment fragment : mDialogFragmentSet) {
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onConnect(boolean successConnect) {
        ALog.i("onConnectS", "socket连接成功");
        // A failed connect (false) only logs; the latch stays unset so the next success still
        // sends the request.
        if (successConnect && !mFirstConnectSocket) {
            mFirstConnectSocket = true;
            SocketChatUtil.getFakeFans(mSocketClient);
        }
    }

    @Override
    public void onChat(LiveChatBean bean) {
        // Chat goes to the player as danmaku when a player exists, and is always posted as JSON
        // under RECEIVE_CHAT.
        if (videoView != null) {
            videoView.receiveDanmakuMessage(bean);
        }
        EventUtils.post("RECEIVE_CHAT", JsonUtil.toString(bean));
    }

    @Override
    public void onKick(String toUid) {
    }

    @Override
    public void onShutUp(String toUid, String content) {
    }

    @Override
    public void onSetAdmin(String toUid, int isAdmin) {
    }

    @Override
    public void onEnterRoom(LiveEnterRoomBean bean) {
        // Only the inner chat bean is posted, not the whole enter-room bean.
        EventUtils.post("USER_ENTER_ROOM", JsonUtil.toString(bean.getLiveChatBean()));
    }

    @Override
    public void onSendGift(LiveReceiveGiftBean bean) {
        ALog.i("onSendGifts", "收到礼物");
        // Portrait posts the gift for the portrait UI; landscape plays it on the player. In
        // landscape with no player the gift is dropped.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            EventUtils.post("SEND_GIFT", JsonUtil.toString(bean));
        } else if (videoView != null) {
            ALog.i("LiveReceiveGiftBean", "播放横屏礼物");
            videoView.showGiftMessage(bean);
        }
    }

    @Override
    public void onSendDanMu(LiveDanMuBean bean) {
    }

    @Override
    public void onLiveEnd() {
        // Posts the id first, then shows the anchor-left state and closes any open dialogs.
        EventUtils.post("LIVE_CLOSE", liveId);
        if (videoView != null) {
            videoView.showAnchorLeave();
        }
        hideDialogs();
    }

    @Override
    public void onAnchorInvalid() {
        hideDialogs();
    }

    @Override
    public void onSuperCloseLive() {
        hideDialogs();
    }

    @Override
    public void onDisConnect() {
    }

    /**
     * Only the bean's type is sent; the overload below takes the type directly.
     */
    public void sendGiftMessage(LiveGiftBean bean, String giftUid) {
        SocketChatUtil.sendGiftMessage(mSocketClient, bean.getType(), giftUid, liveId);
    }

    public void sendGiftMessage(int type, String giftUid) {
        SocketChatUtil.sendGiftMessage(mSocketClient, type, giftUid, liveId);
    }

    /**
     * 是否允许按返回键,先关闭正在显示的窗口
     */
    protected boolean canBackPressed() {
        // Each back press closes at most one panel, the contribute list first and then the
        // luck-gift tip; true only when neither is showing.
        if (mLiveContributeViewHolder != null && mLiveContributeViewHolder.isShowed()) {
            mLiveContributeViewHolder.hide();
            return false;
        }
        if (mLiveLuckGiftTipViewHolder != null && mLiveLuckGiftTipViewHolder.isShowed()) {
            mLiveLuckGiftTipViewHolder.hide();
            return false;
        }
        return true;
    }

    /**
     * 打开分享窗口
     */
    public void openShareWindow() {
        LiveShareDialogFragment liveShareDialogFragment = new LiveShareDialogFragment();
        // Registering as lifecycle listener puts the dialog into the tracked set, so hideDialogs
        // can close it.
        liveShareDialogFragment.setLifeCycleListener(this);
        liveShareDialogFragment.setActionListener(this);
        liveShareDialogFragment.show(getSupportFragmentManager(), "LiveShareDialogFragment");
    }

    @Override
    public void onItemClick(String content) {
        // Only the "link" item is handled; any other item does nothing here.
        if ("link".equals(content)) {
            copyLink();
        }
    }

    private void copyLink() {
        // Without a room id or a loaded config nothing is copied and no toast appears.
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        if (configBean == null) {
            return;
        }
        String wxLiveHost = configBean.getLiveWxShareUrl();
        // Plain concatenation with no separator: host "H" and id "123" give "H123", so the host
        // must already end with the id's prefix.
        String url = wxLiveHost + liveId;
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", url));
        ToastUtil.show(WordUtil.getString(R.string.copy_success));
    }

    @Override
    protected boolean isStatusBarWhite() {
        return true;
    }

    protected void release() {
        ALog.i("releaseS", "释放掉了");
        // Unregisters this activity from the default EventBus.
        EventBus.getDefault().unregister(this);
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.release();
        }
        if (mLiveContributeViewHolder != null) {
            mLiveContributeViewHolder.release();
        }
        if (mLiveLuckGiftTipViewHolder != null) {
            mLiveLuckGiftTipViewHolder.release();
        }
        if (videoView != null) {
            videoView.getVideoViewDeploy().release();
        }
        // Nulled so any later callback or back press skips these objects through its null check.
        mKeyBoardHeightUtil = null;
        mLiveContributeViewHolder = null;
        mLiveLuckGiftTipViewHolder = null;
        videoView = null;

        L.e("LiveActivity--------release------>");
    }

    @Override
    public void onDestroy() {
        // Releases the players and panels before the base class tears the activity down.
        release();
        super.onDestroy();
    }
}
