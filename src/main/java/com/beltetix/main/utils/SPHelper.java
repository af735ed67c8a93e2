package com.beltetix.main.utils;

import android.content.Context;
import android.text.TextUtils;

import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.SpUtil;

/**
 * Stores through SpUtil; objects are kept as JSON.
 */
public class SPHelper {

    /**
     * "" when nothing is stored under key.
     */
    public static String getString(Context context, String key) {
        return SpUtil.getInstance().getStringValue(key, "");
    }

    public static void setString(Context context, String key, String value) {
        SpUtil.getInstance().setStringValue(key, value);
    }

    /**
     * null when nothing is stored; a stored list comes back as a List.
     */
    public static Object getObjectFromShare(Context context, String key) {
        String json = getString(context, key);
        return TextUtils.isEmpty(json) ? null : JsonUtil.fromJson(json, Object.class);
    }

    public static void setObjectToShare(Context context, String key, Object value) {
        setString(context, key, JsonUtil.toString(value));
    }
}
