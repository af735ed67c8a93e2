/*
 * Robolectric tests that drive the app's browsing screens against the in-memory backend obtained
 * from Host: version check, hobby picker, home channels, live page, rankings, search, follows,
 * watch history and events. Each test launches an activity through open, polls with await, frag or
 * Host.await until fragments or adapter data appear, taps views, then asserts on adapter contents,
 * started intents, toasts or dialogs. Tests that edit backend.db hold the backend's monitor while
 * editing and undo the edit in a finally block, so a failing assertion does not leave altered data
 * for the next test. The private helpers share one pattern: poll a supplier until it yields a
 * non-null value, then assert that it did.
 */
package com.beltetix.phonelive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.common.bean.ActivityBean;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.bean.HistoryWatchBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.RankBean;
import com.beltetix.common.bean.SearchLiveBean;
import com.beltetix.common.bean.SearchUserBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.main.utils.SPHelper;
import com.beltetix.phonelive.activity.SelectHobbyActivity;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.EventActivity;
import com.beltetix.phonelive.activity.main.FollowActivity;
import com.beltetix.phonelive.activity.main.HistoryWatchActivity;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.NewSearchActivity;
import com.beltetix.phonelive.activity.main.RankingActivity;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.activity.main.SettingActivity;
import com.beltetix.phonelive.fragment.FollowFragment;
import com.beltetix.phonelive.fragment.HomeFragment;
import com.beltetix.phonelive.fragment.HomeLiveFragment;
import com.beltetix.phonelive.fragment.MainLiveTabFragment;
import com.beltetix.phonelive.fragment.MainLivePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, hobbies, home, live page, rankings, search, follows, history, events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrowseTest {
    /**
     * Used for system services, string resources and, through shadowOf(app), to read the
     * activities the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its db JSON tree is read and edited in place by the tests; every edit in this class is made
     * while holding this object's monitor.
     */
    private final Backend backend = Host.backend();

    /**
     * JUnit runs this after each test, whether it passed or failed, so Host.close is reached even
     * when an assertion throws.
     */
    @After
    public void close() {
        Host.close();
    }

    /**
     * Raising version_code to 9.9 makes the main screen offer an update; the positive button must
     * enqueue a download of download_url. With 1.0 restored, the settings check row must open the
     * about page instead.
     */
    @Test
    public void versionCheckOffersANewerVersionAndSettingsOpensAboutForTheSame() throws Exception {
        // The object is the live node inside backend.db, so addProperty changes what the backend
        // serves without any copy being written back.
        JsonObject version = backend.db.getAsJsonObject("version");
        synchronized (backend) {
            version.addProperty("version_code", "9.9");
        }
        try {
            open(MainActivity.class);
            AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
            assertTrue(shadowOf(dialog).getMessage().toString().contains("9.9"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The condition never holds, so this only lets time pass for the download request to
            // be enqueued before the shadow DownloadManager is queried.
            Host.await(() -> false, 300);
            DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            // getRequest(0) is the first enqueued request; its URI must equal the download_url
            // field of the same version object.
            assertEquals(version.get("download_url").getAsString(), shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        } finally {
            synchronized (backend) {
                // Restored in finally so the newer version does not outlive this test when an
                // assertion above fails.
                version.addProperty("version_code", "1.0");
            }
        }
        // Runs after the restore, so the settings check sees no newer version and is expected to
        // open the about page.
        open(SettingActivity.class).findViewById(R.id.layoutCheck).performClick();
        Intent about = started();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("file:///android_asset/web/about_us.html", about.getStringExtra("url"));
    }

    /**
     * Skipping the hobby picker must start MainActivity; the adapter is first expected to hold
     * nine hobby entries.
     */
    @Test
    public void hobbySkipGoesToMain() {
        SelectHobbyActivity hobby = open(SelectHobbyActivity.class);
        assertEquals(9, ((RecyclerView) hobby.findViewById(R.id.rvTab)).getAdapter().getItemCount());
        hobby.findViewById(R.id.buSkip).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Loads the home channels, checks the hot channel's rooms, today's matches and picks, and
     * expects a room posted as closed to leave the grid.
     */
    @Test
    public void homeShowsChannelsAndTheHotChannelsMatchesRoomsAndPicks() {
        MainActivity main = open(MainActivity.class);
        // The predicate accepts any fragment, so the first HomeFragment found with a view is used.
        HomeFragment home = frag(main, HomeFragment.class, f -> true);
        ViewPager tabs = home.getView().findViewById(R.id.viewPager);
        // The pager gets its adapter only once the channel list has loaded; waits up to 10 seconds
        // for it.
        assertTrue(Host.await(() -> tabs.getAdapter() != null, 10000));
        assertEquals(List.of("热门", "足球", "篮球", "电竞"), titles(tabs));
        // The hot channel is the HomeLiveFragment whose class_id argument is "0".
        RecyclerView grid = grid(main, "0");
        assertTrue(Host.await(() -> !data(grid).isEmpty(), 10000));
        assertEquals(List.of(1001, 1002, 1003, 1004), rooms(grid));
        assertEquals(View.GONE, grid.findViewById(R.id.layoutNotLive).getVisibility());
        RecyclerView today = grid.findViewById(R.id.rvLiveIng);
        // The expected count is taken from the backend's matches whose day field is 0, so the
        // assertion follows the seeded data instead of a fixed number.
        assertEquals(backend.list("matches").stream().filter(m -> m.get("day").getAsInt() == 0).count(), data(today).size());
        tap(grid, 0);
        assertEquals("1001", room());
        // Scrolls to the last item so the picks list in the footer is laid out; findViewById only
        // finds views that are attached.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        RecyclerView picks = await(() -> grid.findViewById(R.id.rvRedHandSel));
        assertTrue(Host.await(() -> data(picks).size() == 3, 10000));
        tap(picks, 0);
        Intent pick = started();
        assertEquals(SchemeDetailsActivity.class.getName(), pick.getComponent().getClassName());
        // The detail screen receives the article id as a String extra, so the bean's id is
        // converted with toString before comparing.
        assertEquals(((LiveRedHandSelBean.LiveRedHandSelBeanDOT) data(picks).get(0)).getArticle_id().toString(), pick.getStringExtra("article_id"));
        // The room list is checked directly after the post with no wait, expecting room 1001 to be
        // gone while the other three remain.
        EventUtils.post("LIVE_CLOSE", "1001");
        assertEquals(List.of(1002, 1003, 1004), rooms(grid));
    }

    /**
     * Opens the main screen while the backend is offline so the channel load fails, then presses
     * reload twice and expects the four channels to appear once each.
     */
    @Test
    public void reloadingTheChannelsTwiceShowsEachOnce() {
        backend.offline = true;
        MainActivity main;
        try {
            main = open(MainActivity.class);
        } finally {
            // Cleared in finally so later requests in this test and in other tests reach the
            // backend.
            backend.offline = false;
        }
        HomeFragment home = frag(main, HomeFragment.class, f -> true);
        View reload = home.getView().findViewById(R.id.tvRefresh);
        assertTrue(reload.isShown());
        reload.performClick();
        // Drains the main looper between the two clicks so the first reload's work is queued
        // before the second one starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reload.performClick();
        ViewPager tabs = home.getView().findViewById(R.id.viewPager);
        assertTrue(Host.await(() -> tabs.getAdapter() != null, 10000));
        // Pause after the adapter appears, giving the second reload's reply time to land before
        // titles and tabs are counted.
        Host.await(() -> false, 1000);
        assertEquals(List.of("热门", "足球", "篮球", "电竞"), titles(tabs));
        // Four tabs, matching the four titles, shows the second reload did not append the channels
        // again.
        assertEquals(4, ((TabLayout) home.getView().findViewById(R.id.tabLayoutHome)).getTabCount());
    }

    /**
     * After a pull-to-refresh of the hot channel, each visible avatar row in today's matches must
     * still carry exactly one item decoration.
     */
    @Test
    public void todayMatchesKeepTheirAvatarSpacingWhenRefreshed() {
        MainActivity main = open(MainActivity.class);
        HomeLiveFragment hot = frag(main, HomeLiveFragment.class, f -> "0".equals(f.getArguments().getString("class_id")));
        // The today-matches list sits inside the grid's header, so it is looked up through the
        // grid.
        RecyclerView today = hot.getView().findViewById(R.id.recyclerView).findViewById(R.id.rvLiveIng);
        assertTrue(Host.await(() -> !data(today).isEmpty(), 10000));
        ((SmartRefreshLayout) hot.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Gives the refresh 1.5 seconds to finish and rebind the rows before they are inspected.
        Host.await(() -> false, 1500);
        int rows = 0;
        for (int i = 0; i < today.getChildCount(); i++) {
            RecyclerView avatars = today.getChildAt(i).findViewById(R.id.rv_number);
            if (avatars.getVisibility() == View.VISIBLE) {
                rows++;
                // Exactly one decoration means rebinding after the refresh did not stack another
                // spacing decoration onto the same list.
                assertEquals(1, avatars.getItemDecorationCount());
            }
        }
        // Guards against a pass with no avatar row shown at all.
        assertTrue(rows > 0);
    }

    /**
     * Filters the second channel's grid by room type, checks the empty state, then cuts the
     * network and expects a tap to show an error toast without opening a room.
     */
    @Test
    public void channelRoomTypeFilterReloadsTheGridAndWithNoNetworkATapShowsAnError() {
        MainActivity main = open(MainActivity.class);
        TabLayout channels = channelTabs(main);
        channels.getTabAt(1).select();
        RecyclerView grid = grid(main, "1");
        // Channel tab 1 maps to the grid with class_id "1", which is expected to hold rooms 1001
        // and 1004.
        assertTrue(Host.await(() -> rooms(grid).equals(List.of(1001, 1004)), 10000));
        TabLayout types = grid.findViewById(R.id.contestScreenTab).findViewById(R.id.tabLayout);
        types.getTabAt(3).select();
        assertTrue(Host.await(() -> rooms(grid).equals(List.of(1004)), 10000));
        types.getTabAt(4).select();
        // Type tab 4 is expected to match no room, which must show the not-live layout.
        assertTrue(Host.await(() -> rooms(grid).isEmpty(), 10000));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.layoutNotLive).getVisibility());
        types.getTabAt(0).select();
        // Tab 0 clears the type filter, so both rooms return.
        assertTrue(Host.await(() -> rooms(grid).size() == 2, 10000));
        // A null active network makes the connectivity check see no connection, so the tap must
        // produce the network error toast and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(grid, 0);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The fourth channel first has no picks and hides their container; after an article for class
     * 3 is added and the grid reloads, the single pick must show.
     */
    @Test
    public void aChannelsPicksShowOnceItHasSome() {
        MainActivity main = open(MainActivity.class);
        TabLayout channels = channelTabs(main);
        channels.getTabAt(3).select();
        RecyclerView grid = grid(main, "3");
        assertTrue(Host.await(() -> rooms(grid).equals(List.of(1003)), 10000));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        RecyclerView picks = await(() -> grid.findViewById(R.id.rvRedHandSel));
        // The picks list's parent is the container that is hidden while there are no picks.
        assertTrue(Host.await(() -> ((View) picks.getParent()).getVisibility() == View.GONE, 10000));
        JsonObject pick;
        synchronized (backend) {
            // deepCopy keeps the seeded article 7001 untouched while the copy gets its own id and
            // class.
            pick = backend.find("articles", "article_id", 7001).deepCopy();
            pick.addProperty("article_id", 7951);
            pick.addProperty("class_id", 3);
            backend.db.getAsJsonArray("articles").add(pick);
        }
        try {
            ((TabLayout) grid.findViewById(R.id.contestScreenTab).findViewById(R.id.tabLayout)).getTabAt(1).select();
            assertTrue(Host.await(() -> data(picks).size() == 1, 10000));
            assertEquals(View.VISIBLE, ((View) picks.getParent()).getVisibility());
        } finally {
            synchronized (backend) {
                // Removes the added article so later tests see only the seeded ones.
                backend.db.getAsJsonArray("articles").remove(pick);
            }
        }
    }

    /**
     * A logged-in user switches to the live tab and expects a follow page first, then the
     * categories, with league and room-type filters narrowing the football grid.
     */
    @Test
    public void livePageShowsFollowsFirstThenCategoriesLeaguesAndRoomTypes() throws Exception {
        // Creates the user if absent; login then uses this phone with the fixed password set in
        // user.
        user("13700001902", 1902, "{}");
        Session.login("13700001902");
        MainActivity main = open(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_tab_3)).performClick();
        MainLivePageFragment live = frag(main, MainLivePageFragment.class, f -> true);
        ViewPager pager = live.getView().findViewById(R.id.viewPager);
        assertTrue(Host.await(() -> pager.getAdapter() != null, 10000));
        assertEquals(List.of(app.getString(R.string.follow), "全部", "足球", "篮球", "电竞"), titles(pager));
        assertTrue(page(pager, 0) instanceof FollowFragment);
        TabLayout categories = live.getView().findViewById(R.id.tabLayout);
        categories.getTabAt(1).select();
        // The page fragment has no view until the pager creates it, so await polls until the view
        // exists.
        RecyclerView all = await(() -> page(pager, 1).getView()).findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> data(all).size() == 5, 10000));
        tap(all, 0);
        // Tapping the first row opens the room whose id is that of the first item in the list.
        assertEquals(((RecommendLiveBean) data(all).get(0)).getRoom_id().toString(), room());
        categories.getTabAt(2).select();
        View football = await(() -> page(pager, 2).getView());
        RecyclerView grid = football.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> rooms(grid).equals(List.of(1001, 1004)), 10000));
        TabLayout leagues = football.findViewById(R.id.tabLck);
        // League tab 3 is expected to be titled 西甲 and to keep only room 1004 once selected.
        assertEquals("西甲", leagues.getTabAt(3).getText().toString());
        leagues.getTabAt(3).select();
        assertTrue(Host.await(() -> rooms(grid).equals(List.of(1004)), 10000));
        ((TabLayout) football.findViewById(R.id.contestScreenTab).findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Room-type tab 1 is expected to match none of the remaining rooms, so the not-live layout
        // shows.
        assertTrue(Host.await(() -> rooms(grid).isEmpty(), 10000));
        assertEquals(View.VISIBLE, football.findViewById(R.id.layoutNotLive).getVisibility());
    }

    /**
     * Adds two category fragments directly; the all-rooms one must list five rooms and the
     * football one only rooms 1001 and 1004.
     */
    @Test
    public void aLiveCategoryWithoutLeagueEntriesShowsItsRooms() {
        MainActivity main = open(MainActivity.class);
        MainLiveTabFragment all = MainLiveTabFragment.newInstance("{\"title\":\"全部\",\"type\":999}");
        MainLiveTabFragment football = MainLiveTabFragment.newInstance("{\"title\":\"足球\",\"type\":1}");
        // commitNow attaches both fragments synchronously, so their views exist on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).add(android.R.id.content, football).commitNow();
        RecyclerView allRooms = all.getView().findViewById(R.id.recyclerView), footballRooms = football.getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> data(allRooms).size() == 5 && rooms(footballRooms).equals(List.of(1001, 1004)), 10000));
    }

    /**
     * Checks the anchor ranking rows, the header's top anchor, a tap on an offline anchor, week
     * and month user totals, and following from the list before and after login.
     */
    @Test
    public void rankingsByWeekAndMonthOpenLiveAnchorsAndFollowFromTheList() throws Exception {
        // Resets this user's follows to an empty array so the follow and unfollow below start from
        // a known state.
        JsonObject fan = user("13700001901", 1901, "{\"follows\":[]}");
        RankingActivity ranking = open(RankingActivity.class);
        ViewPager pager = ranking.findViewById(R.id.viewPager);
        View anchors = page(pager, 0).getView();
        RecyclerView list = anchors.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> data(list).size() == 6, 10000));
        // Row index 3 shows rank "4": the displayed rank is the data index plus one.
        assertEquals("4", ((TextView) holder(list, 3).findViewById(R.id.tv_number)).getText().toString());
        RankBean top = (RankBean) data(list).get(0);
        assertEquals(top.getNick_name(), ((TextView) anchors.findViewById(R.id.tvNameOne)).getText().toString());
        assertEquals(1, top.getIslive());
        anchors.findViewById(R.id.imgAvatarOne).performClick();
        assertEquals(top.getUid().toString(), room());
        // Finds the row of anchor 1006 by uid, which is expected to be offline.
        int offline = map(data(list), (RankBean r) -> r.getUid()).indexOf(1006);
        tap(list, offline);
        assertEquals(app.getString(R.string.anchor_leave), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        View users = page(pager, 1).getView();
        RecyclerView rich = users.findViewById(R.id.recyclerView);
        // coins returns -1 until user 2001 is listed, so a value of 0 or more means the list has
        // loaded.
        assertTrue(Host.await(() -> coins(rich) >= 0, 10000));
        int week = coins(rich);
        users.findViewById(R.id.rbMonthLiveList).performClick();
        // The month total is expected to be exactly 500 above the week total read just before the
        // switch.
        assertTrue(Host.await(() -> coins(rich) == week + 500, 10000));

        // Not logged in yet, so following must show the login hint dialog instead of sending a
        // follow.
        TextView follow = holder(list, offline).findViewById(R.id.rbFollow);
        follow.performClick();
        assertTrue(dialogShows(app.getString(R.string.login_hint)));
        Session.login("13700001901");
        // The same button view is clicked again after login, this time expecting the follow to
        // reach the backend.
        follow.performClick();
        assertTrue(Host.await(() -> app.getString(R.string.following).equals(label(list, offline)), 10000));
        assertTrue(follows(fan).contains(1006));
        // The row is fetched again before unfollowing, since it may have been rebound after the
        // label changed.
        holder(list, offline).findViewById(R.id.rbFollow).performClick();
        assertTrue(Host.await(() -> app.getString(R.string.follow).equals(label(list, offline)), 10000));
        assertFalse(follows(fan).contains(1006));
    }

    /**
     * On a shorter screen the user ranking is scrolled in steps; each row past the first three
     * must show its background and rank. An empty period must then hide the anchor header's three
     * follow buttons.
     */
    @Test
    @Config(qualifiers = "h560dp")
    public void rankingRowsScrolledInShowTheirRanksAndAnEmptyPeriodLeavesNoFollowButton() throws Exception {
        // Gift log times are in seconds, so the current time in milliseconds is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        JsonArray log;
        int seeded;
        List<JsonObject> anchors = new ArrayList<>();
        synchronized (backend) {
            log = backend.db.getAsJsonArray("giftlog");
            seeded = log.size();
            // Seven gifts from seven different senders, all to 1001 at the current time; Gson's
            // lenient parser accepts the unquoted keys.
            for (int uid : new int[]{2003, 1001, 1002, 1003, 1004, 1005, 1006}) log.add(JsonParser.parseString("{uid:" + uid + ",to_uid:1001,gift_id:1,count:1,coin:1,time:" + now + "}"));
        }
        try {
            RankingActivity ranking = open(RankingActivity.class);
            ViewPager pager = ranking.findViewById(R.id.viewPager);
            RecyclerView rich = page(pager, 1).getView().findViewById(R.id.recyclerView);
            // With the added senders the user ranking is expected to hold nine rows.
            assertTrue(Host.await(() -> data(rich).size() == 9, 10000));
            for (int step = 0; step < 9; step++) {
                // Scrolls 64 dp per step, converted to pixels by density; at a density of 2 that
                // is 128 pixels.
                rich.scrollBy(0, (int) (64 * app.getResources().getDisplayMetrics().density));
                for (int i = 0; i < rich.getChildCount(); i++) {
                    View row = rich.getChildAt(i);
                    int pos = rich.getChildAdapterPosition(row);
                    // The first three positions are skipped; only rows from position 3 on are
                    // checked here.
                    if (pos < 3) continue;
                    assertEquals(View.VISIBLE, row.findViewById(R.id.layoutBg).getVisibility());
                    // For example the row at position 3 must read "4".
                    assertEquals(String.valueOf(pos + 1), ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
                }
            }

            View top = page(pager, 0).getView();
            RecyclerView list = top.findViewById(R.id.recyclerView);
            assertTrue(Host.await(() -> !data(list).isEmpty(), 10000));
            assertEquals(View.VISIBLE, top.findViewById(R.id.rbFollowOne).getVisibility());
            synchronized (backend) {
                // Replaces the gift log with a new empty array; the original array stays in log
                // for the restore below.
                backend.db.add("giftlog", new JsonArray());
                // Collects every anchor before demoting them, so the finally block restores
                // exactly these users.
                for (JsonObject u : backend.list("users")) if (u.get("isanchor").getAsInt() == 1) anchors.add(u);
                for (JsonObject u : anchors) u.addProperty("isanchor", 0);
            }
            top.findViewById(R.id.rbMonthLiveList).performClick();
            assertTrue(Host.await(() -> data(list).isEmpty(), 10000));
            // With no gifts and no anchors the month ranking is empty, so none of the three top
            // follow buttons may be visible.
            for (int id : new int[]{R.id.rbFollowOne, R.id.rbFollowTow, R.id.rbFollowThree}) assertEquals(View.GONE, top.findViewById(id).getVisibility());
        } finally {
            synchronized (backend) {
                while (log.size() > seeded) log.remove(log.size() - 1);
                backend.db.add("giftlog", log);
                for (JsonObject u : anchors) u.addProperty("isanchor", 1);
            }
        }
    }

    /**
     * Searches by anchor and by room under different tabs, checks the no-result layout, the search
     * history and its clearing, and a blank query.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsAnchorsAndRoomsKeepsEightHistoryEntriesAndRefusesAnEmptyQuery() {
        NewSearchActivity search = open(NewSearchActivity.class);
        RecyclerView hotWords = search.findViewById(R.id.rvHotSearch), hotLive = search.findViewById(R.id.rvHotLive);
        assertTrue(Host.await(() -> !data(hotWords).isEmpty() && !data(hotLive).isEmpty(), 10000));
        RecyclerView anchors = search.findViewById(R.id.rvSearchAnchor), rooms = search.findViewById(R.id.rvSearchLive);
        search(search, "球哥");
        assertTrue(Host.await(() -> data(anchors).size() == 1 && data(rooms).size() == 1, 10000));
        assertEquals("球哥解说", ((SearchUserBean) data(anchors).get(0)).getNicename());
        tap(anchors, 0);
        assertEquals("1001", room());

        TabLayout tabs = search.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        search(search, "中超观察");
        // Tab 1 is expected to return only the anchor 中超观察, who is offline, so the tap must show
        // the anchor-left toast.
        assertTrue(Host.await(() -> data(anchors).size() == 1 && "中超观察".equals(((SearchUserBean) data(anchors).get(0)).getNicename()), 10000));
        tap(anchors, 0);
        assertEquals(app.getString(R.string.anchor_leave), ShadowToast.getTextOfLatestToast());
        tabs.getTabAt(2).select();
        search(search, "英超");
        // Tab 2 is expected to return the single room 1001 for this query.
        assertTrue(Host.await(() -> data(rooms).size() == 1 && ((SearchLiveBean) data(rooms).get(0)).getRoom_id() == 1001, 10000));
        search(search, "无此内容");
        assertTrue(Host.await(() -> search.findViewById(R.id.layoutNotSearch).getVisibility() == View.VISIBLE, 10000));

        // The expected history traces as: the first four queries give 球哥, 中超观察, 英超, 无此内容; the
        // repeated 球哥 adds nothing; NBA through 湖人 reach eight; 皇马 pushes out the oldest entry,
        // 球哥.
        for (String k : new String[]{"球哥", "NBA", "CBA", "LPL", "湖人", "皇马"}) search(search, k);
        // The history is kept in shared preferences under the key StrList and read back as a list
        // of strings.
        List<String> history = (List<String>) SPHelper.getObjectFromShare(search, "StrList");
        assertEquals(List.of("中超观察", "英超", "无此内容", "NBA", "CBA", "LPL", "湖人", "皇马"), history);
        assertEquals(8, ((RecyclerView) search.findViewById(R.id.rv_sousuo)).getAdapter().getItemCount());
        // The delete icon must clear both the shown history and the stored list.
        search.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_sousuo)).getAdapter().getItemCount());
        assertTrue(((List<String>) SPHelper.getObjectFromShare(search, "StrList")).isEmpty());

        // A query of only spaces is expected to be refused with the empty-content toast.
        search(search, "  ");
        assertEquals(app.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A user following one live and one offline anchor plus two matches sees each in its list, and
     * unfollowing the offline anchor removes it on screen and in the backend.
     */
    @Test
    public void followedAnchorsAndMatchesShowAndAnOfflineAnchorCanBeUnfollowed() throws Exception {
        JsonObject fan = user("13700001903", 1903, "{\"follows\":[1001,1006],\"match_follows\":[5001,5002]}");
        Session.login("13700001903");
        FollowActivity follow = open(FollowActivity.class);
        ViewPager pager = follow.findViewById(R.id.viewPager);
        RecyclerView offline = page(pager, 0).getView().findViewById(R.id.recyclerView);
        // Live followed anchors sit in a list inside the header of the offline list.
        RecyclerView live = offline.findViewById(R.id.rvLiveIng);
        assertTrue(Host.await(() -> data(live).size() == 1 && data(offline).size() == 1, 10000));
        assertEquals("中超观察", ((FollowsAnchorBean.LiveDTO) data(offline).get(0)).getNicename());
        tap(live, 0);
        assertEquals("1001", room());
        holder(offline, 0).findViewById(R.id.tvCancelFollow).performClick();
        assertTrue(Host.await(() -> data(offline).isEmpty(), 10000));
        // Only the live anchor 1001 remains in the user's follows after the cancel.
        assertEquals(List.of(1001), follows(fan));

        ((TabLayout) follow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View matches = await(() -> page(pager, 1).getView());
        RecyclerView on = matches.findViewById(R.id.rvLiveIng), off = matches.findViewById(R.id.rvNotLive);
        assertTrue(Host.await(() -> data(on).size() == 1 && data(off).size() == 1, 10000));
        assertEquals("切尔西", ((FollowMatchBean.OffliveDTO) data(off).get(0)).getHome_name());
    }

    /**
     * Both followed anchors are made offline so they fill two rows, then both cancel buttons are
     * clicked before any reply arrives; both follows and both rows must end up gone.
     */
    @Test
    public void twoUnfollowsSentBeforeTheirRepliesEachRemoveTheirOwnRow() throws Exception {
        JsonObject fan = user("13700001907", 1907, "{\"follows\":[1005,1006]}");
        Session.login("13700001907");
        JsonObject room = backend.find("rooms", "uid", 1005);
        synchronized (backend) {
            room.addProperty("islive", 0);
        }
        try {
            FollowActivity follow = open(FollowActivity.class);
            RecyclerView offline = page(follow.findViewById(R.id.viewPager), 0).getView().findViewById(R.id.recyclerView);
            assertTrue(Host.await(() -> data(offline).size() == 2, 10000));
            // Both buttons are captured before the first click, so each click targets the row as
            // first laid out.
            View first = holder(offline, 0).findViewById(R.id.tvCancelFollow), second = holder(offline, 1).findViewById(R.id.tvCancelFollow);
            first.performClick();
            second.performClick();
            assertTrue(Host.await(() -> follows(fan).isEmpty() && data(offline).isEmpty(), 10000));
        } finally {
            synchronized (backend) {
                // Restores room 1005 to live so other tests see it on air.
                room.addProperty("islive", 1);
            }
        }
    }

    /**
     * A followed live room with class 0 hides its channel label; after its class becomes 1 and the
     * list refreshes, the label must show 足球.
     */
    @Test
    public void aFollowedRoomShowsItsChannelAfterARefresh() throws Exception {
        user("13700001905", 1905, "{\"follows\":[1001]}");
        Session.login("13700001905");
        JsonObject room = backend.find("rooms", "uid", 1001);
        synchronized (backend) {
            room.addProperty("class_id", 0);
        }
        try {
            FollowActivity follow = open(FollowActivity.class);
            View page = page(follow.findViewById(R.id.viewPager), 0).getView();
            RecyclerView live = page.findViewById(R.id.recyclerView).findViewById(R.id.rvLiveIng);
            assertTrue(Host.await(() -> data(live).size() == 1, 10000));
            // INVISIBLE rather than GONE is expected for the class-0 room.
            assertEquals(View.INVISIBLE, holder(live, 0).findViewById(R.id.tvLeague).getVisibility());
            synchronized (backend) {
                room.addProperty("class_id", 1);
            }
            ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
            assertTrue(Host.await(() -> data(live).size() == 1 && "足球".equals(((TextView) holder(live, 0).findViewById(R.id.tvLeague)).getText().toString()), 10000));
            assertEquals(View.VISIBLE, holder(live, 0).findViewById(R.id.tvLeague).getVisibility());
        } finally {
            synchronized (backend) {
                room.addProperty("class_id", 1);
            }
        }
    }

    /**
     * The match follow page starts empty, then after a follow is added and a refresh it shows the
     * match, hiding the league label for league 0 and showing it for league 101. A refresh that
     * fails offline must end so another can start.
     */
    @Test
    public void followedMatchesShowAfterAnEmptyListWithTheirLeague() throws Exception {
        JsonObject fan = user("13700001906", 1906, "{\"match_follows\":[]}");
        Session.login("13700001906");
        JsonObject match = backend.find("matches", "id", 5001);
        // Launched directly, without the pause that open adds.
        FollowActivity follow = Host.launch(FollowActivity.class, new Intent(app, FollowActivity.class));
        ((TabLayout) follow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View matches = await(() -> page(follow.findViewById(R.id.viewPager), 1).getView());
        RecyclerView on = matches.findViewById(R.id.rvLiveIng);
        // With no followed matches the no-data layout must show first.
        assertTrue(Host.await(() -> matches.findViewById(R.id.layoutNotData).getVisibility() == View.VISIBLE, 10000));
        synchronized (backend) {
            fan.add("match_follows", JsonParser.parseString("[5001]"));
            // Sets the match's league to 0 to check how a match without a league is shown.
            match.addProperty("league_id", 0);
        }
        try {
            ((SmartRefreshLayout) matches.findViewById(R.id.refreshLayout)).autoRefresh();
            assertTrue(Host.await(() -> data(on).size() == 1, 10000));
            // A short pause so the list, tip and empty-state visibility settle after the data
            // arrives.
            Host.await(() -> false, 500);
            assertEquals(View.VISIBLE, on.getVisibility());
            assertEquals(View.VISIBLE, matches.findViewById(R.id.tvMatchLiveTip).getVisibility());
            assertEquals(View.GONE, matches.findViewById(R.id.layoutNotData).getVisibility());
            assertEquals(View.INVISIBLE, holder(on, 0).findViewById(R.id.tv_league_name).getVisibility());
            synchronized (backend) {
                match.addProperty("league_id", 101);
            }
            ((SmartRefreshLayout) matches.findViewById(R.id.refreshLayout)).autoRefresh();
            assertTrue(Host.await(() -> data(on).size() == 1 && "英超".equals(((TextView) holder(on, 0).findViewById(R.id.tv_league_name)).getText().toString()), 10000));
            assertEquals(View.VISIBLE, holder(on, 0).findViewById(R.id.tv_league_name).getVisibility());
            backend.offline = true;
            ((SmartRefreshLayout) matches.findViewById(R.id.refreshLayout)).autoRefresh();
            Host.await(() -> false, 1500);
            // autoRefresh returns true only when the layout accepts a new refresh, so this expects
            // the failed offline refresh to have finished.
            assertTrue(((SmartRefreshLayout) matches.findViewById(R.id.refreshLayout)).autoRefresh());
        } finally {
            // Cleared in finally so later tests reach the backend even if an assertion above
            // failed.
            backend.offline = false;
            synchronized (backend) {
                match.addProperty("league_id", 101);
            }
        }
    }

    /**
     * A viewer with two watched rooms sees them with recommendations below; both lists open rooms,
     * and clearing empties the history in the backend, shows the no-data layout and hides the
     * clear button.
     */
    @Test
    public void historyListsWatchedRoomsWithRecommendationsAndClears() throws Exception {
        JsonObject viewer = user("13700001904", 1904, "{\"history\":[1002,1006]}");
        Session.login("13700001904");
        HistoryWatchActivity history = open(HistoryWatchActivity.class);
        RecyclerView recommended = history.findViewById(R.id.recyclerView);
        // The watched list sits in the header of the recommended list.
        RecyclerView watched = await(() -> recommended.findViewById(R.id.rvAnchor));
        assertTrue(Host.await(() -> data(watched).size() == 2 && !data(recommended).isEmpty(), 10000));
        assertEquals("篮板王", ((HistoryWatchBean.ListDTO) data(watched).get(0)).getNicename());
        tap(watched, 0);
        assertEquals("1002", room());
        tap(recommended, 0);
        // The recommended row's uid is expected as the opened room's liveId.
        assertEquals(((RecommendLiveBean) data(recommended).get(0)).getUid(), room());
        history.findViewById(R.id.imgRight).performClick();
        assertTrue(Host.await(() -> data(watched).isEmpty(), 10000));
        // viewer is the live backend object, so the cleared history is read straight from it.
        assertEquals(0, viewer.getAsJsonArray("history").size());
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.layoutNotData).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.imgRight).getVisibility());
    }

    /**
     * The event list must match the backend's activities in count, and tapping the second event
     * opens the web page at its redirect URL.
     */
    @Test
    public void eventsOpenTheirPages() {
        EventActivity events = open(EventActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> data(list).size() == backend.list("activities").size(), 10000));
        tap(list, 1);
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(((ActivityBean) data(list).get(1)).getRedirect_url(), page.getStringExtra("url"));
    }

    /**
     * Launches the activity with an explicit intent, then pauses one second so its first requests
     * can start; tests still poll for their data.
     */
    private <T extends Activity> T open(Class<T> cls) {
        T a = Host.launch(cls, new Intent(app, cls));
        Host.await(() -> false, 1000);
        return a;
    }

    /**
     * Polls up to five seconds for the next started intent; getNextStartedActivity removes it from
     * the queue, so each call returns a later start. The array lets the lambda store its result.
     */
    private Intent started() {
        Intent[] i = new Intent[1];
        Host.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        assertNotNull(i[0]);
        return i[0];
    }

    /** The room that the app opened. */
    private String room() {
        // Fails unless the started activity is the live audience screen, then returns its liveId
        // extra.
        Intent i = started();
        assertEquals(LiveAudienceActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("liveId");
    }

    /** A user of the stand-in with password 123456, added once, with the given fields set. */
    private JsonObject user(String phone, int uid, String fields) {
        synchronized (backend) {
            JsonObject u = backend.find("users", "phone", phone);
            if (u == null) {
                u = JsonParser.parseString("{\"uid\":" + uid + ",\"phone\":\"" + phone + "\",\"password\":\"123456\",\"user_nicename\":\"看客" + uid
                        + "\",\"usertype\":30,\"isanchor\":0}").getAsJsonObject();
                backend.db.getAsJsonArray("users").add(u);
            }
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(fields).getAsJsonObject().entrySet()) u.add(e.getKey(), e.getValue());
            return u;
        }
    }

    /**
     * Copies the follows array into a new list while holding the backend's monitor, so the list is
     * not read during an edit.
     */
    private List<Integer> follows(JsonObject u) {
        synchronized (backend) {
            List<Integer> l = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("follows")) l.add(e.getAsInt());
            return l;
        }
    }

    /**
     * Polls up to ten seconds, through nested fragment managers, for a fragment of the class that
     * has a view and matches the predicate.
     */
    private static <T extends Fragment> T frag(FragmentActivity a, Class<T> cls, Predicate<T> p) {
        return await(() -> find(a.getSupportFragmentManager(), cls, p));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls, Predicate<T> p) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && p.test((T) f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls, p) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Picks the channel grid by the class_id argument, for example "1" for the second channel tab.
     */
    private static RecyclerView grid(MainActivity main, String classId) {
        return frag(main, HomeLiveFragment.class, f -> classId.equals(f.getArguments().getString("class_id"))).getView().findViewById(R.id.recyclerView);
    }

    /** The home page's channel tabs, once the channels have come. */
    private static TabLayout channelTabs(MainActivity main) {
        // Returns the tab layout only once it holds more than one tab, which the tests take to
        // mean the channels have arrived.
        HomeFragment home = frag(main, HomeFragment.class, f -> true);
        return await(() -> {
            TabLayout t = home.getView().findViewById(R.id.tabLayoutHome);
            return t.getTabCount() > 1 ? t : null;
        });
    }

    /**
     * Asks the pager's adapter for the page at index i; the adapter must be a FragmentPagerAdapter
     * or the cast throws.
     */
    private static Fragment page(ViewPager pager, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * Reads every page title from the adapter in page order.
     */
    private static List<String> titles(ViewPager pager) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) l.add(pager.getAdapter().getPageTitle(i).toString());
        return l;
    }

    /**
     * Polls the supplier for up to ten seconds and fails the test if it never returns a value; the
     * array lets the lambda keep the last result.
     */
    private static <T> T await(java.util.function.Supplier<T> s) {
        Object[] v = new Object[1];
        Host.await(() -> (v[0] = s.get()) != null, 10000);
        assertNotNull(v[0]);
        @SuppressWarnings("unchecked") T t = (T) v[0];
        return t;
    }

    /**
     * Casts the adapter to the quick adapter and returns its item list, which excludes header
     * views.
     */
    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The room ids in the grid, in order of id (the stand-in orders by heat, which gifts change). */
    private static List<Integer> rooms(RecyclerView rv) {
        List<Integer> l = map(data(rv), (RecommendLiveBean r) -> r.getRoom_id());
        l.sort(null);
        return l;
    }

    /** The week or month total of the seeded user 2001 in the user ranking, or -1 before it shows. */
    private static int coins(RecyclerView rv) {
        for (Object r : data(rv)) if (((RankBean) r).getUid() == 2001) return Integer.parseInt(((RankBean) r).getTotalcoin());
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static <A, B> List<B> map(List<?> l, Function<A, B> f) {
        List<B> out = new ArrayList<>();
        for (Object x : l) out.add(f.apply((A) x));
        return out;
    }

    /**
     * Data indices exclude headers while adapter positions include them, so the header count is
     * added; with one header, index 0 is position 1. Scrolls there so the row is bound, then polls
     * for its holder.
     */
    private static View holder(RecyclerView rv, int index) {
        int pos = index + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(pos);
        return await(() -> rv.findViewHolderForAdapterPosition(pos)).itemView;
    }

    /**
     * Reads the follow button's text of the row, used to tell following from not following.
     */
    private static String label(RecyclerView list, int index) {
        return ((TextView) holder(list, index).findViewById(R.id.rbFollow)).getText().toString();
    }

    /**
     * Clicks the row's item view, then pauses 300 ms for the click's work to run.
     */
    private static void tap(RecyclerView rv, int index) {
        holder(rv, index).performClick();
        Host.await(() -> false, 300);
    }

    /**
     * Focuses the field and sets it as the activity's current focus so getCurrentFocus returns it,
     * fires the IME search action, then pauses one second for results.
     */
    private static void search(NewSearchActivity s, String text) {
        EditText et = s.findViewById(R.id.et_text);
        et.requestFocus();
        shadowOf(s).setCurrentFocus(et);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.await(() -> false, 1000);
    }

    /**
     * Polls up to five seconds for a showing dialog whose tvMsg view has exactly the given text;
     * dialogs without that view are skipped.
     */
    private static boolean dialogShows(String text) {
        return Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView msg = d.isShowing() ? d.findViewById(R.id.tvMsg) : null;
                if (msg != null && text.equals(msg.getText().toString())) return true;
            }
            return false;
        }, 5000);
    }
}
