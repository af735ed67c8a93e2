/*
 * Works out how the ROM lets the status bar use dark text, testing MIUI's version property, a
 * Flyme marker in the build display string and the API level, in that order.
 */
package com.beltetix.common.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 判断能设置状态栏深色文字的 ROM 类型
 */
public class RomUtils {

    /**
     * 1 MIUI, 2 Flyme, 3 Android 6.0+ native, 4 none of them.
     */
    public static int getLightStatusBarAvailableRomType() {
        if (!TextUtils.isEmpty(getMiuiVersion())) {
            return 1;
        }
        // Checked before the API level, so a Flyme build on Android 6.0 or later still gives 2.
        if (Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return 3;
        }
        return 4;
    }

    /**
     * MIUI names its version "V7", "V8" …
     */
    public static boolean isMiUIV7OrAbove() {
        String version = getMiuiVersion();
        // "V10" matches and gives 10; "" or "V7.5" fails the match and returns false without
        // parsing.
        return version.matches("V\\d+") && Integer.parseInt(version.substring(1)) >= 7;
    }

    private static String getMiuiVersion() {
        try {
            // SystemProperties is reached through reflection; any failure returns "" and counts as
            // not MIUI.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
        } catch (Exception e) {
            return "";
        }
    }
}
