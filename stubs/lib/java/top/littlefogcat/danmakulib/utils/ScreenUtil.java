// Stand-in for EasyDanmaku's ScreenUtil; not the library's code.
package top.littlefogcat.danmakulib.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Sizes are in pixels. */
public class ScreenUtil {
    /** Width of the design the sizes passed to autoSize are made for, in portrait. */
    private static final int DESIGN_WIDTH = 1080;

    /** From the configuration's orientation. */
    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Scales a design size to this screen by its short side. */
    public static int autoSize(int size) {
        return size * Math.min(getScreenWidth(), getScreenHeight()) / DESIGN_WIDTH;
    }

    /** The first size in portrait, the second in landscape, scaled by autoSize(int). */
    public static int autoSize(int portraitSize, int landscapeSize) {
        return autoSize(isPortrait() ? portraitSize : landscapeSize);
    }
}
