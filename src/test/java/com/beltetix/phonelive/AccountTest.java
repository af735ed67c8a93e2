/*
 * Robolectric tests of the account screens, run against the Backend that Host provides. Each test
 * launches activities through Host, types into views, taps them and idles the main looper. It then
 * checks toasts, started activities, the stored login state and the backend's user records.
 * Helpers wait up to 20 seconds for a toast or a started activity, read the codes the backend
 * issued, add users and try a password login over HTTP. Two tests swap backend routes through
 * reflection to make the push-id bind or the user info fail, and they put the routes back in
 * finally.
 */
package com.beltetix.phonelive;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.utils.SpUtil;
import com.beltetix.phonelive.activity.WebViewActivity;
import com.beltetix.phonelive.activity.main.FindPasswordActivity;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.activity.main.LoginInvalidActivity;
import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.ModifyPwdActivity;
import com.beltetix.phonelive.activity.main.RegisterActivity;
import com.beltetix.phonelive.activity.main.SettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guest prompt, login by password and by code, register, reset and change password, push id, web pages, logout, session expired. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void close() {
        Host.close();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Host.backend();

    private <T extends Activity> T open(Class<T> cls) {
        return Host.launch(cls, new Intent(app, cls));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the tap posted before the test reads any result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; the next click does the idling.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private boolean toast(int res) {
        // Compares only the most recent toast, so it passes once that toast matches the string
        // resource within 20 seconds.
        return Host.await(() -> app.getString(res).equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    private Intent started(Class<?> cls) {
        // Drains every started intent and keeps the last one whose class is cls. Intents for other
        // activities are used up here and are not seen by later calls.
        Intent[] found = new Intent[1];
        Host.await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        }, 20000);
        return found[0];
    }

    /** The backend stand-in's routes, which a test may replace for a while. */
    @SuppressWarnings("unchecked")
    private Map<String, Function<Object, Object>> routes() throws Exception {
        // The map read here is the backend's own routes field, keyed by method and path such as
        // "POST common/jpush-bind". A put therefore changes the answers at once.
        Field f = Backend.class.getDeclaredField("routes");
        f.setAccessible(true);
        return (Map<String, Function<Object, Object>>) f.get(backend);
    }

    /** The failure a route throws to answer with code 500 and this message. */
    private static RuntimeException refusal(String message) throws Exception {
        // Builds Backend's nested Fail type through reflection, with code 500 and the given
        // message.
        Constructor<?> fail = Class.forName("stubs.server.Backend$Fail").getDeclaredConstructor(String.class, String.class);
        fail.setAccessible(true);
        return (RuntimeException) fail.newInstance("500", message);
    }

    private String code(String phone) {
        // The code is read only after the sent-code toast has appeared, so the backend has issued
        // it by then.
        assertTrue(toast(R.string.sms_code_send_hint));
        return backend.lastCode(phone);
    }

    private JsonObject user(String phone) {
        // Reads under the backend's lock, as every access to its records in this class does.
        synchronized (backend) {
            return backend.find("users", "phone", phone);
        }
    }

    /** Adds a user with password 123456 and returns its phone. */
    private String newUser() {
        synchronized (backend) {
            int uid = 0;
            // The new uid is one more than the highest uid present, padded to four digits in the
            // phone. For example, a highest uid of 2003 gives uid 2004 and phone 13700002004.
            for (JsonObject u : backend.list("users")) uid = Math.max(uid, u.get("uid").getAsInt());
            // Copies user 2003's record, so the new user gets its fields. Removing tokens leaves
            // the copy with no sessions.
            JsonObject u = backend.find("users", "uid", 2003).deepCopy();
            u.addProperty("uid", uid + 1);
            u.addProperty("phone", String.format("1370000%04d", uid + 1));
            u.remove("tokens");
            backend.db.getAsJsonArray("users").add(u);
            return u.get("phone").getAsString();
        }
    }

    private boolean logsIn(String phone, String password) throws Exception {
        // Logs in directly over HTTP, outside the app, so the result shows what the backend now
        // accepts. Code "200" in the JSON reply counts as success.
        Request rq = new Request.Builder().url(backend.url() + "sso-authorize").post(new FormBody.Builder()
                .add("phone", phone).add("password", password).add("type", "LOGIN-PHONE").build()).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(rq).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsString().equals("200");
        }
    }

    @Test
    public void guestFollowShowsLoginPromptThatOpensLogin() {
        MainActivity main = open(MainActivity.class);
        // Waits up to 5 seconds for the follow button to exist before tapping it.
        Host.await(() -> main.findViewById(R.id.imgAttention) != null, 5000);
        click(main, R.id.imgAttention);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_hint), ((TextView) prompt.findViewById(R.id.tvMsg)).getText().toString());
        prompt.findViewById(R.id.btnPos).performClick();
        assertNotNull(started(LoginActivity.class));
        assertTrue(main.isFinishing());
    }

    @Test
    public void passwordLoginStoresTokenLoadsUserBindsPushIdAndOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_phone, "13800138000");
        type(login, R.id.edit_pwd, "123456");
        // Ticks the privacy box; without it, login stops at the privacy toast, as
        // loginChecksShowTheirTexts shows.
        click(login, R.id.checked);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class, Host.next(20000).getClass());
        String token = SpUtil.getInstance().getStringValue("token", "");
        JsonObject u = user("13800138000");
        synchronized (backend) {
            // The stored token has two parts split by a space, and the second part must be among
            // the user's tokens on the backend.
            assertTrue(u.getAsJsonArray("tokens").toString().contains(token.split(" ")[1]));
            assertEquals(JPushInterface.getRegistrationID(app), u.get("pushid").getAsString());
        }
        assertEquals("2001", CommonAppConfig.getInstance().getUid());
        assertEquals(30, CommonAppConfig.getInstance().getUserStatus().intValue());
        assertEquals(u.get("user_nicename").getAsString(), CommonAppConfig.getInstance().getUserBean().getUserNiceName());
    }

    @Test
    public void loginChecksShowTheirTexts() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_pwd, "123456");
        // The password is filled first, so only the phone checks can fail. The steps are a blank
        // phone, a five-digit phone, a valid phone without the privacy tick, the wrong password
        // and an unknown phone, each with its own toast.
        type(login, R.id.edit_phone, " ");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.login_input_phone));
        type(login, R.id.edit_phone, "12345");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.login_phone_error));
        type(login, R.id.edit_phone, "13800138000");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.privacy_tip));
        click(login, R.id.checked);
        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.login_password_error));
        type(login, R.id.edit_phone, "13000000000");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.user_not_exist));
    }

    @Test
    public void smsLoginCountsDownRefusesWrongCodeAndLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        // Switches the form to code login; from here, edit_pwd takes the code.
        click(login, R.id.tvAuthCode);
        type(login, R.id.edit_phone, "13800138001");
        click(login, R.id.checked);
        click(login, R.id.tvGetAuthCode);
        String code = code("13800138001");
        TextView get = login.findViewById(R.id.tvGetAuthCode);
        // Once the code is sent, the button counts down in the form "(Ns)" and stays disabled.
        assertTrue(Host.await(() -> get.getText().toString().matches(".*\\(\\d+s\\)"), 5000));
        assertFalse(get.isEnabled());
        // The right code with a 0 appended is refused, and the right code then logs in as uid
        // 2002.
        type(login, R.id.edit_pwd, code + "0");
        click(login, R.id.btn_login);
        assertTrue(toast(R.string.code_error));
        type(login, R.id.edit_pwd, code);
        click(login, R.id.btn_login);
        assertNotNull(started(MainActivity.class));
        assertEquals("2002", CommonAppConfig.getInstance().getUid());
        assertEquals(30, CommonAppConfig.getInstance().getUserStatus().intValue());
    }

    @Test
    public void registerWithInviteCodeLogsInAndBindsPushId() {
        String phone = "13712340408";
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.edit_phone, phone);
        click(reg, R.id.btn_code);
        type(reg, R.id.edit_code, code(phone));
        type(reg, R.id.edit_pwd_1, "abc123");
        type(reg, R.id.edit_pwd_2, "abc123");
        // Invite code A2003 makes user 2003 the new user's inviter.
        type(reg, R.id.editInviteCode, "A2003");
        click(reg, R.id.checked);
        click(reg, R.id.btn_register);
        assertNotNull(started(MainActivity.class));
        JsonObject u = user(phone);
        synchronized (backend) {
            assertEquals(2003, u.get("inviter").getAsInt());
            assertEquals(JPushInterface.getRegistrationID(app), u.get("pushid").getAsString());
            assertEquals(u.get("uid").getAsString(), CommonAppConfig.getInstance().getUid());
        }
        assertEquals(30, CommonAppConfig.getInstance().getUserStatus().intValue());
    }

    @Test
    public void registerGoesOnAfterThreeFailedBinds() throws Exception {
        Map<String, Function<Object, Object>> routes = routes();
        RuntimeException refused = refusal("bind failed");
        AtomicInteger tries = new AtomicInteger();
        // Every bind try is counted and refused with code 500. put returns the normal route, which
        // finally puts back so later tests bind normally.
        Function<Object, Object> bind = routes.put("POST common/jpush-bind", q -> {
            tries.incrementAndGet();
            throw refused;
        });
        try {
            String phone = "13712340409";
            RegisterActivity reg = open(RegisterActivity.class);
            type(reg, R.id.edit_phone, phone);
            click(reg, R.id.btn_code);
            type(reg, R.id.edit_code, code(phone));
            type(reg, R.id.edit_pwd_1, "abc123");
            type(reg, R.id.edit_pwd_2, "abc123");
            click(reg, R.id.checked);
            click(reg, R.id.btn_register);
            assertNotNull(started(MainActivity.class));
            // Registration still reaches MainActivity after exactly three bind tries.
            assertEquals(3, tries.get());
        } finally {
            routes.put("POST common/jpush-bind", bind);
        }
    }

    @Test
    public void aSecondLoginAgainTriesTheBindThreeTimes() throws Exception {
        Map<String, Function<Object, Object>> routes = routes();
        RuntimeException refused = refusal("request failed");
        // At -1, the first round runs: bind works but user info fails, so the first login ends at
        // the request-failed toast. Setting it to 0 swaps both routes: user info works, and each
        // bind fails and is counted. The second login must still try the bind three times and open
        // MainActivity.
        AtomicInteger failedBinds = new AtomicInteger(-1);
        Function<Object, Object> bind = routes.get("POST common/jpush-bind"), info = routes.get("GET user/info");
        routes.put("POST common/jpush-bind", q -> {
            if (failedBinds.get() < 0) return bind.apply(q);
            failedBinds.incrementAndGet();
            throw refused;
        });
        routes.put("GET user/info", q -> {
            if (failedBinds.get() < 0) throw refused;
            return info.apply(q);
        });
        try {
            LoginActivity login = open(LoginActivity.class);
            type(login, R.id.edit_phone, "13800138000");
            type(login, R.id.edit_pwd, "123456");
            click(login, R.id.checked);
            click(login, R.id.btn_login);
            assertTrue(Host.await(() -> "request failed".equals(ShadowToast.getTextOfLatestToast()), 20000));
            failedBinds.set(0);
            click(login, R.id.btn_login);
            assertNotNull(started(MainActivity.class));
            assertEquals(3, failedBinds.get());
        } finally {
            routes.put("POST common/jpush-bind", bind);
            routes.put("GET user/info", info);
        }
    }

    @Test
    public void registerChecksShowTheirTextsAndRefuseARegisteredPhone() {
        RegisterActivity reg = open(RegisterActivity.class);
        int[] fields = {R.id.edit_phone, R.id.edit_code, R.id.edit_pwd_1, R.id.edit_pwd_2};
        String[] values = {"13800138000", "123456", "abc123", "abc123"};
        int[] texts = {R.string.reg_input_phone, R.string.reg_input_code, R.string.reg_input_pwd_1, R.string.reg_input_pwd_2};
        for (int i = 0; i < fields.length; i++) {
            // Round i blanks field i and fills the others. The toasts therefore come in the order
            // phone, code, first password, second password.
            for (int j = 0; j < fields.length; j++) type(reg, fields[j], i == j ? " " : values[j]);
            click(reg, R.id.btn_register);
            assertTrue(toast(texts[i]));
        }
        // Then come a mismatched second password, a missing privacy tick and, last, a phone that
        // is already registered.
        type(reg, R.id.edit_pwd_2, "abc124");
        click(reg, R.id.btn_register);
        assertTrue(toast(R.string.reg_pwd_error));
        type(reg, R.id.edit_pwd_2, "abc123");
        click(reg, R.id.btn_register);
        assertTrue(toast(R.string.privacy_tip));
        click(reg, R.id.checked);
        click(reg, R.id.btn_register);
        assertTrue(toast(R.string.USER_ALREADY_REGISTER));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        String phone = newUser();
        FindPasswordActivity find = open(FindPasswordActivity.class);
        type(find, R.id.edPhone, phone);
        // A code typed before any code was requested is refused with the before-get-code toast.
        type(find, R.id.edCode, "123456");
        type(find, R.id.edNewPassword, "newpass1");
        type(find, R.id.edNewTowPassword, "newpass1");
        click(find, R.id.tvChangePwd);
        assertTrue(toast(R.string.before_get_code));
        click(find, R.id.tvGetAuthCode);
        type(find, R.id.edCode, code(phone));
        click(find, R.id.tvChangePwd);
        assertTrue(toast(R.string.change_succeed));
        assertTrue(find.isFinishing());
        // After the reset, the new password works over HTTP and the old one no longer does.
        assertTrue(logsIn(phone, "newpass1"));
        assertFalse(logsIn(phone, "123456"));
    }

    @Test
    public void loggedInUserChangesPassword() throws Exception {
        String phone = newUser();
        Session.login(phone);
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        type(modify, R.id.edPhoneNumber, phone);
        click(modify, R.id.tvGetAuthCode);
        type(modify, R.id.edAuthCode, code(phone));
        type(modify, R.id.edPwd, "newpass2");
        click(modify, R.id.tvRight);
        assertTrue(toast(R.string.change_succeed));
        assertTrue(modify.isFinishing());
        assertTrue(logsIn(phone, "newpass2"));
        assertFalse(logsIn(phone, "123456"));
    }

    @Test
    public void twoQuickCodeTapsRunOneCountdownThatTypingCannotCut() {
        // Each row names a screen, its phone field and its get-code button.
        Object[][] screens = {{LoginActivity.class, R.id.edit_phone, R.id.tvGetAuthCode}, {RegisterActivity.class, R.id.edit_phone, R.id.btn_code},
                {FindPasswordActivity.class, R.id.edPhone, R.id.tvGetAuthCode}, {ModifyPwdActivity.class, R.id.edPhoneNumber, R.id.tvGetAuthCode}};
        for (Object[] s : screens) {
            Activity a = open(((Class<?>) s[0]).asSubclass(Activity.class));
            // shown is the toast count before the taps; the two taps must add exactly two toasts.
            int phone = (int) s[1], get = (int) s[2], shown = ShadowToast.shownToastCount();
            TextView button = a.findViewById(get);
            type(a, phone, "13800138001");
            click(a, get);
            click(a, get);
            assertTrue(Host.await(() -> ShadowToast.shownToastCount() == shown + 2 && button.getText().toString().matches(".*\\d+s\\)"), 10000));
            // Parses the seconds left by dropping every non-digit, so a label ending "(58s)" gives
            // 58. After 5 seconds of idling, the count may fall by at most 5, which rules out two
            // countdowns running together.
            int left = Integer.parseInt(button.getText().toString().replaceAll("\\D", ""));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(left - Integer.parseInt(button.getText().toString().replaceAll("\\D", "")) <= 5);
            // Changing the phone during the countdown must leave the button disabled.
            type(a, phone, "13800138002");
            assertFalse(button.isEnabled());
        }
    }

    @Test
    public void agreementAndAboutOpenFromAssets() throws Exception {
        click(open(LoginActivity.class), R.id.btn_tip);
        Intent agreement = started(WebViewActivity.class);
        Session.login("13800138001");
        click(open(SettingActivity.class), R.id.layoutCheck);
        Intent about = started(WebViewActivity.class);
        for (Intent i : new Intent[]{agreement, about}) {
            // The url extra must be the page the web view loads, and after the asset prefix is
            // stripped it must name a non-empty file in the app's assets.
            String url = i.getStringExtra("url");
            WebView web = Host.launch(WebViewActivity.class, i).findViewById(R.id.mWebView);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertTrue(app.getAssets().open(url.replace("file:///android_asset/", "")).available() > 0);
        }
        assertTrue(agreement.getStringExtra("url").endsWith("user_agreement.html"));
        assertTrue(about.getStringExtra("url").endsWith("about_us.html"));
    }

    @Test
    public void logoutClearsLoginClosesMainAndShowsLogin() throws Exception {
        // Confirming logout must start LoginActivity, finish both MainActivity and settings, and
        // leave user status 10 with an empty token.
        Session.login("13800138000");
        MainActivity main = open(MainActivity.class);
        Host.await(() -> false, 1000);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.tvLoginOut);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPos).performClick();
        assertNotNull(started(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(10, CommonAppConfig.getInstance().getUserStatus().intValue());
        assertEquals("", CommonAppConfig.getInstance().getToken());
    }

    @Test
    public void loginInvalidIgnoresBackAndConfirmLogsOut() throws Exception {
        Session.login("13800138002");
        LoginInvalidActivity invalid = open(LoginInvalidActivity.class);
        // Back is ignored on the invalid-session screen. Only confirm leaves it, and it logs out
        // with the same status and token as the settings logout.
        invalid.onBackPressed();
        assertFalse(invalid.isFinishing());
        click(invalid, R.id.btn_confirm);
        assertNotNull(started(LoginActivity.class));
        assertEquals(10, CommonAppConfig.getInstance().getUserStatus().intValue());
        assertEquals("", CommonAppConfig.getInstance().getToken());
    }
}
