/*
 * Reads and writes string values in one app-private preferences file named "SharedPreferences",
 * opened through the application context on each call.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltetix.common.CommonAppContext;

/**
 * SharedPreferences 存储
 */
public class SpUtil {
    private static final SpUtil sInstance = new SpUtil();

    public static SpUtil getInstance() {
        return sInstance;
    }

    public String getStringValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        // apply() writes to disk in the background, while a read right after already returns the
        // new value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * The value of each key in order, null for a missing one.
     */
    public String[] getMultiStringValue(String... keys) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // A null default makes a missing key show as null in the array, so callers can tell
            // missing from empty.
            values[i] = getStringValue(keys[i], null);
        }
        return values;
    }

    private SharedPreferences getPreferences() {
        return CommonAppContext.sInstance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }
}
