/*
 * Exercises LiveAudienceActivity and its fragments end to end: the room and player, chat, gifts,
 * following, manager tools, rankings, bets, analysis pages, sign-in and sheets. Each test logs a
 * user in, opens a room through open(), acts on views, then waits with Host.await until the screen
 * or the backend's JSON db shows the result. setUp snapshots the db and restore writes its
 * top-level keys back, after disconnecting member sockets and destroying screens. Every db access
 * here holds the backend's monitor. Member collects what a second socket in the room receives as
 * strings the tests search.
 */
package com.beltetix.phonelive;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.GuessAnteBean;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.bean.live.LiveDanMuBean;
import com.beltetix.common.bean.live.LiveEnterRoomBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.socket.SocketChatUtil;
import com.beltetix.common.socket.SocketClient;
import com.beltetix.common.socket.SocketMessageListener;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.MyPayCoinActivity;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.fragment.AnalyseDataFragment;
import com.beltetix.phonelive.fragment.AnalyseFragment;
import com.beltetix.phonelive.fragment.GuessingFragment;
import com.beltetix.phonelive.fragment.LiveAnchorFragment;
import com.beltetix.phonelive.fragment.LiveChatFragment;
import com.beltetix.phonelive.fragment.LiveGiftFragment;
import com.beltetix.phonelive.fragment.LiveRedHandSelFragment;
import com.beltetix.phonelive.fragment.LiveUserMangeFragment;
import com.beltetix.phonelive.livedeploy.P2PVideoPlayDeploy;
import com.beltetix.phonelive.viewholder.LiveViewPlayView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room against the backend and chat stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Host.backend();
    /**
     * Every controller opened here, so restore can tear down those a test left alive.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Sockets opened by member(); restore disconnects them before the screens go.
     */
    private final List<SocketClient> clients = new ArrayList<>();
    /**
     * Deep copy of the db taken before the test; restore puts its top-level values back.
     */
    private JsonObject saved;

    @Before
    public void setUp() {
        // The db is read and changed under the backend's monitor throughout this class, so the
        // snapshot sees no half-written state.
        synchronized (backend) {
            saved = backend.db.deepCopy();
            // Points the chat utility at the chat server from the db's site_live config, the
            // address member sockets connect to as well.
            SocketChatUtil.socketChatUrl = backend.db.getAsJsonObject("config").getAsJsonObject("site_live").get("chatserver").getAsString();
        }
    }

    @After
    public void restore() {
        // Disconnecting first stops member callbacks from arriving while screens are torn down.
        for (SocketClient c : clients) c.disConnect();
        // Skips screens a test already destroyed, as aClosedRoomsChatPageTakesNoMoreEvents and the
        // sign-in test do.
        for (ActivityController<?> c : screens) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        backend.offline = false;
        synchronized (backend) {
            // Each snapshot key is replaced with its saved value, undoing test edits to users,
            // rooms, quizzes and gift logs.
            for (String k : saved.keySet()) backend.db.add(k, saved.get(k));
        }
    }

    @Test
    public void enteringShowsTheRoomPlaysTheStreamAndBringsTheHistory() throws Exception {
        Session.login("13800138000");
        LiveAudienceActivity a = open("1001", null).get();
        TextView fans = a.findViewById(R.id.tvFans);
        // Expected text is the following label plus fans(1001), the number of db users whose
        // follows array holds 1001.
        assertTrue(Host.await(() -> fans.getText().toString().equals(a.getString(R.string.following) + fans(1001)), 10000));
        assertTrue(Host.await(() -> playing(a), 10000));
        View chat = a.findViewById(R.id.chat_recyclerView);
        // The room holds the history until the next chat line, so the line goes once it is there.
        LiveChatFragment room = fragment(a, LiveChatFragment.class);
        // The await passes on either state, so the test holds whether the history is still held in
        // the private listHistory field or already shown.
        assertTrue(Host.await(() -> ReflectionHelpers.getField(room, "listHistory") != null || texts(chat).contains("欢迎来到直播间"), 10000));
        // Sending a line releases the held history, so both the new line and the history line must
        // appear together.
        say(a, "大家好");
        assertTrue(Host.await(() -> texts(chat).contains("大家好") && texts(chat).contains("欢迎来到直播间"), 10000));
        assertTrue(texts(fragment(a, LiveAnchorFragment.class).getView()).contains("球哥解说"));
    }

    @Test
    public void aClosedRoomsChatPageTakesNoMoreEvents() throws Exception {
        Session.login("13800138000");
        ActivityController<LiveAudienceActivity> c = open("1001", null);
        LiveChatFragment chat = fragment(c.get(), LiveChatFragment.class);
        c.pause().stop().destroy();
        // After destroy the chat page must have unregistered from the default EventBus, so later
        // events do not reach it.
        assertFalse(EventBus.getDefault().isRegistered(chat));
    }

    @Test
    public void aKickedUserIsRefusedAndARoomWithoutItsAnchorShowsTheLeaveScreen() throws Exception {
        Session.login("13800138002");
        // Puts uid 2003, the account tied to that login, in room 1001's kick list before entering,
        // so the room refuses it.
        addTo(backend.find("rooms", "uid", 1001), "kick", 2003);
        LiveAudienceActivity a = open("1001", null).get();
        assertTrue(Host.await(() -> dialog(a.getString(R.string.live_you_are_kick_out)) != null, 10000));
        // Confirming the kick dialog must finish the screen.
        dialog(a.getString(R.string.live_you_are_kick_out)).findViewById(R.id.btnPos).performClick();
        assertTrue(a.isFinishing());
        LiveAudienceActivity away = open("1006", null).get();
        // Room 1006 is one whose anchor is away; the AnchorLeaveFragment tag marks the leave
        // screen.
        assertTrue(Host.await(() -> away.getSupportFragmentManager().findFragmentByTag("AnchorLeaveFragment") != null, 10000));
    }

    @Test
    public void aFailedRoomPowerRequestIsNotSentWithoutEnd() throws Exception {
        Session.login("13800138000");
        // The backend's private MockWebServer, read by reflection to inspect what the app sent.
        MockWebServer server = ReflectionHelpers.getField(backend, "server");
        backend.offline = true;
        // Built directly instead of with open(), since open() asserts that all seven tabs appear,
        // which an offline start need not do.
        screens.add(Robolectric.buildActivity(LiveAudienceActivity.class, new Intent(app, LiveAudienceActivity.class).putExtra("liveId", "1001")).setup());
        // After 2 s offline, the following loop drains every request recorded so far; a zero
        // timeout returns null at once once the queue is empty.
        Host.await(() -> false, 2000);
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) ;
        Host.await(() -> false, 1000);
        int sent = 0;
        // Counts only check-permission requests made in the next second; a failed one must not be
        // sent again and again.
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) if (r.getPath().contains("check-permission")) sent++;
        assertEquals(0, sent);
    }

    @Test
    public void thePlayerPausesGoesFullScreenTogglesTheBarrageAndRefreshesAfterAnError() throws Exception {
        Session.login("13800138000");
        ActivityController<LiveAudienceActivity> c = open("1002", null);
        LiveAudienceActivity a = c.get();
        // playing() is true once the load-state layout is gone.
        assertTrue(Host.await(() -> playing(a), 10000));
        ImageView play = a.findViewById(R.id.imgPlaySwitch);
        // Each tap swaps the play switch icon between the play and stop resources.
        play.performClick();
        assertEquals(R.mipmap.live_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.mipmap.live_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        // A concurrent list, since Host.await reads it while the listener appends the text of each
        // view added to the barrage layer.
        List<String> barrage = new CopyOnWriteArrayList<>();
        ((ViewGroup) a.findViewById(R.id.flDanmaku)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                barrage.add(((TextView) child).getText().toString());
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The first tap turns the barrage on, so the next line shows there; the second tap turns
        // it off.
        a.findViewById(R.id.imgBarrage).performClick();
        say(a, "好球");
        assertTrue(Host.await(() -> barrage.contains("好球"), 10000));
        a.findViewById(R.id.imgBarrage).performClick();
        say(a, "再来一个");
        assertTrue(Host.await(() -> texts(a.findViewById(R.id.chat_recyclerView)).contains("再来一个"), 10000));
        // With the barrage off, the line reaches the chat list but never the barrage layer.
        assertFalse(barrage.contains("再来一个"));

        a.findViewById(R.id.imgFull).performClick();
        // Full screen only requests landscape; rotate() then applies the landscape configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        rotate(c, "land");
        // The fans button is hidden in landscape.
        assertEquals(View.GONE, a.findViewById(R.id.tvFans).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Both the active network and the backend are removed, so a refresh fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        backend.offline = true;
        LiveViewPlayView video = a.findViewById(R.id.videoView);
        // A refresh with no network shows the error state with its refresh text and back arrow.
        video.findViewById(R.id.imgLiveRefresh).performClick();
        assertTrue(Host.await(() -> a.findViewById(R.id.tvRefresh) != null && a.findViewById(R.id.tvRefresh).isShown(), 10000));
        assertTrue(a.findViewById(R.id.imgStateBack) != null && a.findViewById(R.id.imgStateBack).isShown());
        a.findViewById(R.id.tvRefresh).performClick();
        // Tapping refresh while still without network only toasts network_error.
        assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The saved network info is put back and the backend brought online, so the next tap must
        // resume play.
        shadowOf(cm).setActiveNetworkInfo(network);
        backend.offline = false;
        a.findViewById(R.id.tvRefresh).performClick();
        assertTrue(Host.await(() -> playing(a), 10000));
        // Back in landscape returns to portrait; the asserts show it does not finish the room.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        rotate(c, "port");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvFans).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theLandscapeBarRisesAboveEachKeyboardAndASwitchedPlayerSitsUnderTheBars() throws Exception {
        Session.login("13800138000");
        ActivityController<LiveAudienceActivity> c = open("1002", null);
        LiveAudienceActivity a = c.get();
        assertTrue(Host.await(() -> playing(a), 10000));
        a.findViewById(R.id.imgFull).performClick();
        rotate(c, "land");
        LiveViewPlayView video = a.findViewById(R.id.videoView);
        ViewGroup.MarginLayoutParams bar = (ViewGroup.MarginLayoutParams) video.findViewById(R.id.lineBottomSet).getLayoutParams();
        // Each keyboard height becomes the landscape bar's bottom margin: 600, then 0 when it
        // closes, then 700 for a second keyboard.
        video.onKeyBoardHeightChanged(0, 600);
        assertTrue(Host.await(() -> bar.bottomMargin == 600, 2000));
        video.onKeyBoardHeightChanged(0, 0);
        assertTrue(Host.await(() -> bar.bottomMargin == 0, 2000));
        video.onKeyBoardHeightChanged(0, 700);
        assertTrue(Host.await(() -> bar.bottomMargin == 700, 2000));

        // A second player swapped into the view; its video view's grandparent must be
        // play_container.
        P2PVideoPlayDeploy player = new P2PVideoPlayDeploy(a);
        // Stream URL is the backend URL, "live/", the room's stream key and ".m3u8".
        video.switchVideoView(player, backend.url() + "live/" + str(backend.find("rooms", "uid", 1002), "stream") + ".m3u8");
        assertEquals(R.id.play_container, ((View) player.getVideoView().getParent().getParent()).getId());
        // The container keeps a single child after the switch.
        assertEquals(1, ((ViewGroup) video.findViewById(R.id.play_container)).getChildCount());
    }

    @Test
    public void danmakuAddedInTwoBatchesComeOneAtATime() throws Exception {
        Session.login("13800138000");
        LiveAudienceActivity a = open("1002", null).get();
        assertTrue(Host.await(() -> playing(a), 10000));
        // Barrage on, so each danmaku item becomes a child of flDanmaku.
        a.findViewById(R.id.imgBarrage).performClick();
        List<Long> shown = new CopyOnWriteArrayList<>();
        ((ViewGroup) a.findViewById(R.id.flDanmaku)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                // The uptime of each added view, to measure gaps between them.
                shown.add(SystemClock.uptimeMillis());
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        LiveViewPlayView video = a.findViewById(R.id.videoView);
        // Two batches of two arrive back to back; the second must queue behind the first.
        video.addDanmakuData(JsonUtil.getJsonToList("[{content:'一'},{content:'二'}]", DanmakuBean.class));
        video.addDanmakuData(JsonUtil.getJsonToList("[{content:'三'},{content:'四'}]", DanmakuBean.class));
        assertTrue(Host.await(() -> shown.size() == 4, 10000));
        // Each of the four views must follow the previous one by at least 500 ms, e.g. times 0,
        // 500, 1000, 1500 pass.
        for (int i = 1; i < 4; i++) assertTrue(shown.get(i) - shown.get(i - 1) >= 500);
    }

    @Test
    public void membersOfARoomSeeEachOthersChatAndAGuestIsAskedToLogIn() throws Exception {
        // member() logs in as the member's number to open its socket, so the viewer logs in after
        // it.
        Member b = member("13800138002", "1002");
        Session.login("13800138000");
        LiveAudienceActivity a = open("1002", null).get();
        // Waits until the member has seen at least two room entries, so the viewer is in the room.
        assertTrue(Host.await(() -> b.count("enter") >= 2, 10000));
        // An empty message is sent first; only one chat may reach the member, so the empty one
        // sends nothing.
        say(a, "");
        say(a, "主队加油");
        assertTrue(Host.await(() -> b.has("chat 主队加油"), 10000));
        assertEquals(1, b.count("chat "));
        // The member speaks through its own socket with user type 30, and the viewer's chat list
        // must show it.
        SocketChatUtil.sendChatMessage(b.client, "客队必胜", 30);
        assertTrue(Host.await(() -> texts(a.findViewById(R.id.chat_recyclerView)).contains("客队必胜"), 10000));

        CommonAppConfig.getInstance().clearLoginInfo();
        // Switches the app to a tourist, whose uid is negative like the launcher's tourist.
        CommonAppConfig.getInstance().setTouristInfo("-4242", "t", "游客4242", true);
        LiveAudienceActivity guest = open("1002", null).get();
        // The fans button turns enabled once the room has loaded, used here as the ready signal.
        assertTrue(Host.await(() -> guest.findViewById(R.id.tvFans).isEnabled(), 10000));
        say(guest, "游客发言");
        // The guest's send brings up the login_hint dialog instead of sending.
        assertNotNull(dialog(a.getString(R.string.login_hint)));
        // After a second, the member must still not have received the guest's line.
        Host.await(() -> false, 1000);
        assertFalse(b.has("chat 游客发言"));
    }

    @Test
    public void aChatLineWithoutANameOrOfAnotherUserTypeShowsWhoSaidIt() throws Exception {
        Session.login("13800138000");
        LiveAudienceActivity a = open("1002", null).get();
        View chat = a.findViewById(R.id.chat_recyclerView);
        assertTrue(Host.await(() -> texts(chat).contains(a.getString(R.string.live_enter_room)), 10000));
        // A line with no name is shown prefixed with the tourist label; a named type-10 line is
        // shown as "name:content".
        backend.pushToRoom("1002", "{\"method\":\"chat\",\"content\":\"无名发言\",\"userType\":30}");
        backend.pushToRoom("1002", "{\"method\":\"chat\",\"content\":\"十号发言\",\"userNiceName\":\"路人\",\"userType\":10}");
        assertTrue(Host.await(() -> texts(chat).contains(a.getString(R.string.tourist) + ":无名发言") && texts(chat).contains("路人:十号发言"), 10000));
    }

    @Test
    public void giftsSentInPortraitAndLandscapeSpendTheBalanceAndPlayInTheRoom() throws Exception {
        Member b = member("13800138002", "1003");
        Session.login("13800138000");
        // Marks today's reward task done for 2001 before reading the balance the gifts spend.
        taskDone(2001, "reward");
        int before = ball(2001);
        ActivityController<LiveAudienceActivity> c = open("1003", null);
        LiveAudienceActivity a = c.get();
        assertTrue(Host.await(() -> b.count("enter") >= 2, 10000));
        a.findViewById(R.id.imgGift).performClick();
        // In the gift sheet the test picks the second gift and the second count entry before
        // sending.
        View sheet = sheet(a, "LiveGiftDialogFragment");
        ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.radioButton).performClick();
        ((RecyclerView) sheet.findViewById(R.id.rvCount)).getChildAt(1).performClick();
        sheet.findViewById(R.id.btn_send).performClick();
        // That pick costs 100 in total, taken from the db balance and copied into the local user
        // bean.
        assertTrue(Host.await(() -> ball(2001) == before - 100, 10000));
        assertEquals(String.valueOf(before - 100), CommonAppConfig.getInstance().getUserBean().getBall());
        // The member sees the gift name with count 10, so the pick was ten of a gift costing 10
        // each.
        assertTrue(Host.await(() -> b.has("gift 玫瑰x10"), 10000));
        View chatPage = fragment(a, LiveChatFragment.class).getView();
        assertTrue(Host.await(() -> texts(chatPage.findViewById(R.id.container_wrap)).contains("玫瑰"), 10000));
        // The chat page shows the gift in its wrap container and makes the gif view visible.
        assertEquals(View.VISIBLE, chatPage.findViewById(R.id.gift_gif).getVisibility());

        rotate(c, "land");
        LiveViewPlayView video = a.findViewById(R.id.videoView);
        // In landscape the gift panel sits inside the video view instead of a sheet.
        video.imgGift.performClick();
        View panel = video.findViewById(R.id.layoutGift);
        // Waits for the panel to lay out its gift rows before tapping one.
        Host.await(() -> false, 500);
        ((RecyclerView) panel.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.radioButton).performClick();
        // The arrow opens a popup of counts; the next line picks its third entry from the latest
        // popup window.
        video.findViewById(R.id.arrow).performClick();
        Host.await(() -> false, 500);
        ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        video.findViewById(R.id.btn_send).performClick();
        // The landscape send costs 66 more, 166 in all; the member sees count 66 of a gift that
        // costs 1.
        assertTrue(Host.await(() -> ball(2001) == before - 166, 10000));
        assertTrue(Host.await(() -> b.has("gift 点赞x66"), 10000));
        // The panel's balance text follows the new db balance.
        assertEquals(String.valueOf(before - 166), ((TextView) panel.findViewById(R.id.tvBall)).getText().toString());
        Fragment landscape = a.getSupportFragmentManager().findFragmentById(R.id.fgGiftPlay);
        // The landscape gift play fragment shows the sent gift.
        assertTrue(Host.await(() -> texts(landscape.getView()).contains("点赞"), 10000));
    }

    @Test
    public void aLandscapeGiftStaysChosenOverAClosedPanelIsClearedOnceSentAndANewListShows() throws Exception {
        Session.login("13800138000");
        taskDone(2001, "reward");
        int before = ball(2001);
        ActivityController<LiveAudienceActivity> c = open("1003", null);
        LiveAudienceActivity a = c.get();
        assertTrue(Host.await(() -> playing(a), 10000));
        rotate(c, "land");
        LiveViewPlayView video = a.findViewById(R.id.videoView);
        video.imgGift.performClick();
        Host.await(() -> false, 500);
        ((RecyclerView) video.findViewById(R.id.layoutGift).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.radioButton).performClick();
        // Calls the private rootViewTouch by reflection, which hides the panel.
        ReflectionHelpers.callInstanceMethod(video, "rootViewTouch");
        assertEquals(View.GONE, video.findViewById(R.id.layoutGift).getVisibility());
        video.imgGift.performClick();
        // Sending after reopening, with nothing picked again, still costs 1, so the choice
        // survived the closed panel.
        video.findViewById(R.id.btn_send).performClick();
        assertTrue(Host.await(() -> ball(2001) == before - 1, 10000));
        video.imgGift.performClick();
        // Once sent, the choice is cleared, so send stays disabled.
        assertFalse(video.findViewById(R.id.btn_send).isEnabled());
        List<LiveGiftBean> gifts = JsonUtil.getJsonToList(CommonAppConfig.getInstance().getGiftListJson(), LiveGiftBean.class);
        gifts.get(0).setGiftname("新礼物");
        // A list with the first gift renamed goes through showGiftList; reopening the panel must
        // show the new name.
        a.showGiftList(gifts);
        video.imgGift.performClick();
        assertTrue(Host.await(() -> texts(video.findViewById(R.id.layoutGift)).contains("新礼物"), 5000));
    }

    /**
     * With uid 2003's coin set to 99, sending the third gift is refused with offers to charge or
     * do tasks, and the coin stays 99.
     */
    @Test
    public void tooFewCoinsOffersToChargeOrDoTasks() throws Exception {
        set(2003, "coin", 99);
        Session.login("13800138002");
        LiveAudienceActivity a = open("1004", null).get();
        assertTrue(Host.await(() -> a.findViewById(R.id.tvFans).isEnabled(), 10000));
        a.findViewById(R.id.imgGift).performClick();
        View sheet = sheet(a, "LiveGiftDialogFragment");
        ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.radioButton).performClick();
        sheet.findViewById(R.id.btn_send).performClick();
        assertTrue(Host.await(() -> dialog(a.getString(R.string.coin_not)) != null, 10000));
        assertNotNull(dialog(a.getString(R.string.do_tasks)));
        // The dialog's negative button leads to MyPayCoinActivity.
        dialog(a.getString(R.string.coin_not)).findViewById(R.id.btnNeg).performClick();
        assertEquals(MyPayCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(99, num(user(2003), "coin"));
    }

    @Test
    public void theAnchorTabShowsTheAnchorAndOpensARecommendedRoom() throws Exception {
        synchronized (backend) {
            // The room started 5 minutes 10 seconds ago, 310 s; the page must read 5 minutes, so
            // the seconds are dropped.
            backend.find("rooms", "uid", 1002).addProperty("starttime", System.currentTimeMillis() / 1000 - 5 * 60 - 10);
        }
        Session.login("13800138000");
        LiveAudienceActivity a = open("1002", null).get();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View anchor = fragment(a, LiveAnchorFragment.class).getView();
        // Waits for the anchor tab, the second tab, to show the anchor's name and number 1002.
        assertTrue(Host.await(() -> texts(anchor).contains("篮板王") && texts(anchor).contains("1002"), 10000));
        assertTrue(texts(anchor).contains(String.format(a.getString(R.string.live_time), "5分钟")));
        RecyclerView recommended = anchor.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> recommended.getChildCount() > 1, 10000));
        // The second recommended row opens room 1001 in a new LiveAudienceActivity and finishes
        // this one.
        recommended.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("liveId"));
    }

    @Test
    public void followingAndUnfollowingTheAnchorMovesTheCount() throws Exception {
        Session.login("13800138002");
        LiveAudienceActivity a = open("1004", null).get();
        TextView fans = a.findViewById(R.id.tvFans);
        // Count taken from the db before clicking, so both texts can be checked against it.
        int before = fans(1004);
        assertTrue(Host.await(fans::isEnabled, 10000));
        fans.performClick();
        // Following adds one to the db count and the button reads the following label plus the new
        // count.
        assertTrue(Host.await(() -> fans.getText().toString().equals(a.getString(R.string.following) + (before + 1)), 10000));
        assertEquals(before + 1, fans(1004));
        fans.performClick();
        // Unfollowing puts the count back and the button reads " +" and the follow label with the
        // old count.
        assertTrue(Host.await(() -> fans.getText().toString().equals(" +" + a.getString(R.string.follow) + before), 10000));
        assertEquals(before, fans(1004));
    }

    @Test
    public void aRoomManagerMutesAndKicksAnOnlineUser() throws Exception {
        Member b = member("13800138002", "1001");
        // onlineTab logs in as the manager and waits for the member's row.
        View online = onlineTab(b);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        row(list, "新朋友").findViewById(R.id.imgBannedState).performClick();
        // The mute tap reaches the member's socket as a shutup for 2003.
        assertTrue(Host.await(() -> b.has("shutup 2003"), 10000));
        row(list, "新朋友").findViewById(R.id.imgkick).performClick();
        assertTrue(Host.await(() -> b.has("kick 2003"), 10000));
        JsonObject room = backend.find("rooms", "uid", 1001);
        // The room record keeps 2003 in both its shut and kick lists.
        assertTrue(contains(room, "shut", 2003) && contains(room, "kick", 2003));
    }

    @Test
    public void aMuteAnsweredAfterTheOnlineListRefreshedLeavesTheNewListAsTheServerHasIt() throws Exception {
        Member b = member("13800138002", "1001");
        View online = onlineTab(b);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Collects RxJava errors that would otherwise go to the default handler, so a late reply
        // landing on a replaced list shows up in crashes; cleared in finally.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            row(list, "新朋友").findViewById(R.id.imgBannedState).performClick();
            JsonObject room = backend.find("rooms", "uid", 1001);
            // Polls the db up to 100 times at 50 ms, 5 s in all, until the mute is stored, then
            // sleeps 300 ms more before refreshing.
            for (int i = 0; i < 100 && !shut(room, 2003); i++) Thread.sleep(50);
            Thread.sleep(300);
            ((RefreshLayout) online.findViewById(R.id.refreshLayout)).autoRefresh();
            assertTrue(Host.await(() -> row(list, "新朋友") != null, 10000));
            // No error may have reached RxJava while the old list was replaced.
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        ImageView speak = row(list, "新朋友").findViewById(R.id.imgBannedState);
        // The refreshed row shows the speak_open icon for the muted user, as the server's list
        // gives it.
        assertEquals(R.mipmap.speak_open, shadowOf(speak.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void twoRowsMutedBeforeTheirRepliesEachShowTheirOwnMute() throws Exception {
        Member b = member("13800138002", "1001");
        // A second member whose socket watches the mutes; member() logs in, so onlineTab logs the
        // manager in again.
        Member c = member("13800138000", "1001");
        View online = onlineTab(b);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        row(list, "新朋友").findViewById(R.id.imgBannedState).performClick();
        // Scrolls one row's height so the second row is on screen for its own tap before the first
        // reply lands.
        list.scrollBy(0, list.getChildAt(0).getHeight());
        row(list, "测试用户").findViewById(R.id.imgBannedState).performClick();
        assertTrue(Host.await(() -> c.has("shutup 2003") && c.has("shutup 2001"), 10000));
        for (String name : List.of("新朋友", "测试用户")) {
            list.scrollToPosition(name.equals("新朋友") ? 0 : 1);
            // Each row, scrolled back into view, must show speak_open for its own mute.
            assertTrue(Host.await(() -> row(list, name) != null && shadowOf(((ImageView) row(list, name).findViewById(R.id.imgBannedState)).getDrawable()).getCreatedFromResId() == R.mipmap.speak_open, 5000));
        }
    }

    /** Opens room 1001 as its manager, shows the online-users tab and waits there for the row of b, who is in the room. */
    private View onlineTab(Member b) throws Exception {
        // The manager of room 1001 has the third tab, which
        // adminShutUpLiveEndAndKickMessagesReachTheScreen shows is hidden from others.
        Session.login("13800138001");
        LiveAudienceActivity a = open("1001", null).get();
        assertTrue(Host.await(() -> b.count("enter") >= 2, 10000));
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(2).select();
        View online = fragment(a, LiveUserMangeFragment.class).getView();
        RecyclerView list = online.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> row(list, "新朋友") != null, 10000));
        return online;
    }

    private boolean shut(JsonObject room, int uid) {
        // Read under the monitor because the backend writes the room while the test polls.
        synchronized (backend) {
            return contains(room, "shut", uid);
        }
    }

    @Test
    public void theGiftTabRanksTheRoomsContributorsByDayAndWeek() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        synchronized (backend) {
            // 2003 gave 300000 to room 1005's anchor now and 2002 gave 900000 three days ago,
            // 259200 s earlier.
            backend.db.getAsJsonArray("giftlog").add(JsonParser.parseString("{uid:2003,to_uid:1005,gift_id:4,count:600,coin:300000,time:" + now + "}"));
            backend.db.getAsJsonArray("giftlog").add(JsonParser.parseString("{uid:2002,to_uid:1005,gift_id:4,count:1800,coin:900000,time:" + (now - 3 * 86400) + "}"));
        }
        Session.login("13800138000");
        LiveAudienceActivity a = open("1005", null).get();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(4).select();
        View ranks = fragment(a, LiveGiftFragment.class).getView();
        RecyclerView list = ranks.findViewById(R.id.recyclerView);
        // The day list holds only today's gift, so 2003 is first with 300000 and the other giver
        // is absent.
        assertTrue(Host.await(() -> texts(list.getChildAt(0)).contains("新朋友") && texts(list.getChildAt(0)).contains("300000"), 10000));
        assertFalse(texts(list).contains("房管小王"));
        ranks.findViewById(R.id.rbMonthLiveList).performClick();
        // The other range takes in both gifts, ranking 900000 first and 2003 second.
        assertTrue(Host.await(() -> texts(list.getChildAt(0)).contains("900000") && texts(list.getChildAt(1)).contains("新朋友"), 10000));
    }

    /**
     * Starts with 30 balls and the quiz task done for 2003, then tests the bet limits and settles
     * a bet.
     */
    @Test
    public void aBetIsCheckedAgainstMinimumMaximumAndBalanceThenKeptAndSettled() throws Exception {
        set(2003, "ball", 30);
        taskDone(2003, "quiz");
        Session.login("13800138002");
        LiveAudienceActivity a = open("1001", null).get();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView quizzes = fragment(a, GuessingFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(quizzes).contains("本场谁将获胜"), 10000));
        // ante() opens the bet sheet of the first quiz; stake() then picks an amount tab on it.
        View sheet = ante(a, quizzes);
        sheet.findViewById(R.id.tvAnte).performClick();
        // Betting with no stake toasts the minimum of 10.
        assertEquals("最少押注10", ShadowToast.getTextOfLatestToast());
        stake(sheet, 1).findViewById(R.id.tvAnte).performClick();
        // Stake tab 1 is 50, above the 30 held, so the shortfall dialog names 50.
        dialog(String.format(a.getString(R.string.ball_insufficient), "50")).cancel();
        stake(sheet, 2).findViewById(R.id.tvAnte).performClick();
        // Stake tab 2 is 100; the dialog's negative button opens the charge screen.
        dialog(String.format(a.getString(R.string.ball_insufficient), "100")).findViewById(R.id.btnNeg).performClick();
        assertEquals(MyPayCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        set(2003, "ball", 1500);
        // With the balance raised to 1500 the sheet is reopened.
        sheet = ante(a, quizzes);
        stake(sheet, 4).findViewById(R.id.tvAnte).performClick();
        // Stake tab 4 is above the 1000 maximum.
        assertEquals("最多押注1000", ShadowToast.getTextOfLatestToast());
        stake(sheet, 1).findViewById(R.id.tvAnte).performClick();
        assertTrue(Host.await(() -> a.getString(R.string.ante_succeed).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A 50 stake leaves 1500 - 50 = 1450 in the db.
        assertEquals(1450, num(user(2003), "ball"));
        // The bet is also kept as one local LitePal row for that user and quiz.
        assertEquals(1, LitePal.where("uid=? and guessId=?", "2003", "9001").find(GuessAnteBean.class).size());
        assertTrue(Host.await(() -> texts(quizzes).contains(a.getString(R.string.yet_ante)), 10000));

        synchronized (backend) {
            JsonObject quiz = backend.find("quizzes", "id", 9001);
            // Moving the quiz's creation back 151 minutes lets it settle.
            quiz.addProperty("created", System.currentTimeMillis() / 1000 - 151 * 60);
        }
        assertTrue(Host.await(() -> texts(quizzes).contains("+95.0"), 30000));
        // The 50 stake pays 95, shown as "+95.0": 1450 + 95 = 1545.
        assertEquals(1545, num(user(2003), "ball"));
    }

    @Test
    public void aClosedGuessShowsItsResultWhileAnotherGuessIsStillOpen() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        synchronized (backend) {
            // Copies quiz 9001 as 9004, created now, and moves 9001 back 61 minutes, so one guess
            // is closed and one open.
            JsonObject open = backend.find("quizzes", "id", 9001).deepCopy();
            open.addProperty("id", 9004);
            open.addProperty("title", "下一球谁进");
            open.addProperty("created", now);
            backend.db.getAsJsonArray("quizzes").add(open);
            backend.find("quizzes", "id", 9001).addProperty("created", now - 61 * 60);
        }
        GuessAnteBean bet = new GuessAnteBean();
        bet.setUid("2001");
        bet.setGuessId(9001);
        bet.setBallNumber(50);
        bet.setTakeSide(0);
        // The local bet row for 2001 is saved before the page opens, so the page finds it.
        bet.save();
        Session.login("13800138000");
        LiveAudienceActivity a = open("1001", null).get();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView quizzes = fragment(a, GuessingFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(quizzes).contains("本场谁将获胜"), 10000));
        // After 2 s showing the closed guess, 9001 is moved to 151 minutes to settle it.
        Host.await(() -> false, 2000);
        synchronized (backend) {
            backend.find("quizzes", "id", 9001).addProperty("created", now - 151 * 60);
        }
        assertTrue(Host.await(() -> texts(quizzes).contains("+95.0"), 10000));
    }

    @Test
    public void aGuessingPageMadeWithItsStreamLoadsItsGuesses() throws Exception {
        Session.login("13800138000");
        // A bare host activity, so the guessing page runs without LiveAudienceActivity.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(c);
        // The page gets room 1001 and its stream key only through newInstance.
        GuessingFragment guessing = GuessingFragment.newInstance("1001", str(backend.find("rooms", "uid", 1001), "stream"));
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, guessing).commitNow();
        RecyclerView quizzes = guessing.getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(quizzes).contains("本场谁将获胜"), 10000));
    }

    @Test
    public void theAnalysisTabLoadsTheMatchAnalysis() throws Exception {
        Session.login("13800138000");
        // The CHECK_ANALYSE extra opens page 5 straight away.
        LiveAudienceActivity a = open("1001", "CHECK_ANALYSE").get();
        assertEquals(5, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        WebView web = find(fragment(a, AnalyseFragment.class).getView(), WebView.class);
        // The page's WebView must load the analysis URL for match 5001.
        assertTrue(Host.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("h5/analyse?match_id=5001"), 10000));
    }

    @Test
    public void theAnalysisDataPageShowsItsSixRows() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(c);
        AnalyseDataFragment rows = new AnalyseDataFragment();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, rows).commitNow();
        // After 300 ms the list must show six rows.
        Host.await(() -> false, 300);
        assertEquals(6, ((RecyclerView) rows.getView().findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void theRedHandTabOpensAPicksDetails() throws Exception {
        Session.login("13800138000");
        LiveAudienceActivity a = open("1001", "CHECK_RED_HANDSEL").get();
        // The CHECK_RED_HANDSEL extra opens page 6.
        assertEquals(6, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView picks = fragment(a, LiveRedHandSelFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(picks).contains("切尔西VS阿森纳 平局可期"), 10000));
        row(picks, "切尔西VS阿森纳 平局可期").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the pick opens SchemeDetailsActivity with its article id 7002.
        assertEquals("7002", next.getStringExtra("article_id"));
    }

    @Test
    public void adminShutUpLiveEndAndKickMessagesReachTheScreen() throws Exception {
        Session.login("13800138000");
        LiveAudienceActivity a = open("1005", null).get();
        assertTrue(Host.await(() -> texts(a.findViewById(R.id.chat_recyclerView)).contains(a.getString(R.string.live_enter_room)), 10000));
        // A TabLayout's first child is its tab strip; child 2 is the manager tab.
        ViewGroup strip = (ViewGroup) ((TabLayout) a.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(View.GONE, strip.getChildAt(2).getVisibility());
        // Making 2001 an admin shows your_set_room_manage and reveals that tab.
        backend.pushToRoom("1005", "{\"method\":\"setadmin\",\"touid\":\"2001\",\"isadmin\":1}");
        assertTrue(Host.await(() -> dialog(a.getString(R.string.your_set_room_manage)) != null, 10000));
        assertEquals(View.VISIBLE, strip.getChildAt(2).getVisibility());
        backend.pushToRoom("1005", "{\"method\":\"shutup\",\"touid\":\"2001\",\"content\":\"你已被禁言\"}");
        // A shutup to 2001 shows a dialog with the pushed content.
        assertTrue(Host.await(() -> dialog("你已被禁言") != null, 10000));
        backend.pushToRoom("1005", "{\"method\":\"liveend\"}");
        // liveend brings up the leave screen.
        assertTrue(Host.await(() -> a.getSupportFragmentManager().findFragmentByTag("AnchorLeaveFragment") != null, 10000));
        backend.pushToRoom("1005", "{\"method\":\"kick\",\"touid\":\"2001\"}");
        assertTrue(Host.await(a::isFinishing, 10000));
        // A kick finishes the room with the live_kicked_2 toast.
        assertEquals(a.getString(R.string.live_kicked_2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInFromTheRoomAndTenMinutesOfPlayEarnCredit() throws Exception {
        Session.login("13800138002");
        // With sign info cleared, the sign button in room 1003 and a MainActivity together must
        // bring it back.
        CommonAppConfig.getInstance().setUserSignInfo(null);
        open("1003", null).get().findViewById(R.id.imgSign).performClick();
        screens.add(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup());
        assertTrue(Host.await(() -> CommonAppConfig.getInstance().getUserSignInfo() != null, 10000));
        ActivityController<LiveAudienceActivity> c = open("1001", null);
        assertTrue(Host.await(() -> playing(c.get()), 10000));
        c.get().findViewById(R.id.imgSign).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Signing in from room 1001 sets the user's sign_last to today.
        assertTrue(Host.await(() -> today.equals(str(user(2003), "sign_last")), 10000));
        c.pause().stop().destroy();
        Host.await(() -> false, 1000);
        // Leaving room 1001 after a short watch must not mark the look_live task.
        assertFalse(lookLiveDone(today));
        ActivityController<LiveAudienceActivity> d = open("1002", null);
        assertTrue(Host.await(() -> playing(d.get()), 10000));
        Field start = LiveAudienceActivity.class.getDeclaredField("startWatchTime");
        start.setAccessible(true);
        // Moves the private startWatchTime back by 601, so leaving counts as a watch past the
        // ten-minute mark.
        start.setLong(d.get(), start.getLong(d.get()) - 601);
        d.pause().stop().destroy();
        // Destroying this room marks look_live with today's date.
        assertTrue(Host.await(() -> lookLiveDone(today), 10000));
    }

    private boolean lookLiveDone(String today) {
        // Reads the user's tasks object under the lock; a user with none has not done the task.
        synchronized (backend) {
            JsonObject tasks = user(2003).getAsJsonObject("tasks");
            return tasks != null && today.equals(str(tasks, "look_live"));
        }
    }

    @Test
    public void theShareAndChargeSheetsWorkWhenOpened() throws Exception {
        Session.login("13800138000");
        synchronized (backend) {
            // Loads the db config into the app, so the share URL exists before the sheet opens.
            CommonAppConfig.getInstance().setConfigurationBean(JsonUtil.fromJson(backend.db.get("config").toString(), ConfigurationBean.class));
        }
        LiveAudienceActivity a = open("1001", null).get();
        a.openShareWindow();
        sheet(a, "LiveShareDialogFragment").findViewById(R.id.btnLink).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the share URL with the room id 1001 appended.
        assertEquals(CommonAppConfig.getInstance().getConfig().getLiveWxShareUrl() + "1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        a.openChargeWindow();
        View sheet = sheet(a, "ChatChargeDialogFragment");
        RecyclerView amounts = sheet.findViewById(R.id.recyclerView);
        amounts.getChildAt(1).performClick();
        Host.await(() -> false, 300);
        // The chosen amount row stays enabled.
        assertTrue(amounts.getChildAt(1).findViewById(R.id.tvTab).isEnabled());
        sheet.findViewById(R.id.btnCharge).performClick();
        Host.await(() -> false, 300);
        // Charging closes the sheet, so its tag is gone from the fragment manager.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ChatChargeDialogFragment"));
    }

    /**
     * Opens a room screen, optionally on a named tab, and waits until its seven tabs exist.
     */
    private ActivityController<LiveAudienceActivity> open(String room, String tab) {
        Intent intent = new Intent(app, LiveAudienceActivity.class).putExtra("liveId", room);
        if (tab != null) intent.putExtra("tabPosition", tab);
        ActivityController<LiveAudienceActivity> c;
        // Setup and a 100 ms idle run while the backend's monitor is held, so backend work that
        // takes it waits until the screen is built.
        synchronized (backend) {
            c = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screens.add(c);
        // Seven tabs mean the room loaded; a room that never gets them fails here after 10 s.
        assertTrue(Host.await(() -> ((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabCount() == 7, 10000));
        return c;
    }

    private void rotate(ActivityController<LiveAudienceActivity> c, String qualifier) {
        // "+" adds the qualifier to the current ones; the change is then handed to the screen,
        // with 500 ms to settle.
        RuntimeEnvironment.setQualifiers("+" + qualifier);
        c.configurationChange(new Configuration(app.getResources().getConfiguration()));
        Host.await(() -> false, 500);
    }

    /**
     * Types into the chat box and presses send, as a user would; empty text is passed on as is.
     */
    private void say(LiveAudienceActivity a, String text) {
        ((EditText) a.findViewById(R.id.edContent)).setText(text);
        a.findViewById(R.id.rbSendMsg).performClick();
    }

    /**
     * Taps the first quiz's bet button, waits 1 s, then returns the decor view of the dialog
     * tagged "tag" in the guessing page.
     */
    private View ante(LiveAudienceActivity a, RecyclerView quizzes) {
        quizzes.getChildAt(0).findViewById(R.id.tvAAnte).performClick();
        Host.await(() -> false, 1000);
        return ((DialogFragment) fragment(a, GuessingFragment.class).getChildFragmentManager()
                .findFragmentByTag("tag")).getDialog().getWindow().getDecorView();
    }

    /**
     * Taps the stake at the given position and returns the same sheet, so a tap on its bet button
     * can follow.
     */
    private View stake(View sheet, int tab) {
        ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(tab).performClick();
        return sheet;
    }

    private static boolean playing(LiveAudienceActivity a) {
        View state = a.findViewById(R.id.layoutLoadState);
        // Null-safe: a screen without the layout counts as not playing.
        return state != null && state.getVisibility() == View.GONE;
    }

    private static <T extends Fragment> T fragment(LiveAudienceActivity a, Class<T> cls) {
        // Returns the first matching fragment; none fails the test with the class name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * Depth-first, pre-order: the view itself, then each child; null when no view matches.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Looks only at laid-out children, so a scrolled-off row is null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private static String texts(View v) {
        // GONE or INVISIBLE views give "", so hidden text never matches.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        // Each TextView's text, edit boxes included, ends with a newline.
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static Dialog dialog(String text) {
        // Only dialogs still showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        return null;
    }

    private static View sheet(LiveAudienceActivity a, String tag) {
        // Waits 500 ms for the sheet, then returns its dialog's decor view; an absent tag throws.
        Host.await(() -> false, 500);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * Logs in as the member's number, joins the room's socket and waits for the connect event.
     */
    private Member member(String phone, String room) throws Exception {
        Session.login(phone);
        Member m = new Member();
        m.client = new SocketClient(SocketChatUtil.socketChatUrl, m);
        // Joins room r with stream "s" + r.
        m.client.connect(room, "s" + room);
        clients.add(m.client);
        assertTrue(Host.await(() -> m.has("connect"), 10000));
        return m;
    }

    /**
     * Returns the db's own object, so edits change the db; set() edits it under the lock.
     */
    private JsonObject user(int uid) {
        synchronized (backend) {
            return backend.find("users", "uid", uid);
        }
    }

    private int ball(int uid) {
        return num(user(uid), "ball");
    }

    private void set(int uid, String key, int value) {
        synchronized (backend) {
            user(uid).addProperty(key, value);
        }
    }

    /**
     * Counts all db users whose follows array holds uid.
     */
    private int fans(int uid) {
        synchronized (backend) {
            int n = 0;
            for (JsonObject u : backend.list("users")) if (contains(u, "follows", uid)) n++;
            return n;
        }
    }

    /**
     * Marks the task with today's date in yyyy-MM-dd, creating tasks if missing.
     */
    private void taskDone(int uid, String mark) {
        synchronized (backend) {
            JsonObject u = user(uid);
            if (!u.has("tasks")) u.add("tasks", new JsonObject());
            u.getAsJsonObject("tasks").addProperty(mark, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
    }

    /**
     * Appends value to the row's array, creating it first if needed.
     */
    private void addTo(JsonObject row, String key, int value) {
        synchronized (backend) {
            if (!row.has(key)) row.add(key, new JsonArray());
            row.getAsJsonArray(key).add(value);
        }
    }

    private static boolean contains(JsonObject row, String key, int value) {
        if (!row.has(key)) return false;
        // Each element is read as an int; a missing key means false.
        for (JsonElement e : row.getAsJsonArray(key)) if (e.getAsInt() == value) return true;
        return false;
    }

    private static int num(JsonObject o, String key) {
        // A missing key reads 0; str() below reads "".
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** A second member of a room: what its socket receives. */
    private static class Member implements SocketMessageListener {
        /**
         * Events as strings: "connect", "enter", "chat text", "gift nameXcount", "kick uid",
         * "shutup uid"; a concurrent list so tests can read it while callbacks append.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        SocketClient client;

        boolean has(String s) {
            return got.contains(s);
        }

        long count(String prefix) {
            return got.stream().filter(s -> s.startsWith(prefix)).count();
        }

        public void onConnect(boolean ok) {
            // A failed connect is not recorded, so member()'s wait fails.
            if (ok) got.add("connect");
        }

        public void onDisConnect() {
        }

        public void onChat(LiveChatBean bean) {
            got.add("chat " + bean.getContent());
        }

        public void onEnterRoom(LiveEnterRoomBean bean) {
            got.add("enter");
        }

        public void onSendGift(LiveReceiveGiftBean bean) {
            // A gift named G sent ten times is recorded as "gift Gx10".
            got.add("gift " + bean.getGiftName() + "x" + bean.getGiftCount());
        }

        public void onSendDanMu(LiveDanMuBean bean) {
        }

        public void onLiveEnd() {
        }

        public void onKick(String touid) {
            got.add("kick " + touid);
        }

        public void onShutUp(String touid, String content) {
            got.add("shutup " + touid);
        }

        public void onSetAdmin(String touid, int isadmin) {
        }

        public void onSuperCloseLive() {
        }

        public void onAnchorInvalid() {
        }
    }
}
