/*
 * Drives LauncherActivity under Robolectric through the Host helpers against the shared Backend.
 * It checks four paths: a first launch, leaving during the opening animation, and offline starts
 * with and without a cached configuration. The backend's offline flag is shared between tests, so
 * online() clears it and closes Host after each test, and every test that goes offline relies on
 * that reset.
 */
package com.beltetix.phonelive;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.main.utils.SPHelper;
import com.beltetix.phonelive.activity.LauncherActivity;
import com.beltetix.phonelive.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.host.Host;
import stubs.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher gets and caches the configuration, makes a tourist on a first launch and forwards once. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One Backend shared by every test; setting its offline flag makes launches see no server
     * until online() clears it.
     */
    private final Backend backend = Host.backend();

    /**
     * Runs after every test, also one that failed midway, so a test left offline cannot make the
     * next one fail.
     */
    @After
    public void online() {
        backend.offline = false;
        Host.close();
    }

    private LauncherActivity launch() {
        // An explicit MAIN/LAUNCHER intent, so the activity starts as it would from the home
        // screen.
        return Host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity.class));
    }

    @Test
    public void firstLaunchCachesConfigurationMakesTouristAndForwardsOnce() throws Exception {
        LauncherActivity launcher = launch();
        // Waits up to 20000 ms for the launcher to start its next activity.
        Activity next = Host.next(20000);
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(launcher.isFinishing());
        // The cached configuration must hold the chat server entry, the part later rooms read.
        assertTrue(SPHelper.getString(app, "CONFIGURATION").contains("chatserver"));
        // A first launch with no account gets a tourist uid, which is negative; parseInt throws if
        // the uid is not numeric.
        assertTrue(Integer.parseInt(CommonAppConfig.getInstance().getUid()) < 0);
        assertEquals(10, CommonAppConfig.getInstance().getUserStatus().intValue());
        // The predicate is always false, so this only lets 1000 ms pass before checking that no
        // second activity was started.
        Host.await(() -> false, 1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheAnimationEndsQuietly() {
        // Pausing the Choreographer stops animation frames, so the launcher stays in its animation
        // while time is idled.
        ShadowChoreographer.setPaused(true);
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Closing after 500 ms leaves the launcher while it is still animating.
        Host.close();
        // Idling a further 3 s lets any delayed forward fire; none may start an activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoServerAndNoCacheItStays() {
        backend.offline = true;
        LauncherActivity launcher = launch();
        // The launcher must show the network_wea toast, neither forwarding nor finishing.
        assertTrue(Host.await(() -> app.getString(R.string.network_wea).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(launcher.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoServerTheCachedConfigurationGoesOn() throws Exception {
        launch();
        // The first, online launch writes the configuration cache that the offline launch below
        // depends on.
        assertEquals(MainActivity.class, Host.next(20000).getClass());
        backend.offline = true;
        launch();
        assertEquals(MainActivity.class, Host.next(20000).getClass());
    }
}
