/*
 * Converts between dp, px and sp with the application's display metrics.
 */
package com.beltetix.common.utils;

import android.util.DisplayMetrics;

import com.beltetix.common.CommonAppContext;

public class UnitUtil {

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5, stored
        // as 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float px2sp(float px) {
        return px / metrics().scaledDensity;
    }

    private static DisplayMetrics metrics() {
        return CommonAppContext.sInstance.getResources().getDisplayMetrics();
    }
}
