package com.beltetix.phonelive.activity;

import android.content.Context;
import android.content.Intent;

import com.beltetix.phonelive.activity.main.MyWebViewActivity;

/**
 * Opens a web page or a bundled page (file:///android_asset/...) in MyWebViewActivity's screen.
 */
public class WebViewActivity extends MyWebViewActivity {

    /**
     * Every caller passes false for flag, which changes nothing.
     */
    public static void forward(Context context, String url, boolean flag) {
        forward2(context, url);
    }

    public static void forward2(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
