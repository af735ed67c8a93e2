/*
 * Robolectric tests for the match, expert and scheme screens, run against a stub backend whose
 * in-memory JSON tables the tests read and extend. copies() adds rows and records each one in
 * `added`, so restore() can take them out after the test. Every read or write of backend.db here
 * holds the backend object's lock. Helpers find the visible fragment of a class, read texts from
 * laid-out list rows, wait for an exact list, scroll a paged list to its end and check the next
 * started activity's intent. Screens are opened by launching MainActivity and clicking a bottom
 * tab, or by launching an activity directly with string extras.
 */
package com.beltetix.phonelive;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.activity.live.LiveAudienceActivity;
import com.beltetix.phonelive.activity.main.AnalyseActivity;
import com.beltetix.phonelive.activity.main.ExpertInfoActivity;
import com.beltetix.phonelive.activity.main.ExpertListActivity;
import com.beltetix.phonelive.activity.main.FollowActivity;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.MatchAnchorActivity;
import com.beltetix.phonelive.activity.main.RedHandselListActivity;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;
import com.beltetix.phonelive.fragment.CompetitionFragment;
import com.beltetix.phonelive.fragment.CompetitionListFragment;
import com.beltetix.phonelive.fragment.ExpertFragment;
import com.beltetix.phonelive.fragment.ExpertListFragment;
import com.beltetix.phonelive.fragment.FollowMatchFragment;
import com.beltetix.phonelive.fragment.RedHandSelFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Matches by sport, sub-type, date and status; want-see; analysis, picks and anchors; experts, profiles and schemes. */
@RunWith(RobolectricTestRunner.class)
public class MatchesExpertsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initialisers run for each test, since JUnit makes a new instance per test method, so
     * `added` also starts empty each time.
     */
    private final Backend backend = Host.backend();
    /**
     * Rows this test put into any table; restore() removes them so later tests see the original
     * data.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void restore() {
        // The host is closed first, then the added rows are removed while holding the same lock
        // that copies() uses.
        Host.close();
        synchronized (backend) {
            // Each row is tried against all three tables; in a table that holds no equal element,
            // remove changes nothing.
            for (JsonObject row : added) for (String t : new String[]{"matches", "experts", "articles"}) backend.db.getAsJsonArray(t).remove(row);
        }
    }

    /** Adds n copies of the row whose key is of, keyed first, first+1 …, with the given fields changed. */
    private void copies(String table, String key, int of, int first, int n, Object... changes) {
        synchronized (backend) {
            for (int i = 0; i < n; i++) {
                // The source row is deep-copied so the original is not changed; find must locate a
                // row keyed `of`, or there is nothing to copy.
                JsonObject row = backend.find(table, key, of).deepCopy();
                // Keys run first, first+1 and so on: copies("matches", "id", 5008, 6001, 11, …)
                // adds ids 6001 to 6011.
                row.addProperty(key, first + i);
                // Changes come as name/value pairs, and every value is stored as text, so 0
                // becomes "0" and a LocalDate becomes its ISO yyyy-MM-dd form; an odd count of
                // changes throws on the missing value.
                for (int j = 0; j < changes.length; j += 2) row.addProperty((String) changes[j], String.valueOf(changes[j + 1]));
                backend.db.getAsJsonArray(table).add(row);
                added.add(row);
            }
        }
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        // Returns the first attached fragment of the class whose user-visible hint is set, or null
        // when none is.
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f) && f.getUserVisibleHint()) return cls.cast(f);
        return null;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        // Reads only the child views currently laid out, not the whole adapter; rows without the
        // given id are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) l.add(tv.getText().toString());
        }
        return l;
    }

    private static boolean rows(RecyclerView rv, int id, String... texts) {
        // True once the laid-out texts equal the given ones exactly and in order, or false after
        // 10 s; an extra or missing row fails it.
        return Host.await(() -> texts(rv, id).equals(List.of(texts)), 10000);
    }

    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) return rv.getChildAt(i);
        }
        // Looks only at laid-out rows and returns the first exact match; with no match it fails
        // the test at once, without waiting.
        throw new AssertionError(text + " not shown");
    }

    /** Scrolls to the end until the list holds n rows, and checks no further page comes. */
    private static boolean pagesTo(RecyclerView rv, int n) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        return Host.await(() -> {
            // Each poll scrolls to the last item so that reaching the end of the list can request
            // the next page.
            rv.scrollToPosition(a.getItemCount() - 1);
            return a.getData().size() == n;
        }, 15000) && !Host.await(() -> a.getData().size() != n, 1500);
    }

    private Intent started() {
        // A one-element array lets the lambda hand the intent out of the wait.
        Intent[] i = new Intent[1];
        // Each call to getNextStartedActivity takes the intent off the queue; after 3 s with none,
        // the result is null.
        Host.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null, 3000);
        return i[0];
    }

    private void assertStarted(Class<?> cls, String... extras) {
        Intent i = started();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Extras come as key/value pairs, and each is compared as a string extra.
        for (int k = 0; k < extras.length; k += 2) assertEquals(extras[k + 1], i.getStringExtra(extras[k]));
    }

    private MainActivity main(int tab) {
        MainActivity main = Host.launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The tab's view is clicked and then given 500 ms to switch pages.
        main.findViewById(tab).performClick();
        Host.await(() -> false, 500);
        return main;
    }

    /** The match list of the given sport tab. */
    private CompetitionListFragment sport(MainActivity main, int tab) {
        CompetitionFragment c = shown(main.getSupportFragmentManager(), CompetitionFragment.class);
        TabLayout sports = c.getView().findViewById(R.id.tabLayout);
        // The sport tabs appear only once there are four of them, so selecting happens after that;
        // the tests use index 1 for football, 2 for basketball and 3 for esports.
        assertTrue(Host.await(() -> sports.getTabCount() == 4, 10000));
        sports.getTabAt(tab).select();
        Host.await(() -> false, 300);
        // The list comes from the competition fragment's own child manager, not from the
        // activity's.
        return shown(c.getChildFragmentManager(), CompetitionListFragment.class);
    }

    private static int icon(ImageView v) {
        // Robolectric's shadow reports the resource the drawable was built from, so it can be
        // compared with R.mipmap ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void pick(LocalDate d) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while LocalDate's are 1-based, so March (3) is
        // passed as 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The positive button confirms the chosen date, which is what the screen reacts to.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void matchesFollowSportSubTypeDateAndStatusPageByPage() {
        // Eleven extra rows, ids 6001 to 6011, copied from match 5008 with match_status "0".
        copies("matches", "id", 5008, 6001, 11, "match_status", 0);
        MainActivity main = main(R.id.rb_tab_2);
        View football = sport(main, 1).getView();
        RecyclerView rv = football.findViewById(R.id.recyclerView);
        assertTrue(rows(rv, R.id.tvHomeName, "切尔西"));
        ((TabLayout) football.findViewById(R.id.tabLck)).getTabAt(4).select();
        // Sub-type tab 4 on today's date is expected to show the empty-data layout.
        assertTrue(Host.await(() -> football.findViewById(R.id.layoutNotData).getVisibility() == View.VISIBLE, 10000));
        football.findViewById(R.id.tvDate).performClick();
        // Tomorrow's date, still under sub-type tab 4, is expected to list only 上海海港.
        pick(LocalDate.now().plusDays(1));
        assertTrue(rows(rv, R.id.tvHomeName, "上海海港"));
        ((TabLayout) football.findViewById(R.id.tabLck)).getTabAt(3).select();
        // The finished-status filter together with yesterday's date is expected to list only 皇马.
        football.findViewById(R.id.rbAlreadyOver).performClick();
        football.findViewById(R.id.tvDate).performClick();
        pick(LocalDate.now().minusDays(1));
        assertTrue(rows(rv, R.id.tvHomeName, "皇马"));

        View basketball = sport(main, 2).getView();
        RecyclerView brv = basketball.findViewById(R.id.recyclerView);
        assertTrue(rows(brv, R.id.tvHomeName, "湖人"));
        basketball.findViewById(R.id.rbLiveIng).performClick();
        assertTrue(rows(brv, R.id.tvHomeName, "广东"));
        ((TabLayout) basketball.findViewById(R.id.tabLck)).getTabAt(1).select();
        // Basketball sub-type tab 1, with the live filter still on, is expected to show the
        // empty-data layout.
        assertTrue(Host.await(() -> basketball.findViewById(R.id.layoutNotData).getVisibility() == View.VISIBLE, 10000));

        View esports = sport(main, 3).getView();
        RecyclerView erv = esports.findViewById(R.id.recyclerView);
        // The esports list must page up to exactly 11 rows; after today's date is picked, the
        // adapter must hold 10.
        assertTrue(pagesTo(erv, 11));
        esports.findViewById(R.id.tvDate).performClick();
        pick(LocalDate.now());
        assertTrue(Host.await(() -> ((BaseQuickAdapter<?, ?>) erv.getAdapter()).getData().size() == 10, 10000));
    }

    @Test
    public void anUnfinishedMatchShowsPicksWhereAFinishedOneShowedStatistics() {
        View football = sport(main(R.id.rb_tab_2), 1).getView();
        RecyclerView rv = football.findViewById(R.id.recyclerView);
        assertTrue(rows(rv, R.id.tvHomeName, "切尔西"));
        football.findViewById(R.id.rbAlreadyOver).performClick();
        football.findViewById(R.id.tvDate).performClick();
        pick(LocalDate.now().minusDays(1));
        assertTrue(rows(rv, R.id.tvHomeName, "皇马"));
        // A finished match shows the statistics label in the column where an unfinished one shows
        // picks.
        assertEquals(app.getString(R.string.statistics), ((TextView) row(rv, R.id.tvHomeName, "皇马").findViewById(R.id.tvRedHandsel)).getText().toString());
        football.findViewById(R.id.rbNotLive).performClick();
        football.findViewById(R.id.tvDate).performClick();
        pick(LocalDate.now());
        assertTrue(rows(rv, R.id.tvHomeName, "切尔西"));
        TextView picks = row(rv, R.id.tvHomeName, "切尔西").findViewById(R.id.tvRedHandsel);
        assertEquals(app.getString(R.string.red_hand_sel), picks.getText().toString());
        // The picks label carries no left compound drawable.
        assertNull(picks.getCompoundDrawables()[0]);
    }

    @Test
    public void wantSeeAsksAGuestToLogInAndFollowsAndUnfollowsAMatch() throws Exception {
        MainActivity main = main(R.id.rb_tab_2);
        RecyclerView rv = sport(main, 1).getView().findViewById(R.id.recyclerView);
        assertTrue(rows(rv, R.id.tvHomeName, "切尔西"));
        want(rv).performClick();
        // As a guest, the tap opens a prompt with the login hint; the negative button closes it
        // without logging in.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_hint), ((TextView) prompt.findViewById(R.id.tvMsg)).getText().toString());
        prompt.findViewById(R.id.btnNeg).performClick();

        Session.login("13800138002");
        // From here, the users row with uid 2003 is the one whose match_follows list is checked.
        JsonObject user = backend.find("users", "uid", 2003);
        want(rv).performClick();
        // Following shows the want_see2 icon; the stored list must then mention match 5002.
        assertTrue(Host.await(() -> icon(want(rv)) == R.mipmap.want_see2, 10000));
        synchronized (backend) {
            assertTrue(user.getAsJsonArray("match_follows").toString().contains("5002"));
        }
        FollowActivity follow = Host.launch(FollowActivity.class, new Intent(app, FollowActivity.class));
        ((TabLayout) follow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.await(() -> false, 300);
        // On the follow screen, tab 1's not-live list must show the followed match.
        RecyclerView followed = shown(follow.getSupportFragmentManager(), FollowMatchFragment.class).getView().findViewById(R.id.rvNotLive);
        assertTrue(rows(followed, R.id.tv_home_name, "切尔西"));

        // A second tap unfollows: the icon goes back to want_see and 5002 leaves the stored list.
        want(rv).performClick();
        assertTrue(Host.await(() -> icon(want(rv)) == R.mipmap.want_see, 10000));
        synchronized (backend) {
            assertFalse(user.getAsJsonArray("match_follows").toString().contains("5002"));
        }
    }

    private static ImageView want(RecyclerView rv) {
        // Looked up again on every call instead of being kept in a variable.
        return row(rv, R.id.tvHomeName, "切尔西").findViewById(R.id.tvWantSee);
    }

    @Test
    public void aMatchOpensItsAnalysisAndItsPicksAndAPickItsScheme() throws Exception {
        // One copy of article 7001, saved as 7901 with room_id "1"; the pick list later opens it.
        copies("articles", "article_id", 7001, 7901, 1, "room_id", 1);
        MainActivity main = main(R.id.rb_tab_2);
        View football = sport(main, 1).getView();
        RecyclerView rv = football.findViewById(R.id.recyclerView);
        football.findViewById(R.id.rbLiveIng).performClick();
        assertTrue(rows(rv, R.id.tvHomeName, "曼联"));
        View match = row(rv, R.id.tvHomeName, "曼联");
        match.performClick();
        Host.await(() -> false, 300);
        // Tapping the row itself must start no activity; only its analysis and picks cells do.
        assertNull(shadowOf(app).getNextStartedActivity());
        match.findViewById(R.id.tvAnalyse).performClick();
        Intent analyse = started();
        assertEquals(AnalyseActivity.class.getName(), analyse.getComponent().getClassName());
        // The analysis screen gets a url ending in the match id, match_id=5001.
        assertTrue(analyse.getStringExtra("url").endsWith("match_id=5001"));

        match.findViewById(R.id.tvRedHandsel).performClick();
        RedHandselListActivity picks = (RedHandselListActivity) Host.next(5000);
        // The picks screen title joins the home and away names with "VS".
        assertEquals("曼联VS利物浦", ((TextView) picks.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView prv = picks.findViewById(R.id.recyclerView);
        assertTrue(rows(prv, R.id.tvName, "老李看球"));
        prv.getChildAt(0).performClick();
        // The first pick opens scheme 7901, the copied article, with the expert's alias and user
        // id.
        assertStarted(SchemeDetailsActivity.class, "article_id", "7901", "alias", "laoli", "user_id", "3001");
    }

    @Test
    public void aMatchShowsTheAnchorsCoveringItAndATapOpensTheRoom() throws Exception {
        RecyclerView rv = sport(main(R.id.rb_tab_2), 2).getView().findViewById(R.id.recyclerView);
        assertTrue(rows(rv, R.id.tvHomeName, "湖人"));
        row(rv, R.id.tvHomeName, "湖人").performClick();
        // For a basketball match, tapping the row opens the anchors screen instead of doing
        // nothing.
        MatchAnchorActivity anchors = (MatchAnchorActivity) Host.next(5000);
        assertEquals("湖人VS勇士", ((TextView) anchors.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView arv = anchors.findViewById(R.id.recyclerView);
        assertTrue(rows(arv, R.id.tv_user_nicename, "篮板王"));
        arv.getChildAt(0).performClick();
        // The first anchor opens the live room as a string extra, liveId "1002", with the tab set
        // to CHECK_RED_HANDSEL.
        assertStarted(LiveAudienceActivity.class, "liveId", "1002", "tabPosition", "CHECK_RED_HANDSEL");
    }

    @Test
    public void expertHomeShowsBannerCategoriesExpertsAndThePagedFeed() {
        // Three copies of article 7008, ids 7801 to 7803, so the feed has a further page to load.
        copies("articles", "article_id", 7008, 7801, 3);
        MainActivity main = main(R.id.rb_tab_4);
        RedHandSelFragment home = shown(main.getSupportFragmentManager(), RedHandSelFragment.class);
        RecyclerView rv = home.getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(rv, R.id.tvCompetitionTitle).contains("[单场]  切尔西VS阿森纳 平局可期"), 10000));
        // The cast treats the banner's first child as its ViewPager, whose adapter must report two
        // pages.
        ViewPager banner = (ViewPager) ((Banner) rv.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(Host.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2, 10000));
        banner.getChildAt(0).performClick();
        // A banner page opens the web view with the backend's base url plus web/b1.html.
        assertStarted(WebViewActivity.class, "url", backend.url() + "web/b1.html");

        assertEquals(2, ((TabLayout) rv.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView experts = shown(home.getChildFragmentManager(), ExpertFragment.class).getView().findViewById(R.id.recyclerView);
        // Each category shows its experts followed by a final "more" cell.
        assertTrue(rows(experts, R.id.tvExpertName, "老李看球", "小马哥", app.getString(R.string.more)));
        experts.getChildAt(0).performClick();
        assertStarted(ExpertInfoActivity.class, "alias", "laoli", "user_id", "3001");
        experts.getChildAt(2).performClick();
        // The "more" cell starts the list screen with both categories passed in tabList.
        assertEquals(2, ((List<?>) started().getSerializableExtra("tabList")).size());
        ((TabLayout) rv.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.await(() -> false, 300);
        // The second category shows one expert before the "more" cell.
        assertTrue(rows(shown(home.getChildFragmentManager(), ExpertFragment.class).getView().findViewById(R.id.recyclerView),
                R.id.tvExpertName, "大卫篮球", app.getString(R.string.more)));

        row(rv, R.id.tvCompetitionTitle, "[单场]  切尔西VS阿森纳 平局可期").performClick();
        // A feed row opens its scheme, article 7002, with the author's alias and user id.
        assertStarted(SchemeDetailsActivity.class, "article_id", "7002", "alias", "laoli", "user_id", "3001");
        // The feed must page up to exactly 11 rows.
        assertTrue(pagesTo(rv, 11));
    }

    @Test
    public void anExpertDrawnWhereTheMoreCellWasLooksLikeTheOtherExperts() {
        MainActivity main = main(R.id.rb_tab_4);
        RedHandSelFragment home = shown(main.getSupportFragmentManager(), RedHandSelFragment.class);
        assertTrue(Host.await(() -> shown(home.getChildFragmentManager(), ExpertFragment.class) != null, 10000));
        ExpertFragment experts = shown(home.getChildFragmentManager(), ExpertFragment.class);
        RecyclerView rv = experts.getView().findViewById(R.id.recyclerView);
        assertTrue(rows(rv, R.id.tvExpertName, "老李看球", "小马哥", app.getString(R.string.more)));
        // A copy of expert 3001 is added after the first load; reloading category "2" then puts it
        // third, where the "more" cell used to be drawn.
        copies("experts", "user_id", 3001, 4101, 1);
        experts.getPresenter().getExpertList("2");
        assertTrue(rows(rv, R.id.tvExpertName, "老李看球", "小马哥", "老李看球", app.getString(R.string.more)));
        ImageView avatar = rv.getChildAt(2).findViewById(R.id.imgExpert);
        // The reused cell must show the avatar like the other experts, with CENTER_CROP and no
        // background.
        assertEquals(ImageView.ScaleType.CENTER_CROP, avatar.getScaleType());
        assertNull(avatar.getBackground());
    }

    @Test
    public void allExpertsOfACategoryPageByPage() {
        // Nine copies of expert 3003, ids 4001 to 4009, so the category has a second page to load.
        copies("experts", "user_id", 3003, 4001, 9);
        List<ExpertTabBean> tabs = JsonUtil.fromList("[{title:'足球',code:'2'},{title:'篮球',code:'1'}]", new TypeToken<List<ExpertTabBean>>() {
        }.getType());
        // The categories go in as an ArrayList so they travel as a serializable extra.
        FragmentActivity list = Host.launch(ExpertListActivity.class, new Intent(app, ExpertListActivity.class).putExtra("tabList", new ArrayList<>(tabs)));
        Host.await(() -> false, 300);
        RecyclerView rv = shown(list.getSupportFragmentManager(), ExpertListFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> texts(rv, R.id.tvName).contains("老李看球"), 10000));
        assertTrue(pagesTo(rv, 11));
        // Scrolls back up because row() only searches laid-out rows, and 老李看球 is near the top.
        rv.scrollToPosition(0);
        Host.await(() -> false, 300);
        row(rv, R.id.tvName, "老李看球").performClick();
        assertStarted(ExpertInfoActivity.class, "alias", "laoli", "user_id", "3001");
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.await(() -> false, 300);
        assertTrue(rows(shown(list.getSupportFragmentManager(), ExpertListFragment.class).getView().findViewById(R.id.recyclerView), R.id.tvName, "大卫篮球"));
    }

    @Test
    public void theExpertListComesBackWithItsCategoryWhenTheScreenIsRecreated() {
        List<ExpertTabBean> tabs = JsonUtil.fromList("[{title:'足球',code:'2'},{title:'篮球',code:'1'}]", new TypeToken<List<ExpertTabBean>>() {
        }.getType());
        // Built with a controller so recreate() can be called; the finally block tears it down
        // even when an assertion fails.
        ActivityController<ExpertListActivity> c = Robolectric.buildActivity(ExpertListActivity.class,
                new Intent(app, ExpertListActivity.class).putExtra("tabList", new ArrayList<>(tabs))).setup();
        try {
            Host.await(() -> false, 300);
            // After recreation, picking the second category must still load that category's
            // basketball expert.
            c.recreate();
            Host.await(() -> false, 300);
            ((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
            Host.await(() -> false, 300);
            assertTrue(rows(shown(c.get().getSupportFragmentManager(), ExpertListFragment.class).getView().findViewById(R.id.recyclerView), R.id.tvName, "大卫篮球"));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void expertProfileShowsRecordNewAndPastArticles() {
        // Nine copies of article 7007, ids 7101 to 7109, dated two days ago so they count as past
        // articles.
        copies("articles", "article_id", 7007, 7101, 9, "date", LocalDate.now().minusDays(2));
        ExpertInfoActivity info = Host.launch(ExpertInfoActivity.class, new Intent(app, ExpertInfoActivity.class)
                .putExtra("alias", "laoli").putExtra("user_id", "3001"));
        RecyclerView history = info.findViewById(R.id.rvHistoryScheme);
        assertTrue(Host.await(() -> history.findViewById(R.id.tvName) != null
                && "老李看球".equals(((TextView) history.findViewById(R.id.tvName)).getText().toString()), 10000));
        // The profile header must list two skilled entries.
        assertEquals(2, ((LinearLayout) history.findViewById(R.id.lineSkilled)).getChildCount());
        RecyclerView record = history.findViewById(R.id.rvScheme);
        // The record row may hold more entries, but its first four must read 未, 未, 黑, 红 in that
        // order.
        assertTrue(Host.await(() -> texts(record, R.id.tvTab).size() >= 4 && texts(record, R.id.tvTab).subList(0, 4).equals(List.of("未", "未", "黑", "红")), 10000));
        // The hint is the new_scheme string filled with "2", matching the two new articles listed
        // below it.
        assertEquals(app.getString(R.string.new_scheme, "2"), ((TextView) history.findViewById(R.id.tvNewSchemeHint)).getText().toString());
        assertTrue(rows(history.findViewById(R.id.rvNewScheme), R.id.tvCompetitionTitle, "[单场]  切尔西VS阿森纳 平局可期", "[单场]  曼联主场不败"));
        // The third record entry opens article 7003.
        record.getChildAt(2).performClick();
        assertStarted(SchemeDetailsActivity.class, "article_id", "7003", "alias", "laoli", "user_id", "3001");
        // The history list, header included, must page up to exactly 11 rows.
        assertTrue(pagesTo(history, 11));
    }

    private SchemeDetailsActivity scheme(String id) {
        SchemeDetailsActivity s = Host.launch(SchemeDetailsActivity.class, new Intent(app, SchemeDetailsActivity.class)
                .putExtra("article_id", id).putExtra("alias", "laoli").putExtra("user_id", "3001"));
        // The scheme screen counts as loaded once the expert's record shows all four entries.
        assertTrue(rows(s.findViewById(R.id.rvPerformance), R.id.tvTab, "未", "未", "黑", "红"));
        return s;
    }

    @Test
    public void schemeShowsItsMatchesPickResultAndTheExpertsRecord() {
        // The density is set to xhdpi before launch, so x8 and the text size are both resolved at
        // that density.
        RuntimeEnvironment.setQualifiers("+xhdpi");
        SchemeDetailsActivity s = scheme("7003");
        TextView pending = ((RecyclerView) s.findViewById(R.id.rvPerformance)).getChildAt(0).findViewById(R.id.tvTab);
        assertEquals(app.getResources().getDimension(R.dimen.x8), pending.getTextSize(), 0.01f);
        assertEquals("[50%]国家德比 皇马不败", ((TextView) s.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("皇马主场优势明显。", ((TextView) s.findViewById(R.id.tvIntroduceInfo)).getText().toString().trim());
        assertEquals("老李看球", ((TextView) s.findViewById(R.id.tvName)).getText().toString());
        assertEquals("50", ((TextView) s.findViewById(R.id.tvRate)).getText().toString());
        assertEquals("近2中1", ((TextView) s.findViewById(R.id.tvPerformance)).getText().toString());
        RecyclerView matches = s.findViewById(R.id.rvScoreDetails);
        assertTrue(rows(matches, R.id.tvHomeCourtName, "皇马"));
        View match = matches.getChildAt(0);
        assertEquals(app.getString(R.string.already_over), ((TextView) match.findViewById(R.id.tvState)).getText().toString());
        // Glide keeps its request on a view tag; the request's model field must be the backend url
        // plus img/team5003a.png.
        assertEquals(backend.url() + "img/team5003a.png", ReflectionHelpers.getField(
                match.findViewById(R.id.imgVisitingFieldIcon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model"));
        assertTrue(Host.await(() -> match.findViewById(R.id.lineTab) != null, 5000));
        LinearLayout options = match.findViewById(R.id.lineTab);
        // Three options, and only the first one has its selected marker shown.
        assertEquals(3, options.getChildCount());
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.imgSelectTab).getVisibility());
        assertEquals(View.GONE, options.getChildAt(1).findViewById(R.id.imgSelectTab).getVisibility());
        // The finished match in scheme 7003 shows the not_win result icon.
        assertEquals(R.mipmap.not_win, icon(match.findViewById(R.id.imgGameState)));

        View open = scheme("7002").findViewById(R.id.rvScoreDetails);
        assertTrue(Host.await(() -> open.findViewById(R.id.imgGameState) != null, 5000));
        // Scheme 7002 is expected to keep its match result icon hidden.
        assertEquals(View.GONE, open.findViewById(R.id.imgGameState).getVisibility());
    }
}
