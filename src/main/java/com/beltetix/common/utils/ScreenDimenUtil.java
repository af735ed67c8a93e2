package com.beltetix.common.utils;

import android.util.DisplayMetrics;

import com.beltetix.common.CommonAppContext;

/**
 * Screen size in px as it was when first asked for (the app starts in portrait).
 */
public class ScreenDimenUtil {
    private static ScreenDimenUtil sInstance;
    private final int mScreenWidth;
    private final int mScreenHeight;

    private ScreenDimenUtil() {
        DisplayMetrics dm = CommonAppContext.sInstance.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenDimenUtil();
        }
        return sInstance;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getScreenWdith() {
        return mScreenWidth;
    }
}
