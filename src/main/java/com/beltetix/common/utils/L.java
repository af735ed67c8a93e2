/*
 * Sends error messages to ALog, using "L" as the tag when none is given.
 */
package com.beltetix.common.utils;

/**
 * 错误日志，写到 ALog
 */
public class L {

    public static void e(String msg) {
        ALog.e("L", msg);
    }

    public static void e(String tag, String msg) {
        ALog.e(tag, msg);
    }
}
