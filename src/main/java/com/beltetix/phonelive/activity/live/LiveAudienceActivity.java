/*
 * Shows a live room to a viewer: a video player on top, a tab pager below for chat, anchor info,
 * online users, guessing, gifts, analysis and a red-handsel page, and a bottom chat bar. On start
 * the activity asks the presenter for the viewer's room power (skipped for user status 10, which
 * is handled as a logged-out viewer). That sets the socket user type and builds the remaining
 * tabs, which in turn requests room info. Room info starts playback, opens the chat socket and
 * loads the history danmaku list. Gift sending, follow toggling, charging and admin changes come
 * back through the ILiveAudience view callbacks, and endPlay tears down the socket and player
 * once.
 */
package com.beltetix.phonelive.activity.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.HtmlConfig;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.RoomInfoBean;
import com.beltetix.common.bean.RoomPowerBean;
import com.beltetix.common.bean.SendGiftBean;
import com.beltetix.common.bean.UserBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.custom.MyViewPager;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.dialog.LiveChargeDialogFragment;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.mvp.contract.ILiveAudience;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.pay.PayCallback;
import com.beltetix.common.pay.PayPresenter;
import com.beltetix.common.socket.SocketChatUtil;
import com.beltetix.common.socket.SocketClient;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.DialogUitl;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.live.presenter.ILiveAudiencePresenter;
import com.beltetix.live.views.ChatBottomPorTraitView;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.activity.main.MyLevelActivity;
import com.beltetix.phonelive.activity.main.MyPayCoinActivity;
import com.beltetix.phonelive.fragment.AnalyseFragment;
import com.beltetix.phonelive.fragment.GuessingFragment;
import com.beltetix.phonelive.fragment.LiveAnchorFragment;
import com.beltetix.phonelive.fragment.LiveChatFragment;
import com.beltetix.phonelive.fragment.LiveGiftDialogFragment;
import com.beltetix.phonelive.fragment.LiveGiftFragment;
import com.beltetix.phonelive.fragment.LiveRedHandSelFragment;
import com.beltetix.phonelive.fragment.LiveUserMangeFragment;
import com.beltetix.phonelive.livedeploy.P2PVideoPlayDeploy;
import com.beltetix.phonelive.viewholder.LiveViewPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众看直播页面
 */
public class LiveAudienceActivity extends LiveActivity<ILiveAudience.IView, ILiveAudiencePresenter> implements View.OnClickListener, ILiveAudience.IView {


