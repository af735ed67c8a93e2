/*
 * Looks up string resources through the application context.
 */
package com.beltetix.common.utils;

import com.beltetix.common.CommonAppContext;

public class WordUtil {

    public static String getString(int res) {
        return CommonAppContext.sInstance.getString(res);
    }
}
