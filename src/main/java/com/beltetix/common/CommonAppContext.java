package com.beltetix.common;

import android.app.Application;

import com.beltetix.phonelive.urora.MyNotificationManager;

import org.litepal.LitePal;

/**
 * The Application: sInstance serves as the app-wide Context.
 */
public class CommonAppContext extends Application {
    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CommonAppConfig.GIF_PATH = getCacheDir().getAbsolutePath() + "/gif";
        LitePal.initialize(this);
        MyNotificationManager.initNotificationChannel(this);
    }

    /**
     * Request time in epoch seconds, sent as the t_ parameter.
     */
    public String getT_() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }
}