    /**
     * Local copy of the anchor's fan count, seeded from room info and moved by one on each follow
     * or unfollow so the button text stays current without reloading.
     */
    private int fansNumber;
    /**
     * Stream name from room info; it stays null until showRoomInfo runs, and openGiftWindow
     * refuses to open while it is empty.
     */
    private String mStream;
    private LiveChatFragment chatFragment;
    @BindView(R.id.viewPager)
    MyViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layoutBottomChat)
    ChatBottomPorTraitView layoutBottomChat;
    /**
     * Tab titles, index-aligned with fragmentList; index 2 is the online-users tab that only
     * managers may see.
     */
    private String[] tabs;
    /**
     * Pager pages in tab order: chat and anchor are added in main(), the other five in
     * addFragment(), so addFragment must run only once or pages would repeat.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private LiveAnchorFragment anchorFragment;
    private LiveGiftDialogFragment giftFragment;
    private AnalyseFragment analyseFragment;
    private GuessingFragment guessingFragment;
    /**
     * Gift type reported by the portrait gift dialog, read later in showSendGift; sends from the
     * landscape player leave it at its previous value (0 at first).
     */
    private int giftType;
    /**
     * Shared slot for the login prompt and the room-power dialogs; whichever was built last is the
     * one reused by the login checks.
     */
    private AlertDialog myDialog;
    private PayPresenter mPayPresenter;
    private AlertDialog playDialog;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.imgSign)
    ImageView imgSign;
    /**
     * Epoch seconds when playback started; 0 means playback never started, which onDestroy uses to
     * skip the watch-time task.
     */
    private long startWatchTime = 0;
    boolean isStartSlide;
    private String matchId = "";
    private InputMethodManager imm;
    /**
     * Requested start tab: "CHECK_CHAT" (the default), "CHECK_ANALYSE" or "CHECK_RED_HANDSEL".
     */
    private String tabPosition;
    private AlertDialog roomManageDialog;
    private String tabName;
    /**
     * Swipe direction worked out in onPageScrolled: true when the page offset shrank, meaning the
     * user is moving toward lower tab indexes.
     */
    boolean isLeft;
    private float offsetX;
    /**
     * Set by endPlay so the socket and player are released only once, even though exitLiveRoom can
     * run from both onBackPressed and onDestroy.
     */
    private boolean mEnd;

    /**
     * Presenter for this view, backed by an ApiModel built on the activity context.
     */
    @Override
    public ILiveAudiencePresenter createPresenter() {
        return new ILiveAudiencePresenter(this, new ApiModel(getContext()));
    }

    /**
     * Opens the room on its default chat tab.
     */
    public static void forward(Context activity, String liveId) {
        Intent intent = new Intent(activity, LiveAudienceActivity.class);
        intent.putExtra("liveId", liveId);
        activity.startActivity(intent);
    }

    /**
     * Opens the room on a named tab; only "CHECK_ANALYSE" and "CHECK_RED_HANDSEL" change the start
     * page, and any other value leaves the pager on its default page.
     */
    public static void forward(Context activity, String liveId, String tabPosition) {
        Intent intent = new Intent(activity, LiveAudienceActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("tabPosition", tabPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void main() {

        // Views are bound before super.main() and before the chat bar listener below is attached
        // to the bound layoutBottomChat.
        bind = ButterKnife.bind(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.main();
        videoView = (LiveViewPlayView) findViewById(R.id.videoView);
        // The player gets a P2P deploy here; later calls reach it through getVideoViewDeploy() for
        // the cover and release.
        videoView.addVideoViewDeploy(new P2PVideoPlayDeploy(this));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        liveId = getIntent().getStringExtra("liveId");
        ALog.i("mainSD", liveId);
        tabPosition = getIntent().getStringExtra("tabPosition");
        // A missing or empty extra falls back to the chat tab.
        if (TextUtils.isEmpty(tabPosition)) {
            tabPosition = "CHECK_CHAT";
        }
        chatFragment = new LiveChatFragment();
        fragmentList.add(chatFragment);
        anchorFragment = new LiveAnchorFragment();
        fragmentList.add(anchorFragment);

        // The presenter needs the room id before any room request below is made.
        getPresenter().setLiveUid(liveId);

        layoutBottomChat.setOnChatBottomClickListener(new ChatBottomPorTraitView.OnChatBottomClickListener() {
            @Override
            public void Onclick(int action) {
                // 1: 发送聊天消息
                if (action == 1) {
                    // Status 10 gets the login prompt instead of sending; the dialog is built once
                    // and reused.
                    if (CommonAppConfig.getInstance().getUserStatus() == 10) {
                        if (myDialog == null) {
                            myDialog = new AlertDialog(LiveAudienceActivity.this).builder();
                            myDialog.setGone()
                                    .setTitle(getString(R.string.dialog_tip))
                                    .setMsg(getString(R.string.login_hint))
                                    .setNegativeButton(getString(R.string.cancel), null)
                                    .setPositiveButton(getString(R.string.login_immediately_login), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LoginActivity.forward2(getContext());
                                        }
                                    });
                        }
                        myDialog.show();

                    } else {
                        // The daily chat task request runs before the empty-content check, so it
                        // fires even when the typed text is empty, as long as the task is not yet
                        // marked done.
                        if (!CommonAppConfig.getInstance().getTaskState("chat_with")) {
                            getPresenter().doEverydayChatTask("chat_with", liveId, layoutBottomChat.getChatContent());
                        }//聊天完成任务
                        if (layoutBottomChat.getChatContent().equals("")) {
                            return;
                        }
                        getPresenter().sendChatMessage(layoutBottomChat.getChatContent());
                        imm.hideSoftInputFromWindow(layoutBottomChat.getWindowToken(), 0);
                    }
                }
            }

            // Scrolls chat to the newest message when the keyboard opens so the last lines are not
            // hidden.
            @Override
            public void onKeyBoardChanged(boolean isShow) {
                if (isShow) {
                    chatFragment.chatSlideBottom();
                }
            }
        });


        // Status-10 viewers skip the room-power request: they get socket type 30 and the tabs
        // right away; other viewers get tabs only after showRoomPower answers.
        if (CommonAppConfig.getInstance().getUserStatus() == 10) {
            mSocketUserType = 30;
            getPresenter().setSocketUserType(mSocketUserType);
            addFragment();
        } else {
            getPresenter().getRoomPower(liveId);
        }
        // The gift list is fetched for every viewer; showGiftList caches it as JSON for the
        // landscape gift panel.
        getPresenter().getGiftList();
    }

    /**
     * Builds the remaining five pages in the same order as tabs, wires the tab layout, chooses the
     * start page and finally asks for room info; showRoomInfo depends on guessingFragment and
     * analyseFragment created here.
     */
    private void addFragment() {
        tabs = new String[]{getString(R.string.chat), getString(R.string.live_anchor), getString(R.string.online_users), getString(R.string.guess_game), getString(R.string.live_user_home_con), getString(R.string.analyse), getString(R.string.red_hand_sel)};
        fragmentList.add(LiveUserMangeFragment.newInstance(liveId));
        // mStream is still null at this point; showRoomInfo later passes the real stream to
        // getGuessingList.
        guessingFragment = GuessingFragment.newInstance(liveId, mStream);
        fragmentList.add(guessingFragment);
        fragmentList.add(LiveGiftFragment.newInstance(liveId));
        analyseFragment = new AnalyseFragment();
        fragmentList.add(analyseFragment);
        fragmentList.add(LiveRedHandSelFragment.newInstance(liveId));
        // The follow button stays disabled until showRoomInfo has set its Boolean tag, because
        // onClick casts that tag.
        tvFans.setEnabled(false);
        new TabLayoutHelp(this, tabLayout, tabs)
                .setChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float offSet, int offSetPx) {
                        // Compares the new offset with the last one: going from 0.6 to 0.4 gives
                        // 0.2 > 0, so isLeft becomes true.
                        isLeft = offsetX - offSet > 0;
                        offsetX = offSet;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        String tabTitle = tabs[position];
                        // The chat bar is shown only on the chat and online-users tabs.
                        if (tabTitle.equals(getString(R.string.online_users)) || tabTitle.equals(getString(R.string.chat))) {
                            layoutBottomChat.setVisibility(View.VISIBLE);
                        } else {
                            layoutBottomChat.setVisibility(View.GONE);
                        }
                        // 非管理员跳过在线用户页
                        if(mSocketUserType != 40 && position == 2){
                            if (isLeft) {
                                mViewPager.setCurrentItem(1);
                                tabLayout.getTabAt(1).select();
                            } else {
                                mViewPager.setCurrentItem(3);
                                tabLayout.getTabAt(3).select();
                            }
                        }else {
                            mViewPager.setCurrentItem(position);
                            tabLayout.getTabAt(position).select();
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setChangeCheckedStyle(true)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle7())
                .bingViewPage(mViewPager, getSupportFragmentManager(), fragmentList);
        // Maps the requested tab to its title, then finds that title's index; an unknown value
        // leaves tabName null, no title matches and the pager keeps its default page.
        if (!tabPosition.equals("CHECK_CHAT")) {
            if (tabPosition.equals("CHECK_ANALYSE")) {
                tabName = getString(R.string.analyse);
            }
            if (tabPosition.equals("CHECK_RED_HANDSEL")) {
                tabName = getString(R.string.red_hand_sel);
            }
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i].equals(tabName)) {
                    mViewPager.setCurrentItem(i);
                }
            }
        } else {
            mViewPager.setCurrentItem(0);
        }
        // Hides the third tab view (online users) for anyone whose socket user type is not 40;
        // onSetAdmin toggles the same child later.
        if (mSocketUserType != 40) {
            ViewGroup mTabStrip = (ViewGroup) tabLayout.getChildAt(0);
            mTabStrip.getChildAt(2).setVisibility(View.GONE);
        }
        // Room info is requested only after the pages exist, since its handler writes into them.
        getPresenter().getRoomInfo(liveId);
        getPresenter().getHotWordList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press above the chat bar resets that bar; the event is still passed on in every case.
        if (ev.getY() < layoutBottomChat.getTop() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            layoutBottomChat.resetView();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts the stream, sets cover and title, records the start time in seconds for the
     * watch-time task, and handles the landscape player's chat and gift controls.
     */
    private void startVideoPlay(String pullUrl, String coverUrl, String title) {
        videoView.startVideoPlay(pullUrl);
        videoView.getVideoViewDeploy().setCover(coverUrl);
        videoView.setTitle(title);
        startWatchTime = System.currentTimeMillis() / 1000;
        videoView.setOnclickBottomViewListener(new LiveViewPlayView.OnclickBottomViewListener() {
            @Override
            public void Onclick(View v) {
                if (v.getId() == R.id.btSendChat) {//发送聊天
                    // Landscape chat sends only non-empty text, then clears the box and hides the
                    // keyboard.
                    if (!videoView.edChat.getText().toString().equals("")) {
                        getPresenter().doEverydayChatTask("chat_with", liveId, videoView.edChat.getText().toString());
                        getPresenter().sendChatMessage(videoView.edChat.getText().toString());
                        videoView.edChat.getText().clear();
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } else if (v.getId() == R.id.imgGift) {
                    // The gift panel is filled from the JSON cached by showGiftList, with the
                    // cached user's ball and coin balances; nothing is shown while that cache is
                    // empty.
                    if (!TextUtils.isEmpty(CommonAppConfig.getInstance().getGiftListJson())) {
                        List<LiveGiftBean> giftList = JSON.parseArray(CommonAppConfig.getInstance().getGiftListJson(), LiveGiftBean.class);
                        videoView.setGiftList(giftList, CommonAppConfig.getInstance().getUserBean().getBall(), CommonAppConfig.getInstance().getUserBean().getCoin());
                    }
                }
                // Checked separately from the branches above; the chosen count string is passed
                // through Integer.parseInt.
                if (v.getId() == R.id.btn_send) {
                    getPresenter().sendGift(liveId, videoView.getLiveGiftBean().getId().toString(),Integer.parseInt(videoView.getCount()), videoView.getLiveGiftBean().getGiftname());
                }
            }
        });

    }


    @Override
    public void openGiftWindow() {
        // Without a room id and a stream from room info the dialog would lack its arguments, so
        // nothing opens.
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(mStream)) {
            return;
        }
        // The dialog fragment is created once and shown again on later taps, keeping its listener
        // and arguments.
        if (giftFragment == null) {
            giftFragment = new LiveGiftDialogFragment();
            giftFragment.setLifeCycleListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("liveUid", liveId);
            bundle.putString("liveStream", mStream);
            giftFragment.setArguments(bundle);
            giftFragment.setOnclickSendGiftListener(new LiveGiftDialogFragment.OnclickSendGiftListener() {
                @Override
                public void onSendGift(String id, int count, int type, String giftName) {
                    // The type is kept for showSendGift, which sends the gift socket message after
                    // the server answers.
                    giftType = type;
                    getPresenter().sendGift(liveId, id, count, giftName);
                }
            });
        }
        giftFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LiveGiftDialogFragment");

    }

    @Override
    public void showGiftList(List<LiveGiftBean> list) {
        // Stores the list as JSON in the shared config for the landscape gift panel.
        CommonAppConfig.getInstance().setGiftListJson(JsonUtil.toString(list));
    }

    @Override
    public void showRoomInfo(RoomInfoBean bean) {
        // An islive of 0 shows the anchor-left view instead of playing.
        if (bean.getIslive() == 0) {
            videoView.showAnchorLeave();
        } else {
            startVideoPlay(bean.getPull_url(), bean.getCover_url(), bean.getTitle());
        }
        fansNumber = bean.getUser().getFans();
        mStream = bean.getStream();
        guessingFragment.getGuessingList(liveId, mStream);
        tvFans.setEnabled(true);
        // The socket is created here, after the stream is known, and handed to the presenter
        // before connect so chat sends go through it.
        mSocketClient = new SocketClient(SocketChatUtil.socketChatUrl, this);
        getPresenter().setSocketClient(mSocketClient);
        mSocketClient.connect(liveId, mStream);
        // A relation flag of 0 means not followed; any other value is shown as followed.
        if (bean.getUser().get__relation().getFlag() == 0) {
            setFollowStyle(false, fansNumber);
        } else {
            setFollowStyle(true, fansNumber);
        }
        anchorFragment.setAudienceInfo(bean);
        getPresenter().getHistoryDanmakuList(liveId);
        // The analysis page loads the analysis URL with the room's match id appended.
        analyseFragment.loadWeb(HtmlConfig.ANALYSE + bean.getMatch_id());
    }

    /**
     * Updates the anchor page count and the follow button; the Boolean tag written here is what
     * onClick reads to choose follow or unfollow.
     */
    private void setFollowStyle(boolean isFollowed, int fans) {
        anchorFragment.setFollowNumber(Integer.toString(fans));
        if (isFollowed) {
            tvFans.setTag(true);
            tvFans.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            tvFans.setBackground(getContext().getDrawable(R.mipmap.live_follow));
            tvFans.setText(getString(R.string.following) + fans);
        } else {
            tvFans.setTag(false);
            tvFans.setTextColor(getContext().getResources().getColor(R.color.white));
            tvFans.setBackground(getContext().getDrawable(R.mipmap.live_not_follow));
            tvFans.setText(" +" + getString(R.string.follow) + fans);
        }
    }

    /**
     * Called after the follow request succeeds: a count of 120 becomes 121 on follow or 119 on
     * unfollow, and the first follow also triggers the subscribe task when it is not done.
     */
    @Override
    public void setFollowState(boolean isFollow) {
        if (isFollow) {
            fansNumber++;
            if (!CommonAppConfig.getInstance().getTaskState("subscribe_anchor")) {
                getPresenter().doSprogTask("subscribe_anchor");
            }
        } else {
            fansNumber--;
        }
        // Other screens listening for this event can refresh their follow state.
        EventUtils.post("FOLLOW_ANCHAOR");
        setFollowStyle(isFollow, fansNumber);
    }

    /**
     * Posts a user-info refresh only when the task request reports completion.
     */
    @Override
    public void showTaskState(boolean isTask) {
        if (isTask) {
            EventUtils.post("CHANGE_USER_INFO");
        }
    }

    @Override
    public void showRoomPower(RoomPowerBean bean) {
        // A "disabled" value for kick or blacklist shows a dialog whose only button closes the
        // room.
        if (bean.getKick().equals("disabled") || bean.getBlacklist().equals("disabled")) {
            myDialog = new AlertDialog(this).builder();
            myDialog.setGone()
                    .setTitle(getString(R.string.dialog_tip))
                    .setMsg(getString(R.string.live_you_are_kick_out))
                    .setSingleConstraint()
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            myDialog.show();
        }
        // A viewer whose uid equals the room id gets a dialog that closes the room on confirm.
        if (liveId.equals(CommonAppConfig.getInstance().getUid())) {
            myDialog = new AlertDialog(this).builder();
            myDialog.setGone()
                    .setTitle(getString(R.string.dialog_tip))
                    .setMsg(getString(R.string.anchor_not_enter_room))
                    .setSingleConstraint()
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            myDialog.show();
        }
        // "allow" for manager gives socket type 40, anything else 30; the presenter gets the same
        // value, and addFragment then uses it to hide or show the online-users tab.
        mSocketUserType = bean.getManager().equals("allow") ? 40 : 30;
        getPresenter().setSocketUserType(!bean.getManager().equals("allow") ? 30 : 40);
        addFragment();
    }

    /**
     * The same hot words feed both the portrait chat bar and the landscape player.
     */
    @Override
    public void showHotWordList(List<String> list) {
        layoutBottomChat.setListHotWord(list);
        videoView.setListHotWords(list);
    }

    /**
     * Runs after the server accepts a gift: it updates the cached balances, sends the gift socket
     * message and a chat line, then updates whichever gift UI matches the orientation.
     */
    @Override
    public void showSendGift(SendGiftBean bean, int giftCount, String giftName) {
        layoutBottomChat.resetView();
        UserBean userBean = CommonAppConfig.getInstance().getUserBean();
        // The cached user bean gets the new balances so later gift panels read current values.
        userBean.setBall(bean.getBall());
        userBean.setCoin(bean.getCoin());
        CommonAppConfig.getInstance().setUserBean(userBean);
        sendGiftMessage(giftType, bean.getGifttoken());
        StringBuffer msg = new StringBuffer();
        // Builds the chat line as prefix, space, gift name, "x", count; a gift named Rose sent 3
        // times ends in "Rosex3".
        msg.append(getContext().getString(R.string.presented_a_gift)).append(" ").append(giftName).append("x").append(giftCount);
        getPresenter().sendChatMessage(msg.toString());
        // Portrait uses the gift dialog, landscape the player's gift panel; both get the new
        // balances and are closed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (giftFragment != null) {
                giftFragment.updateData(bean.getBall(), bean.getCoin());
                giftFragment.dismiss();
            }
        } else {
            videoView.setCoinAndBall(bean.getBall(), bean.getCoin());
            videoView.hindLayoutGift();

        }
        EventUtils.post("CHANGE_USER_INFO");
    }

    @Override
    public void showNotCoin() {
        // The not-enough-coin dialog is built once; its charge button opens the coin purchase page
        // and its tasks button opens the level page, and both close the gift dialog.
        if (playDialog == null) {
            playDialog = new AlertDialog(this).builder();
            playDialog.setGone()
                    .setTitle(getString(R.string.dialog_tip))
                    .setMsg(getString(R.string.coin_not))
                    .setNegativeButton(getString(R.string.charge), R.color.color_269eff, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LiveAudienceActivity.this, MyPayCoinActivity.class));
                            if (giftFragment != null) {
                                giftFragment.dismiss();
                            }
                        }
                    })
                    .setPositiveButton(getString(R.string.do_tasks), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a UserInfoBean from the cached user for the level page; note
                            // the level icon is taken from getLiveUrl().
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.setUser_nicename(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
                            userInfoBean.setAvatar(CommonAppConfig.getInstance().getUserBean().getAvatar());
                            userInfoBean.setLevel(CommonAppConfig.getInstance().getUserBean().getLevel());
                            userInfoBean.setLevel_icon(CommonAppConfig.getInstance().getUserBean().getLiveUrl());
                            userInfoBean.getInfo().setSignature(CommonAppConfig.getInstance().getUserBean().getSignature());
                            MyLevelActivity.forward(getContext(), userInfoBean);
                            if (giftFragment != null) {
                                giftFragment.dismiss();
                            }
                        }
                    }).setNotBg();
        }
        playDialog.show();

    }

    //结束放映
    private void endPlay() {
        // The mEnd flag makes this run once: later calls return at once.
        if (mEnd) {
            return;
        }
        mEnd = true;
        if (mSocketClient != null) {  // 中断socket
            mSocketClient.disConnect();
        }
        // Cleared so the presenter callbacks and a repeat call see no socket.
        mSocketClient = null;
        if (videoView != null) {
            videoView.getVideoViewDeploy().release();
            videoView.showAnchorLeave();
        }
        release();
    }

    /**
     * Maps the presenter's loading state to the shared progress view.
     */
    @Override
    public void showLoading(boolean isLoading) {
        loadingProgress(isLoading);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getScreenProfile() true is treated as portrait here, matching onKeyDown, which forces
        // portrait when it is false; portrait brings back the chat bar and refreshes the list to
        // the bottom.
        if (getScreenProfile()) {
            layoutBottomChat.setVisibility(View.VISIBLE);
            if (chatFragment != null) {
                chatFragment.refreshList();
                chatFragment.chatSlideBottom();
            }
        } else {
            layoutBottomChat.setVisibility(View.GONE);
        }
    }

    /**
     * The follow button shows only in portrait.
     */
    @Override
    protected void setScreenStyle(boolean isPortrait) {
        if (isPortrait) {
            tvFans.setVisibility(View.VISIBLE);
        } else {
            tvFans.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the charge presenter and clears it, so the charge dialog's success callback, which
     * null-checks it, does nothing afterwards.
     */
    @Override
    public void release() {
        if (mPayPresenter != null) {
            mPayPresenter.release();
        }
        mPayPresenter = null;
        super.release();
    }

    @Override
    public void onLiveEnd() {
        super.onLiveEnd();
    }

    /**
     * Leaves only when the kicked id is this user's uid; kicks of others are ignored here.
     */
    @Override
    public void onKick(String toid) {
        if (!TextUtils.isEmpty(toid)) {
            if (toid.equals(CommonAppConfig.getInstance().getUid())) {
                ToastUtil.show(WordUtil.getString(R.string.live_kicked_2));
                finish();
            }
        }
    }

    /**
     * Back in landscape switches to portrait, back in portrait finishes; volume keys adjust the
     * music stream with the system volume UI. The method returns true for every key, so all
     * key-down events stop here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (!getScreenProfile()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }


            }
            break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                //调高声音
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //调低声音
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return true;
    }


    /**
     * Shows the mute notice only when it targets this user's uid.
     */
    @Override
    public void onShutUp(String toid, String content) {
        if (!TextUtils.isEmpty(toid)) {
            if (toid.equals(CommonAppConfig.getInstance().getUid())) {
                DialogUitl.showSimpleTipDialog(mContext, content);
            }
        }
    }

    /**
     * Before the room has ended the superclass may block leaving; once mEnd is set the exit always
     * goes through.
     */
    @Override
    public void onBackPressed() {
        if (!mEnd) {
            if (!canBackPressed()) {
                return;
            }
        }
        exitLiveRoom();
    }

    /**
     * Tears down playback, then closes the activity.
     */
    public void exitLiveRoom() {
        endPlay();
        LiveAudienceActivity.this.finish();
    }

    /**
     * The pay presenter is created once with the charge order services and callback URL and reused
     * by every charge dialog opened afterwards.
     */
    public void openChargeWindow() {
        if (mPayPresenter == null) {
            mPayPresenter = new PayPresenter(this);
            mPayPresenter.setServiceNameAli("Charge.getAliOrder");
            mPayPresenter.setServiceNameWx("Charge.getWxOrder");
            mPayPresenter.setAliCallbackUrl(HtmlConfig.ALI_PAY_COIN_URL);
            mPayPresenter.setPayCallback(new PayCallback() {
                @Override
                public void onSuccess() {
                    // Checks the pay result only while the presenter still exists, since release()
                    // may have cleared it.
                    if (mPayPresenter != null) {
                        mPayPresenter.checkPayResult();
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
        LiveChargeDialogFragment chargeDialogFragment = new LiveChargeDialogFragment();
        chargeDialogFragment.setLifeCycleListener(this);
        chargeDialogFragment.setPayPresenter(mPayPresenter);
        chargeDialogFragment.show(getSupportFragmentManager(), "ChatChargeDialogFragment");
    }

    @OnClick({R.id.imgGift, R.id.tvFans, R.id.imgSign})
    @Override
    public void onClick(View v) {
        // For status 10 the three buttons show the login prompt instead of acting; the check uses
        // equals(10), so the status value is boxed here.
        if ((v.getId() == R.id.imgGift || v.getId() == R.id.tvFans || v.getId() == R.id.imgSign) && CommonAppConfig.getInstance().getUserStatus().equals(10)) {
            if (myDialog == null) {
                myDialog = new AlertDialog(this).builder();
                myDialog.setGone()
                        .setTitle(getString(R.string.dialog_tip))
                        .setMsg(getString(R.string.login_hint))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.login_immediately_login), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginActivity.forward2(getContext());
                            }
                        });
            }
            myDialog.show();
        } else {
            if (v.getId() == R.id.imgGift) {
                openGiftWindow();
            } else if (v.getId() == R.id.tvFans) {
                // The tag set by setFollowStyle holds the current state; the request asks for the
                // opposite.
                boolean isFollowed = (boolean) tvFans.getTag();
                getPresenter().setFollow(liveId, !isFollowed);
            } else if (v.getId() == R.id.imgSign) {
                // The sign-in event is posted only when the sign info has come and signDay is not 1.
                if (CommonAppConfig.getInstance().getUserSignInfo() != null && CommonAppConfig.getInstance().getUserSignInfo().getSignDay() != 1) {
                    EventUtils.post("SIGN");
                }
            }
        }
    }


    /**
     * Posts the watch task only after more than 600 seconds of playback: start 1000 and now 1700
     * gives 700, which qualifies; then exits the room, where endPlay's flag stops a second
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startWatchTime > 0 && (System.currentTimeMillis() / 1000) - startWatchTime > 600 && !CommonAppConfig.getInstance().getTaskState("look_live")) {
            EventUtils.post("TASK_UPDATE", "look_live");
        }
        exitLiveRoom();
    }

    /**
     * Feeds the history to the player's danmaku and converts each entry into a chat bean, posting
     * the whole list as JSON for the chat page.
     */
    @Override
    public void showHistoryDanmakuList(List<DanmakuBean> list) {
        videoView.addDanmakuData(list);
        List<LiveChatBean> listChat = new ArrayList<>();
        for (DanmakuBean danmaku : list) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setContent(danmaku.getContent());
            liveChatBean.setId(danmaku.getUid());
            liveChatBean.setUserNiceName(danmaku.getNick_name());
            // user_type 40 marks a manager. All of these numeric strings must parse, or
            // Integer.parseInt throws and the history is dropped.
            liveChatBean.setManager(Integer.parseInt(danmaku.getUser_type()) == 40);
            liveChatBean.setLevel(Integer.parseInt(danmaku.getLevel()));
            liveChatBean.setType(Integer.parseInt(danmaku.getMsg_type()));
            liveChatBean.setUserType(Integer.parseInt(danmaku.getUser_type()));
            listChat.add(liveChatBean);
        }
        EventUtils.post("RECEIVE_HiSTORY_CHAT", JsonUtil.toString(listChat));
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    /**
     * Acts only when this user is the one promoted or demoted: the dialog is built once, retitled
     * each time, and the online-users tab is shown for type 40 or hidden for type 30.
     */
    @Override
    public void onSetAdmin(String touid, int isAdmin) {
        super.onSetAdmin(touid, isAdmin);
        if (!TextUtils.isEmpty(touid)) {
            if (touid.equals(CommonAppConfig.getInstance().getUid())) {
                EventUtils.post("FOLLOW_ANCHAOR");
                if (roomManageDialog == null) {
                    roomManageDialog = new AlertDialog(LiveAudienceActivity.this).builder();
                    roomManageDialog.setGone()
                            .setTitle(getString(R.string.dialog_tip))
                            .setSingleConstraint()
                            .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    roomManageDialog.dismiss();
                                }
                            });
                }
                if (isAdmin == 1) {
                    roomManageDialog.setTitle(getString(R.string.your_set_room_manage));
                    mSocketUserType = 40;
                    ViewGroup mTabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    mTabStrip.getChildAt(2).setVisibility(View.VISIBLE);
                } else {
                    roomManageDialog.setTitle(getString(R.string.your_room_manage_cancel));

                    mSocketUserType = 30;
                    ViewGroup mTabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    mTabStrip.getChildAt(2).setVisibility(View.GONE);

                }
                // The presenter receives the new type so later socket messages carry it.
                getPresenter().setSocketUserType(mSocketUserType);
                roomManageDialog.show();

            }
        }
    }

    /**
     * Layout that holds the player, tab layout, pager, chat bar and follow button bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_audience;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg, String code) {

    }
}
