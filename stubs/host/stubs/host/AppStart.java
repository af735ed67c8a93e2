package stubs.host;

import android.app.Activity;
import android.content.Intent;

import com.beltetix.phonelive.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-ins come up, LauncherActivity is launched as the manifest's MAIN/LAUNCHER activity, and the
 * screen that follows is named and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Host.backend().url());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        Host.launch(LauncherActivity.class, intent);
        Activity screen = Host.next(30000);
        if (screen == null) {
            throw new AssertionError("the launcher forwarded to no screen");
        }
        System.out.println("on screen: " + screen.getClass().getName());
        System.out.println("picture: " + Host.png(screen, "start.png").getAbsolutePath());
    }
}
