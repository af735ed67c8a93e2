// Stand-in for Umeng's MobclickAgent; not the library's code.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Logs each event instead of sending it. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String provider, String puid) {
        Log.i(TAG, "sign in " + provider + " " + puid);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }
}
