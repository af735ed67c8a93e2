/*
 * Shows short toasts from the application context, taking either text or a string resource id.
 */
package com.beltetix.common.utils;

import android.widget.Toast;

import com.beltetix.common.CommonAppContext;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(CommonAppContext.sInstance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int res) {
        show(WordUtil.getString(res));
    }
}
