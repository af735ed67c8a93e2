/*
 * Robolectric tests drive push delivery and QR-code login through the app. The push test delivers
 * two notification messages through JPushInterface. It reads each one back from the shadow
 * NotificationManager, fires its content intent, and checks what the registered
 * NotificationClickReceiver last recorded. The QR tests log a user in through Session and create
 * codes on the backend that Host provides. They then walk the scan, check and confirm activities
 * in the order Host.next hands them out. Host.close runs after each test.
 */
package com.beltetix.phonelive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.beltetix.phonelive.activity.main.MainActivity;
import com.beltetix.phonelive.activity.main.QrCodeCheckActivity;
import com.beltetix.phonelive.activity.main.ScannerLoginPCActivity;
import com.beltetix.phonelive.urora.NotificationClickReceiver;
import com.yxing.ScanCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push shows on its channel and a tap reaches the click receiver; a scanned QR code logs a PC in. */
@RunWith(RobolectricTestRunner.class)
public class PushQrTest {
    @After
    public void close() {
        Host.close();
    }

    /**
     * These are instance fields, so JUnit builds them anew for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Host.backend();

    @Test
    public void pushShowsOnItsChannelAndATapReachesTheClickReceiver() throws Exception {
        JPushInterface.init(app);
        NotificationMessage message = new NotificationMessage();
        // The shadow manager's lookup below finds this notification by this id, 63.
        message.notificationId = 63;
        message.notificationTitle = "关注的比赛开始了";
        message.notificationExtras = "{\"match_id\":\"7\"}";
        message.notificationType = 1;
        JPushInterface.deliverNotification(app, message);
        // The predicate is always false, so this call can end only on its limit of 300, which
        // gives delivery time before the manager is read.
        Host.await(() -> false, 300);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(63);
        assertEquals("关注的比赛开始了", shown.extras.getString(Notification.EXTRA_TITLE));
        // A non-null channel shows the notification was posted on a channel that exists, not just
        // tagged with a channel id.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        shown.contentIntent.send();
        Host.await(() -> false, 300);
        // The receiver is taken from those registered on the application rather than created here,
        // so the fields read below belong to the instance that handled the tap; get throws if none
        // is registered.
        BroadcastReceiver click = shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver)
                .filter(r -> r instanceof NotificationClickReceiver).findFirst().get();
        assertEquals(message.notificationExtras, ReflectionHelpers.getField(click, "json"));
        assertEquals(1, (int) ReflectionHelpers.getField(click, "notificationType"));
        assertTrue(shown.contentIntent.isImmutable());

        // The same message is reused with a new id, extras and type, and the same receiver is read
        // again. This shows its fields are overwritten by each tap rather than kept from the first
        // one.
        message.notificationId = 64;
        message.notificationExtras = "{\"match_id\":\"8\"}";
        message.notificationType = 0;
        JPushInterface.deliverNotification(app, message);
        Host.await(() -> false, 300);
        shadowOf(manager).getNotification(64).contentIntent.send();
        Host.await(() -> false, 300);
        assertEquals(message.notificationExtras, ReflectionHelpers.getField(click, "json"));
        assertEquals(0, (int) ReflectionHelpers.getField(click, "notificationType"));
    }

    @Test
    public void scannedCodeIsCheckedAndConfirmedForThisUser() throws Exception {
        // Logging in first leaves the app's config holding this user before any screen starts.
        Session.login("13800138000");
        String uuid = backend.newQrCode(60);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Host.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Host.await(() -> false, 1000);
        // The scan result is queued before the click that opens the scanner, so the scanner yields
        // this JSON carrying the new uuid.
        ScanCodeActivity.scan("{\"type\":\"qrcode\",\"uuid\":\"" + uuid + "\"}");
        main.findViewById(R.id.imgScan).performClick();
        Activity scanner = Host.next(5000);
        // Robolectric does not route an activity result back on its own, so the scanner's result
        // code and intent are handed to the main activity here.
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity check = Host.next(20000);
        assertEquals(QrCodeCheckActivity.class, check.getClass());
        Activity confirm = Host.next(20000);
        assertEquals(ScannerLoginPCActivity.class, confirm.getClass());
        // The check screen must already be finishing once the confirm screen has been started.
        assertTrue(check.isFinishing());
        confirm.findViewById(R.id.tvLogin).performClick();
        assertTrue(Host.await(confirm::isFinishing, 20000));
        // The read is done while holding the backend's monitor, so it cannot interleave with code
        // that also locks on that object.
        synchronized (backend) {
            assertEquals(2001, backend.find("qrcodes", "uuid", uuid).get("uid").getAsInt());
        }
    }

    @Test
    public void expiredCodeShowsFailureAndUnknownCodeShowsError() {
        // The first case uses a code made with a negative argument and expects the failure string.
        // The second uses "none", a uuid that matches no code, and expects the error string.
        String[][] cases = {{backend.newQrCode(-10), app.getString(R.string.qr_code_failure)}, {"none", app.getString(R.string.qr_code_error)}};
        for (String[] c : cases) {
            QrCodeCheckActivity check = Host.launch(QrCodeCheckActivity.class, new Intent(app, QrCodeCheckActivity.class)
                    .putExtra("code", "{\"type\":\"qrcode\",\"uuid\":\"" + c[0] + "\"}"));
            // Each check screen should finish by itself after its lookup; its toast is then the
            // newest one shown.
            assertTrue(Host.await(check::isFinishing, 20000));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
