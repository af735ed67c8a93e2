/*
 * Robolectric tests that drive the "my" tab and the screens it opens against the backend object
 * held by the test host, checking both what the screens show and what ends up in that backend's
 * JSON store. Helpers seed rows into `backend.db` tables, log a user in through `Session`, launch
 * activities through `Host`, and poll with `await` until the view tree or a stored row reaches the
 * expected state. The assertions read the very `JsonObject`s that `row` and `user` returned, so
 * they rely on the backend updating those stored rows in place. A test must create and log in its
 * user before calling `main()` or launching a screen, and the recharge tests call `configure()`
 * first.
 */
package com.beltetix.phonelive;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.BaseInfoBean;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.VersionUtil;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.activity.main.BannedActivity;
import com.beltetix.phonelive.activity.main.ConsumeRecordListActivity;
import com.beltetix.phonelive.activity.main.EditNameActivity;
import com.beltetix.phonelive.activity.main.EditProfileActivity;
import com.beltetix.phonelive.activity.main.EditSignActivity;
import com.beltetix.phonelive.activity.main.EventActivity;
import com.beltetix.phonelive.activity.main.FollowActivity;
import com.beltetix.phonelive.activity.main.HistoryWatchActivity;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.MyExpandListActivity;
import com.beltetix.phonelive.activity.main.MyGiftActivity;
import com.beltetix.phonelive.activity.main.MyLevelActivity;
import com.beltetix.phonelive.activity.main.MyPayCoinActivity;
import com.beltetix.phonelive.activity.main.NoticeActivity;
import com.beltetix.phonelive.activity.main.OpinionFeedbackActivity;
import com.beltetix.phonelive.activity.main.PropertyActivity;
import com.beltetix.phonelive.activity.main.RankingActivity;
import com.beltetix.phonelive.activity.main.RecordActivity;
import com.beltetix.phonelive.activity.main.RoomManageActivity;
import com.beltetix.phonelive.activity.main.RoomManageListActivity;
import com.beltetix.phonelive.activity.main.ServiceActivity;
import com.beltetix.phonelive.activity.main.SettingActivity;
import com.beltetix.phonelive.fragment.MyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my page, sign-in, profile, level and tasks, records, rooms, notices, feedback, service, settings, gifts, recharge. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Shared Gson used both to turn override values into JSON trees and to parse beans from JSON
     * text.
     */
    private static final Gson G = new Gson();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One backend instance obtained from the host; tests seed it, toggle `offline` on it and read
     * back the rows it changes.
     */
    private final Backend backend = Host.backend();

    @After
    public void close() {
        // Puts the backend back online before the host is closed, so a test that failed while
        // offline cannot leave the next test offline.
        backend.offline = false;
        Host.close();
    }

    /**
     * Appends a new row to the named table and returns it; `kv` is read as key/value pairs, so an
     * odd length throws on `kv[i + 1]` and a non-String key throws on the cast. For example,
     * `row("ledger", "uid", 5, "coin", 50)` stores `{"time":<now in seconds>,"uid":5,"coin":50}`.
     */
    private JsonObject row(String table, Object... kv) {
        JsonObject r = new JsonObject();
        // `time` is written before the pairs, so a pair named `time` replaces it, because
        // `JsonObject.add` overwrites an existing key.
        r.addProperty("time", System.currentTimeMillis() / 1000);
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        // The append is done under the backend's monitor, the same lock the tests take before they
        // edit stored rows directly.
        synchronized (backend) {
            backend.db.getAsJsonArray(table).add(r);
        }
        return r;
    }

    /** A new user in the stand-in's store; kv overrides the defaults. */
    private JsonObject user(Object... kv) {
        synchronized (backend) {
            // The new uid is one above the highest existing uid and is never below 1. With users
            // 1001 and 1002 stored it becomes 1003, and with an empty table it is 1.
            int uid = 1;
            for (JsonObject u : backend.list("users")) uid = Math.max(uid, u.get("uid").getAsInt() + 1);
            // The phone is "137" followed by the uid padded to eight digits, so uid 3 gives
            // 13700000003. Nickname, avatar path and invite code are also derived from the uid, so
            // each user stays distinct.
            JsonObject u = row("users", "uid", uid, "phone", String.format("137%08d", uid), "password", "123456",
                    "user_nicename", "新人" + uid, "avatar", backend.url() + "img/u" + uid + ".png", "signature", "", "usertype", 30,
                    "isanchor", 0, "coin", 0, "ball", 0, "empiric", 0, "invite_code", "M" + uid, "inviter", 0);
            // Overrides go onto the row that is already stored, so they replace the defaults in
            // the backend itself. For example, `"usertype", 40` turns a regular user into one who
            // sees the room-management shortcut.
            for (int i = 0; i < kv.length; i += 2) u.add((String) kv[i], G.toJsonTree(kv[i + 1]));
            return u;
        }
    }

    /**
     * Drops any earlier session before logging in by phone, so the same test can switch users, as
     * the invite test does. Returns the bean that `Session.login` produced.
     */
    private UserInfoBean login(JsonObject u) throws Exception {
        CommonAppConfig.getInstance().clearLoginInfo();
        return Session.login(s(u, "phone"));
    }

    /**
     * A missing key or a JSON null reads as "", so callers can compare with `equals` without null
     * checks. A number reads as its text, so uid 3 gives "3".
     */
    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Every poll in these tests shares a 15-second limit; callers assert on the boolean it
     * returns.
     */
    private static boolean await(BooleanSupplier done) {
        return Host.await(done, 15000);
    }

    /** Every shown text under v, one per line. */
    private static String text(View v) {
        StringBuilder b = new StringBuilder();
        // The check is on the view itself. A child of a hidden parent is not shown either, so a
        // hidden subtree adds nothing. Texts come out depth first, which is why assertions can
        // look for two adjacent views as "A\nB".
        if (v.isShown() && v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        // Children are visited even when this view is not a TextView, so the texts of whole lists
        // and pagers are gathered.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A user's tap: the click, then the frame in which ButterKnife lets the next click through. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the row's view only if the RecyclerView currently has a holder for that position. A
     * position that is not laid out gives null, and `itemView` then throws.
     */
    private static View item(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity a, int list) {
        return count(a.getWindow().getDecorView(), list);
    }

    /** Rows of data in the list, without the adapter's header, footer and load-more rows. */
    private static int count(View root, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(list)).getAdapter();
        // When there is no adapter at all, the count is 0, so polling before a list is filled just
        // keeps waiting instead of failing.
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? 0 : a.getItemCount();
    }

    /**
     * Consumes the next recorded started intent, so each call checks one more launch. An explicit
     * intent yields its class name. An implicit one yields "action data", for example
     * `Intent.ACTION_VIEW` plus a URI. Null means nothing was started.
     */
    private String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }

    /**
     * After launching, the condition never holds, so the call only returns at its one-second
     * limit, which gives the start-up requests time to run.
     */
    private MainActivity main() {
        MainActivity main = Host.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Host.await(() -> false, 1000);
        return main;
    }

    /**
     * Taps the fifth bottom tab, then searches the attached fragments for `MyFragment` and returns
     * its view, or null if none is attached.
     */
    private View my(MainActivity main) {
        click(main.findViewById(R.id.rb_tab_5));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return f.getView();
        return null;
    }

    private static String tv(View root, int id) {
        // The id must point to a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void configure() {
        // Copies the backend's "config" JSON into the app's configuration bean; the recharge tests
        // call this before opening any recharge screen.
        CommonAppConfig.getInstance().setConfigurationBean(G.fromJson(backend.db.get("config"), ConfigurationBean.class));
    }

    @Test
    public void myPageShowsTheUserAndEachShortcutOpensItsScreen() throws Exception {
        // A user of type 40 with preset coins, balls and experience; the level labels and the
        // "150/200" progress below are expected from these values.
        JsonObject u = user("usertype", 40, "coin", 77, "ball", 88, "empiric", 150);
        login(u);
        View my = my(main());
        // Waits for both the name and the coin count, because the page first shows cached data and
        // fills in the profile asynchronously.
        assertTrue(await(() -> tv(my, R.id.tvName).equals(s(u, "user_nicename")) && tv(my, R.id.tvLeiCoin).equals("77")));
        assertEquals("ID：" + s(u, "uid"), tv(my, R.id.tvId));
        assertEquals("88", tv(my, R.id.tvLeiBall));
        assertEquals("Lv1", tv(my, R.id.tvLevelStart));
        assertEquals("Lv2", tv(my, R.id.tvLevelEnd));
        assertEquals("150/200", tv(my, R.id.tvExp));
        assertEquals("邀请码：M" + s(u, "uid"), tv(my, R.id.tvInviteCode));
        RecyclerView tabs = my.findViewById(R.id.rvTab);
        // For this user type the shortcut list has eight entries in this order; each tap must
        // start exactly the matching screen.
        Class<?>[] screens = {EventActivity.class, HistoryWatchActivity.class, ConsumeRecordListActivity.class, FollowActivity.class,
                RoomManageListActivity.class, MyPayCoinActivity.class, OpinionFeedbackActivity.class, ServiceActivity.class};
        assertEquals(screens.length, count(my, R.id.rvTab));
        for (int i = 0; i < screens.length; i++) {
            click(tabs.findViewHolderForAdapterPosition(i).itemView);
            // `next()` consumes the intent, so the next tap is checked against a fresh queue.
            assertEquals(screens[i].getName(), next());
        }
        int[] buttons = {R.id.imgSet, R.id.imgMessage, R.id.imgEdit, R.id.imgAvatar, R.id.imgLevelUp, R.id.layoutInvite};
        // The avatar and the edit icon both lead to the same profile editor.
        Class<?>[] opened = {SettingActivity.class, NoticeActivity.class, EditProfileActivity.class, EditProfileActivity.class,
                MyLevelActivity.class, MyExpandListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(my.findViewById(buttons[i]));
            assertEquals(opened[i].getName(), next());
        }
        // Tapping the invite code copies the bare code, without its label, to the clipboard.
        click(my.findViewById(R.id.tvInviteCode));
        assertEquals("M" + s(u, "uid"), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void shortcutsFollowTheUserTypeAndAGuestIsAskedToLogIn() throws Exception {
        // The default user type, 30, gets seven shortcuts, and room management is not among them.
        login(user());
        View my = my(main());
        assertTrue(await(() -> count(my, R.id.rvTab) == 7));
        assertFalse(text(my.findViewById(R.id.rvTab)).contains(app.getString(R.string.room_management)));

        // With the login info cleared, a fresh main screen shows the guest layout.
        CommonAppConfig.getInstance().clearLoginInfo();
        View guest = my(main());
        // This pause lets the guest page settle before the count is read, because that count is
        // not polled.
        Host.await(() -> false, 500);
        assertEquals(3, count(guest, R.id.rvTab));
        assertEquals(app.getString(R.string.login_and_right), tv(guest, R.id.tvName));
        click(guest.findViewById(R.id.imgSet));
        // The settings icon opens a login dialog instead of a screen, so no activity start is
        // recorded.
        assertEquals(app.getString(R.string.login_hint), tv(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMsg));
        assertNull(next());
    }

    @Test
    public void theStartDialogSignsInOnceADay() throws Exception {
        JsonObject u = user();
        login(u);
        MainActivity main = main();
        // The start dialog with its sign button appears after launch for a user who has not signed
        // in today.
        assertTrue(await(() -> main.findViewById(R.id.btnSign) != null));
        click(main.findViewById(R.id.btnSign));
        // One tap records the first sign-in day and the `sign_in` task on the stored user.
        assertTrue(await(() -> s(u, "sign_count").equals("1") && u.has("tasks") && u.getAsJsonObject("tasks").has("sign_in")));
        assertTrue(await(() -> main.findViewById(R.id.btnSign) == null));
        View my = my(main);
        assertTrue(await(() -> tv(my, R.id.tvDayNumber).equals("1")));
        // After signing, the day count shows 1 and the page's sign button is disabled.
        assertFalse(my.findViewById(R.id.rbSign).isEnabled());

        // A second launch on the same day shows no sign dialog, and the stored count stays at 1.
        MainActivity again = main();
        Host.await(() -> false, 1000);
        assertNull(again.findViewById(R.id.btnSign));
        assertEquals("1", s(u, "sign_count"));
    }

    @Test
    public void aSignEventWithoutTheStartDialogSignsInOrIsRefused() throws Exception {
        JsonObject u = user();
        login(u);
        // Clears the cached sign info so the first launch has to fetch it and show the dialog.
        CommonAppConfig.getInstance().setUserSignInfo(null);
        MainActivity first = main();
        assertTrue(await(() -> first.findViewById(R.id.btnSign) != null));
        // The host is closed and the main screen is relaunched offline, so this launch cannot load
        // sign info and shows no dialog.
        Host.close();
        backend.offline = true;
        main();
        backend.offline = false;
        // Posted back online, the `SIGN` event alone performs the sign-in.
        EventUtils.post("SIGN");
        assertTrue(await(() -> s(u, "sign_count").equals("1") && u.has("tasks") && u.getAsJsonObject("tasks").has("sign_in")));
        // A second `SIGN` on the same day is refused; after a one-second pause the stored count is
        // still 1.
        EventUtils.post("SIGN");
        Host.await(() -> false, 1000);
        assertEquals("1", s(u, "sign_count"));
    }

    @Test
    public void theMyPageSignsInAndRaisesTheDayCount() throws Exception {
        // Yesterday's date in the store's `yyyy-MM-dd` form (86,400,000 ms is one day back), so
        // the run of sign-in days continues.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // With three days signed through yesterday, the page shows 3 before signing and 4 after.
        JsonObject u = user("sign_last", yesterday, "sign_count", 3);
        login(u);
        MainActivity main = main();
        assertTrue(await(() -> main.findViewById(R.id.btnSign) != null));
        View my = my(main);
        // The start dialog is left untouched, so the page's own sign button is still enabled.
        assertTrue(await(() -> tv(my, R.id.tvDayNumber).equals("3")));
        assertTrue(my.findViewById(R.id.rbSign).isEnabled());
        click(my.findViewById(R.id.rbSign));
        assertTrue(await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        // The day count rises from 3 to 4 on the page and in the store.
        assertEquals("4", tv(my, R.id.tvDayNumber));
        assertFalse(my.findViewById(R.id.rbSign).isEnabled());
        assertEquals("4", s(u, "sign_count"));
    }

    @Test
    public void theMyPageSignsInWhenTheStartHadNoSignInfo() throws Exception {
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        JsonObject u = user("sign_last", yesterday, "sign_count", 3);
        login(u);
        // Offline at start, so the main screen gets no sign info; `finally` restores the backend
        // even if the launch throws.
        backend.offline = true;
        MainActivity main;
        try {
            main = main();
        } finally {
            backend.offline = false;
        }
        View my = my(main);
        // Waiting for the nickname confirms the profile loaded once back online, before the sign
        // button is tapped.
        assertTrue(await(() -> tv(my, R.id.tvName).equals(s(u, "user_nicename"))));
        click(my.findViewById(R.id.rbSign));
        assertTrue(await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(my.findViewById(R.id.rbSign).isEnabled());
        // The page still signs in without start-up sign info and moves the stored count from 3 to
        // 4.
        assertEquals("4", s(u, "sign_count"));
    }

    private EditProfileActivity profile(JsonObject u) throws Exception {
        // The editor receives its current avatar, name and signature through extras.
        return Host.launch(EditProfileActivity.class, new Intent(app, EditProfileActivity.class).putExtra("imgAvatar", s(u, "avatar"))
                .putExtra("name", s(u, "user_nicename")).putExtra("signText", s(u, "signature")));
    }

    @Test
    public void anAlbumPictureBecomesTheAvatar() throws Exception {
        JsonObject u = user();
        login(u);
        EditProfileActivity profile = profile(u);
        // Tapping the avatar opens a choice dialog; item 1 leads to a content picker.
        click(profile.findViewById(R.id.avatar));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 32x32 JPEG at quality 90 is served for the picked URI, so the screen has image
        // bytes to decode and upload.
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver returns these bytes for the URI passed back as the picker's result.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Success means the stored avatar now points under the backend's `upload/` path and the
        // tasks object exists.
        assertTrue(await(() -> s(u, "avatar").startsWith(backend.url() + "upload/") && u.has("tasks")));
        assertEquals(app.getString(R.string.change_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(u.getAsJsonObject("tasks").has("set_avatar"));
        // The chosen picture is shown locally as a bitmap.
        assertTrue(((android.widget.ImageView) profile.findViewById(R.id.avatar)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void nicknameAndSignatureAreSavedAndShown() throws Exception {
        JsonObject u = user("signature", "旧签名");
        login(u);
        EditProfileActivity profile = profile(u);

        click(profile.findViewById(R.id.layoutChangName));
        ShadowActivity.IntentForResult r = shadowOf(profile).getNextStartedActivityForResult();
        // The name editor is launched from the captured intent, so its result has to be handed
        // back to the profile by hand below.
        EditNameActivity name = Host.launch(EditNameActivity.class, r.intent);
        EditText box = name.findViewById(R.id.editSign);
        assertEquals(s(u, "user_nicename"), box.getText().toString());
        // A single space is rejected with the empty-name toast, so blank names count as empty.
        box.setText(" ");
        click(name.findViewById(R.id.tvRight));
        assertEquals(app.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        String nick = "改名" + s(u, "uid");
        box.setText(nick);
        click(name.findViewById(R.id.tvRight));
        // Saving finishes the editor, stores the nickname and completes the `set_nickname` task.
        assertTrue(await(name::isFinishing));
        assertEquals(nick, s(u, "user_nicename"));
        assertTrue(u.getAsJsonObject("tasks").has("set_nickname"));
        // The editor's result code and intent are forwarded so the profile shows the new name.
        shadowOf(profile).receiveResult(r.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals(nick, tv(profile.getWindow().getDecorView(), R.id.tvName));

        click(profile.findViewById(R.id.sign));
        r = shadowOf(profile).getNextStartedActivityForResult();
        EditSignActivity sign = Host.launch(EditSignActivity.class, r.intent);
        EditText signBox = sign.findViewById(R.id.editSign);
        assertEquals("旧签名", signBox.getText().toString());
        signBox.setText("");
        click(sign.findViewById(R.id.tvRight));
        assertEquals(app.getString(R.string.edit_profile_sign_empty), ShadowToast.getTextOfLatestToast());
        // The input is 25 characters; only the first 20 are saved and shown.
        signBox.setText("一二三四五六七八九十一二三四五六七八九十多出五个字");
        click(sign.findViewById(R.id.tvRight));
        assertTrue(await(sign::isFinishing));
        assertEquals("一二三四五六七八九十一二三四五六七八九十", s(u, "signature"));
        shadowOf(profile).receiveResult(r.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // After the result is delivered, the profile shows the signature cut to 20 characters.
        assertEquals("一二三四五六七八九十一二三四五六七八九十", tv(profile.getWindow().getDecorView(), R.id.sign));
    }

    private static String state(Activity a, int list, int position) {
        // Returns the text of a task row's state button, which shows the action or a finished
        // label.
        return tv(item(a, list, position), R.id.rbState);
    }

    @Test
    public void eachTaskRowDoesItsTask() throws Exception {
        JsonObject u = user();
        UserInfoBean bean = login(u);
        MainActivity main = main();
        MyLevelActivity.forward(main, bean);
        // `forward` starts the level screen from the main one, and `Host.next` waits up to 5
        // seconds for that started activity.
        MyLevelActivity level = (MyLevelActivity) Host.next(5000);
        // Both task lists have five rows once tasks and the user's name have loaded.
        assertTrue(await(() -> count(level, R.id.rvNewBieTask) == 5 && count(level, R.id.rvEveryDay) == 5
                && tv(level.getWindow().getDecorView(), R.id.tvName).equals(s(u, "user_nicename"))));
        assertTrue(await(() -> ((android.widget.ImageView) level.findViewById(R.id.imgLevel)).getDrawable() != null));

        // Newbie row 0 is completed directly on tap: the stored `bind_phone` task appears and the
        // row turns finished.
        click(item(level, R.id.rvNewBieTask, 0).findViewById(R.id.rbState));
        assertTrue(await(() -> u.has("tasks") && u.getAsJsonObject("tasks").has("bind_phone")));
        assertTrue(await(() -> state(level, R.id.rvNewBieTask, 0).equals(app.getString(R.string.have_finished))));
        // The daily sign row is unaffected and still offers signing.
        assertEquals(app.getString(R.string.sign), state(level, R.id.rvEveryDay, 0));

        // Newbie rows 1 and 2 open the name editor and the profile editor.
        click(item(level, R.id.rvNewBieTask, 1).findViewById(R.id.rbState));
        assertEquals(EditNameActivity.class.getName(), next());
        click(item(level, R.id.rvNewBieTask, 2).findViewById(R.id.rbState));
        assertEquals(EditProfileActivity.class.getName(), next());

        // Daily row 0 opens the sign dialog; signing in it finishes that row and records day 1.
        click(item(level, R.id.rvEveryDay, 0).findViewById(R.id.rbState));
        assertTrue(await(() -> level.findViewById(R.id.btnSign) != null));
        click(level.findViewById(R.id.btnSign));
        assertTrue(await(() -> state(level, R.id.rvEveryDay, 0).equals(app.getString(R.string.have_finished))));
        assertEquals("1", s(u, "sign_count"));
        assertTrue(u.getAsJsonObject("tasks").has("sign_in"));

        // Daily row 4 closes the level screen and switches the main screen to its third tab.
        click(item(level, R.id.rvEveryDay, 4).findViewById(R.id.rbState));
        assertTrue(level.isFinishing());
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_tab_3)).isChecked());

        MyLevelActivity.forward(main, bean);
        // A second level screen is needed because the first one finished.
        MyLevelActivity again = (MyLevelActivity) Host.next(5000);
        assertTrue(await(() -> count(again, R.id.rvNewBieTask) == 5));
        // Newbie row 3 opens the ranking screen and closes the level screen.
        click(item(again, R.id.rvNewBieTask, 3).findViewById(R.id.rbState));
        assertEquals(RankingActivity.class.getName(), next());
        assertTrue(again.isFinishing());
    }

    @Test
    public void nameTaskWaitsForTheUsersProperty() throws Exception {
        JsonObject u = user();
        UserInfoBean bean = login(u);
        backend.offline = true;
        // Launched offline with only the passed bean, so the screen has no tasks or user property
        // yet.
        MyLevelActivity level = Host.launch(MyLevelActivity.class, new Intent(app, MyLevelActivity.class).putExtra("userInfo", JsonUtil.toString(bean)));
        Host.await(() -> false, 1000);
        backend.offline = false;
        // `TASK_STATE_UPDATE` reloads the tasks once the backend is back online.
        EventUtils.post("TASK_STATE_UPDATE");
        assertTrue(await(() -> count(level, R.id.rvNewBieTask) == 5));
        click(item(level, R.id.rvNewBieTask, 1).findViewById(R.id.rbState));
        // Without the user's property loaded, the name task starts nothing.
        assertNull(next());
        // `CHANGE_USER_INFO` loads the user; after that, the same tap opens the name editor.
        EventUtils.post("CHANGE_USER_INFO");
        assertTrue(await(() -> tv(level.getWindow().getDecorView(), R.id.tvName).equals(s(u, "user_nicename"))));
        click(item(level, R.id.rvNewBieTask, 1).findViewById(R.id.rbState));
        assertEquals(EditNameActivity.class.getName(), next());
    }

    @Test
    public void recordsSwitchBetweenBallsAndCoins() throws Exception {
        JsonObject u = user();
        int uid = u.get("uid").getAsInt();
        // The three ledger rows are two incomes (`dir` 1), one in each currency (`coin_type` 0 and
        // 1), and one spending (`dir` 0) of two gifts.
        row("ledger", "uid", uid, "dir", 1, "coin_type", 0, "type", "任务", "name", "绑定手机", "total", 1, "coin", 50);
        row("ledger", "uid", uid, "dir", 1, "coin_type", 1, "type", "签到", "name", "第1天签到", "total", 1, "coin", 5);
        row("ledger", "uid", uid, "dir", 0, "coin_type", 1, "type", "打赏", "name", "火箭", "giftname", "火箭", "total", 2, "anchor_name", "球哥解说", "coin", 200);
        login(u);
        ConsumeRecordListActivity records = Host.launch(ConsumeRecordListActivity.class, new Intent(app, ConsumeRecordListActivity.class));
        View pager = records.findViewById(R.id.viewPager);
        // The first tab starts in the `coin_type` 0 currency, so only the +50 income row is shown.
        assertTrue(await(() -> text(pager).contains("+50雷火球")));
        assertTrue(text(pager).contains("绑定手机"));
        assertFalse(text(pager).contains("第1天签到"));
        // The right-hand toggle switches the currency, and its label changes; now only the +5
        // income is listed.
        click(records.findViewById(R.id.tvRight));
        assertEquals(app.getString(R.string.lei_coin), tv(records.getWindow().getDecorView(), R.id.tvRight));
        assertTrue(await(() -> text(pager).contains("+5雷火币")));
        assertFalse(text(pager).contains("绑定手机"));
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 lists spending: a gift row shows name x count with its type, and the amount is
        // negative.
        assertTrue(await(() -> text(pager).contains("火箭x2(打赏)") && text(pager).contains("-200雷火币")));
        Host.await(() -> false, 1000);
        // Split with limit -1 keeps trailing pieces, so the piece count minus one counts
        // occurrences. One row gives two pieces, which gives 1. After the pause, the row must
        // still appear exactly once.
        assertEquals(1, text(pager).split("火箭x2", -1).length - 1);
    }

    @Test
    public void inviteesAreListedOrNoneIsShown() throws Exception {
        JsonObject inviter = user();
        // The invitee points back to the inviter by uid.
        JsonObject invitee = user("inviter", inviter.get("uid").getAsInt());
        login(inviter);
        MyExpandListActivity list = Host.launch(MyExpandListActivity.class, new Intent(app, MyExpandListActivity.class));
        // The inviter's list has exactly that one invitee, shown with nickname and uid, and the
        // empty state is hidden.
        assertTrue(await(() -> count(list, R.id.recyclerView) == 1));
        String shown = text(list.findViewById(R.id.recyclerView));
        assertTrue(shown.contains(s(invitee, "user_nicename")) && shown.contains("房间号：" + s(invitee, "uid")));
        assertFalse(list.findViewById(R.id.layoutNotData).isShown());

        // The invitee invited nobody, so the empty-state view appears.
        login(invitee);
        MyExpandListActivity none = Host.launch(MyExpandListActivity.class, new Intent(app, MyExpandListActivity.class));
        assertTrue(await(() -> none.findViewById(R.id.layoutNotData).isShown()));
    }

    @Test
    public void aManagerLiftsMutesAndKicksInHisRoom() throws Exception {
        JsonObject target = user();
        int id = target.get("uid").getAsInt();
        // The target uid is appended to the "shut" and "kick" arrays of the room stored for uid
        // 1001, each array created if missing, under the backend lock.
        JsonObject room = backend.find("rooms", "uid", 1001);
        synchronized (backend) {
            for (String l : new String[]{"shut", "kick"}) {
                if (!room.has(l)) room.add(l, new JsonArray());
                room.getAsJsonArray(l).add(id);
            }
        }
        CommonAppConfig.getInstance().clearLoginInfo();
        // Logs in with a fixed phone number, so this test relies on a user already present in the
        // backend's data who manages room 1001.
        Session.login("13800138001");
        Activity rooms = Host.launch(RoomManageListActivity.class, new Intent(app, RoomManageListActivity.class));
        assertTrue(await(() -> count(rooms, R.id.recyclerView) > 0));
        assertTrue(text(rooms.findViewById(R.id.recyclerView)).contains("球哥解说\n房间号：1001"));
        click(item(rooms, R.id.recyclerView, 0));
        // The room's row opens the management screen, whose rows 0 and 1 open the mute and kick
        // lists in that order.
        Activity manage = Host.next(5000);
        assertEquals(RoomManageActivity.class, manage.getClass());
        String[] lists = {"shut", "kick"};
        int[] lift = {R.id.imgBannedState, R.id.imgkick};
        for (int t = 0; t < 2; t++) {
            click(item(manage, R.id.recyclerView, t));
            Activity banned = Host.next(5000);
            assertEquals(BannedActivity.class, banned.getClass());
            assertTrue(await(() -> text(banned.findViewById(R.id.recyclerView)).contains(s(target, "user_nicename"))));
            // The target was appended last, so its row sits at the array's last index.
            int at = room.getAsJsonArray(lists[t]).size() - 1;
            // Each list has its own lift icon; tapping it removes the target from the list shown
            // and from the stored array.
            click(item(banned, R.id.recyclerView, at).findViewById(lift[t]));
            // Copied into a local because `t` changes in the loop.
            String list = lists[t];
            assertTrue(await(() -> !text(banned.findViewById(R.id.recyclerView)).contains(s(target, "user_nicename"))));
            // The check is on the array's text, so it also fails if any other stored id contains
            // these digits.
            assertFalse(room.getAsJsonArray(list).toString().contains(String.valueOf(id)));
        }
    }

    @Test
    public void noticesShowTitleBodyAndDate() {
        // Needs no login; the backend serves two notices.
        NoticeActivity notices = Host.launch(NoticeActivity.class, new Intent(app, NoticeActivity.class));
        assertTrue(await(() -> count(notices, R.id.recyclerView) == 2));
        String shown = text(notices.findViewById(R.id.recyclerView));
        // Title and body come out as adjacent texts, and the date is shown with them.
        assertTrue(shown.contains("充值活动\n充值98元赠送100雷火球。"));
        assertTrue(shown.contains("2024-03-05"));
        // Markup in a notice body is rendered, not shown as raw tags.
        assertFalse(shown.contains("<b>"));
    }

    @Test
    public void feedbackSendsTheChosenOptionsAndText() throws Exception {
        JsonObject u = user();
        login(u);
        OpinionFeedbackActivity feedback = Host.launch(OpinionFeedbackActivity.class, new Intent(app, OpinionFeedbackActivity.class));
        // Four options are listed, and sending stays disabled until an option and some text are
        // given.
        assertTrue(await(() -> count(feedback, R.id.recyclerView) == 4));
        View submit = feedback.findViewById(R.id.tvSubmit);
        assertFalse(submit.isEnabled());
        click(item(feedback, R.id.recyclerView, 1));
        ((EditText) feedback.findViewById(R.id.edFeedback)).setText("画面");
        ((EditText) feedback.findViewById(R.id.edFeedback)).setText("");
        assertFalse(submit.isEnabled());
        assertEquals("0/100", tv(feedback.getWindow().getDecorView(), R.id.tvInputNumberTip));
        ((EditText) feedback.findViewById(R.id.edFeedback)).setText("画面卡");
        assertTrue(submit.isEnabled());
        // The counter counts characters: three characters give "3/100".
        assertEquals("3/100", tv(feedback.getWindow().getDecorView(), R.id.tvInputNumberTip));
        click(submit);
        assertTrue(await(() -> app.getString(R.string.feedback_tip).equals(ShadowToast.getTextOfLatestToast())));
        JsonObject sent = null;
        // Takes the last feedback row from this user.
        for (JsonObject f : backend.list("feedback")) if (f.get("uid").getAsInt() == u.get("uid").getAsInt()) sent = f;
        // The stored text is the chosen option's label, a newline, then the typed text.
        assertEquals("功能建议\n画面卡", s(sent, "depict"));
        // After sending, the box is cleared and sending is disabled again.
        assertEquals("", ((EditText) feedback.findViewById(R.id.edFeedback)).getText().toString());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void serviceShowsTheStandInNumberAndCopiesIt() {
        ServiceActivity service = Host.launch(ServiceActivity.class, new Intent(app, ServiceActivity.class));
        TextView number = service.findViewById(R.id.tv_text);
        // Needs no login; the number shown is the backend's `service_qq` value.
        assertTrue(await(() -> number.getText().toString().equals(s(backend.db, "service_qq"))));
        // A tap copies the number and also starts a VIEW intent whose chat URI carries the same
        // number.
        click(number);
        assertEquals(s(backend.db, "service_qq"), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals(Intent.ACTION_VIEW + " mqqwpa://im/chat?chat_type=wpa&uin=" + s(backend.db, "service_qq"), next());
    }

    @Test
    public void settingsAreSavedAndReadBackWithCacheAndVersion() throws Exception {
        JsonObject u = user();
        login(u);
        SettingActivity setting = Host.launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        CompoundButton live = setting.findViewById(R.id.swLivPush), sms = setting.findViewById(R.id.swSms);
        // Live push starts on and SMS alerts off, read from the user's stored config.
        assertTrue(await(live::isChecked));
        assertFalse(sms.isChecked());
        click(sms);
        // Each switch is saved on its own into the stored user's "config" object.
        assertTrue(await(() -> s(u.getAsJsonObject("config"), "sms_warn").equals("1")));
        // A one-second pause separates the two taps.
        Host.await(() -> false, 1000);
        click(live);
        assertTrue(await(() -> s(u.getAsJsonObject("config"), "live_push").equals("0")));
        // Saving live push leaves the SMS value already saved untouched.
        assertEquals("1", s(u.getAsJsonObject("config"), "sms_warn"));
        // A fresh screen reads both values back from the backend.
        SettingActivity again = Host.launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertTrue(await(() -> ((CompoundButton) again.findViewById(R.id.swSms)).isChecked()));
        assertFalse(((CompoundButton) again.findViewById(R.id.swLivPush)).isChecked());

        click(again.findViewById(R.id.layoutClear));
        // Clearing the cache shows 0MB and a toast.
        assertEquals("0MB", tv(again.getWindow().getDecorView(), R.id.tvCache));
        assertEquals(app.getString(R.string.setting_clear_cache), ShadowToast.getTextOfLatestToast());
        // The version row shows the app's own version string.
        assertEquals(VersionUtil.getVersion(), tv(again.getWindow().getDecorView(), R.id.tvVersions));
        click(again.findViewById(R.id.layoutCheck));
        // The check row opens a web page whose intent contains the "about us" page.
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.toUri(0).contains("about_us.html"));
    }

    @Test
    public void aSwitchTappedWithoutTheSettingsGoesBack() throws Exception {
        login(user());
        backend.offline = true;
        // Offline from the start, so the screen never loads the current settings.
        SettingActivity setting = Host.launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        Host.await(() -> false, 1000);
        CompoundButton sms = setting.findViewById(R.id.swSms);
        click(sms);
        // A tap without loaded settings is undone, so the switch stays off.
        assertFalse(sms.isChecked());
    }

    @Test
    public void giftScreensShowTheGiftLogs() throws Exception {
        JsonObject u = user();
        int uid = u.get("uid").getAsInt();
        // The user sent two gift rows, 2 gifts worth 200 and 1 gift worth 10, and received one row
        // of 5 gifts.
        row("giftlog", "uid", uid, "to_uid", 1001, "gift_id", 3, "count", 2, "coin", 200);
        row("giftlog", "uid", uid, "to_uid", 1002, "gift_id", 2, "count", 1, "coin", 10);
        row("giftlog", "uid", 2003, "to_uid", uid, "gift_id", 1, "count", 5, "coin", 5);
        login(u);
        MyGiftActivity gifts = Host.launch(MyGiftActivity.class, new Intent(app, MyGiftActivity.class));
        View root = gifts.getWindow().getDecorView();
        // The sent-gift screen counts 2 + 1 = 3 gifts and totals 200 + 10 = 210 coins.
        assertTrue(await(() -> tv(root, R.id.tv_liwu).equals("3个") && text(root).contains("火箭x2")));
        assertEquals("210雷火币", tv(root, R.id.tv_jiazhi));
        // Each row shows the receiver's name above the negative cost.
        assertTrue(text(root).contains("球哥解说\n-200雷火币"));

        // The info bean is built from JSON with level 0, `baifen` 40 and `cha` 60. The screen
        // shows the 60 as the experience still needed.
        BaseInfoBean.InfoBean info = G.fromJson("{\"avatar\":\"" + s(u, "avatar") + "\",\"user_nicename\":\"" + s(u, "user_nicename")
                + "\",\"id\":\"" + uid + "\",\"level\":\"0\",\"baifen\":40,\"cha\":\"60\"}", BaseInfoBean.InfoBean.class);
        PropertyActivity property = Host.launch(PropertyActivity.class, new Intent(app, PropertyActivity.class).putExtra("InfoBean", info));
        View pager = property.findViewById(R.id.viewPager);
        assertTrue(await(() -> text(pager).contains("篮板王")));
        assertTrue(text(property.getWindow().getDecorView()).contains("晋升还需要60经验"));
        ((TabLayout) property.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(await(() -> text(pager).contains("点赞x5\n新朋友")));
    }

    private List<JsonObject> orders(int uid) {
        // This user's orders in stored order, so index 0 is the first order placed.
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : backend.list("orders")) if (o.get("uid").getAsInt() == uid) l.add(o);
        return l;
    }

    /**
     * Taps pay, waits for a started activity and returns its data string, which is the order page
     * URL.
     */
    private String pay(ActivityController<MyPayCoinActivity> c) {
        MyPayCoinActivity pay = c.get();
        click(pay.findViewById(R.id.tvPromptlyPlay));
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    private String resume(ActivityController<MyPayCoinActivity> c) {
        // Pausing and resuming makes the screen check the pending order and show a result dialog;
        // the wait covers its async check.
        c.pause().resume();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null));
        // Reads the dialog message, then closes it with the positive button.
        String msg = tv(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMsg);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPos));
        return msg;
    }

    @Test
    public void buyingCoinsOpensTheOrderPageAndShowsItsStateOnReturn() throws Exception {
        configure();
        JsonObject u = user();
        int uid = u.get("uid").getAsInt();
        login(u);
        View my = my(main());
        assertTrue(await(() -> tv(my, R.id.tvLeiCoin).equals("0")));
        ActivityController<MyPayCoinActivity> c = Robolectric.buildActivity(MyPayCoinActivity.class, new Intent(app, MyPayCoinActivity.class)).setup();
        MyPayCoinActivity pay = c.get();
        View root = pay.getWindow().getDecorView();
        // Four fixed packages load, and pay stays disabled with no amount chosen.
        assertTrue(await(() -> count(pay, R.id.recyclerView) == 4));
        assertFalse(pay.findViewById(R.id.tvPromptlyPlay).isEnabled());
        // An amount with a stray character and an 11-digit amount both keep pay disabled.
        for (String typed : new String[]{"25#", "99999999999"}) {
            ((EditText) pay.findViewById(R.id.tvInputMoney)).setText(typed);
            assertFalse(pay.findViewById(R.id.tvPromptlyPlay).isEnabled());
        }
        ((EditText) pay.findViewById(R.id.tvInputMoney)).setText("25");
        // A custom 25 yields 250 coins, ten coins per unit, as does the 30 package below (300
        // coins).
        assertEquals("可获得250雷火币", tv(root, R.id.tvMayMoney));
        String page = pay(c);
        JsonObject custom = orders(uid).get(0);
        // The opened page is the backend's `pay/` path plus the new order's number.
        assertEquals(backend.url() + "pay/" + s(custom, "no"), page);
        assertEquals("25", s(custom, "money"));
        assertEquals(250, custom.get("coin").getAsInt());
        // The order is still unpaid, so returning shows the failure message and the status stays
        // "unpaid".
        assertEquals(app.getString(R.string.play_fail), resume(c));
        assertEquals("unpaid", s(custom, "status"));

        // Picking package row 1 sets a price of 30, shows 300 coins and clears the custom amount.
        click(item(pay, R.id.recyclerView, 1).findViewById(R.id.radioBg));
        assertEquals("¥30", tv(root, R.id.tvPlayMoney));
        assertEquals("可获得300雷火币", tv(root, R.id.tvMayMoney));
        assertEquals("", tv(root, R.id.tvInputMoney));
        pay(c);
        JsonObject fixed = orders(uid).get(1);
        assertEquals(2, fixed.get("recharge_id").getAsInt());
        // Marks the second order paid directly in the store, under the backend lock.
        synchronized (backend) {
            fixed.addProperty("status", "paid");
        }
        // Returning now shows success and credits 300 coins and 30 balls to the user; the my page
        // then shows the new coin count.
        assertEquals(app.getString(R.string.play_succeed), resume(c));
        assertEquals(300, u.get("coin").getAsInt());
        assertEquals(30, u.get("ball").getAsInt());
        assertTrue(await(() -> tv(my, R.id.tvLeiCoin).equals("300")));
    }

    @Test
    public void rechargeRecordsShowEachOrderAndItsState() throws Exception {
        configure();
        JsonObject u = user();
        int uid = u.get("uid").getAsInt();
        // Two stored orders: an unpaid one and a paid one already credited.
        row("orders", "no", "T" + uid + "a", "uid", uid, "recharge_id", 1, "money", "6", "coin", 60, "give", 0, "status", "unpaid");
        row("orders", "no", "T" + uid + "b", "uid", uid, "recharge_id", 2, "money", "30", "coin", 300, "give", 30, "status", "paid", "credited", true);
        login(u);
        RecordActivity record = Host.launch(RecordActivity.class, new Intent(app, RecordActivity.class));
        // Each order is listed with its state and coins, the amount, then the order number, as
        // adjacent texts.
        assertTrue(await(() -> count(record, R.id.recyclerView) == 2));
        String shown = text(record.findViewById(R.id.recyclerView));
        assertTrue(shown.contains("未支付(60雷火币)\n￥6\n订单号：T" + uid + "a"));
        assertTrue(shown.contains("支付成功(300雷火币)\n￥30\n订单号：T" + uid + "b"));
    }
}
