/*
 * Thin wrappers over android.util.Log; the one-argument i logs under the fixed tag ALog.
 */
package com.beltetix.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class ALog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        Log.i("ALog", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
