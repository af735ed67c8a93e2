package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android would, for the start command and the tests: starts the stand-ins,
 * launches activities, runs the main looper while the stand-ins answer, and follows the app to its next screen.
 */
public final class Host {
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    private Host() {
    }

    public static Backend backend() {
        return Backend.start();
    }

    /** Runs the main looper, moving its clock on, until done holds; false after timeoutMs of real time. */
    public static boolean await(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** Destroys every activity launched so far, as Android does when the task goes, so none outlives its test. */
    public static void close() {
        for (ActivityController<?> controller : LAUNCHED) {
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        LAUNCHED.clear();
    }

    /** Waits for the activity that the app starts next and brings it up, as Android would. */
    public static Activity next(long timeoutMs) throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        if (!await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs)) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = launch(cls, started[0]);
        await(() -> false, 500);
        return activity;
    }

    /** Draws the activity's window into a PNG. */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
