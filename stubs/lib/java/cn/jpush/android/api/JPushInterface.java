// Stand-in for the JPush client's JPushInterface; not the library's code.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * init registers at once with a registration id kept for the install; pushes arrive only between
 * init and stopPush.
 */
public class JPushInterface {
    private static boolean running;

    public static void init(Context context) {
        running = true;
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("rid")) prefs.edit().putString("rid", UUID.randomUUID().toString()).apply();
    }

    /** "" before the first init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void stopPush(Context context) {
        running = false;
    }

    /**
     * Delivers a notification as the push service would: a broadcast of
     * JPushMessageReceiver.ACTION_RECEIVE_MESSAGE to this app's receivers. Dropped unless running.
     */
    public static void deliverNotification(Context context, NotificationMessage message) {
        if (!running) return;
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName()).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
