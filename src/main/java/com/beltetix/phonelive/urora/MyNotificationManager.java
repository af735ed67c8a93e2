/*
 * Creates the app's notification channel and posts push notifications on it.
 * initNotificationChannel has to run before showMatchAttentionNotification so that the channel ID
 * it builds on exists. A tap on a posted notification is delivered to NotificationClickReceiver,
 * which compares the type it carries against MATCH and ANCHOR_OPEN_LIVE.
 */
package com.beltetix.phonelive.urora;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.jpush.android.api.NotificationMessage;

import com.beltetix.phonelive.R;

public class MyNotificationManager {

    /**
     * This ID is used both to create the channel and to build notifications; the two must match.
     */
    private static String CHANNEL_MATCH_ATTENTION="MATCH_ATTENTION";
    private static  String CHANNEL_ANCHOR_OPEN_LIVE="CHANNEL_ANCHOR_OPEN_LIVE";

    /**
     * Compared against the integer that NotificationClickReceiver parses from the
     * "notificationType" extra.
     */
    public static int MATCH=0;
    public static int ANCHOR_OPEN_LIVE=1;


    public static void initNotificationChannel(Context context){
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The group's ID and name are both "a"; the channel below is not assigned to it.
        mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup("a", "a"));
        //赛程启动
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_MATCH_ATTENTION, "match_attention", NotificationManager.IMPORTANCE_DEFAULT);
        // 配置通知渠道的属性
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.setShowBadge(true);
        mNotificationManager.createNotificationChannel(mChannel);


    }

    public static void showMatchAttentionNotification(Context context,NotificationMessage message){
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_MATCH_ATTENTION);
        builder.setSmallIcon(R.mipmap.logo);
        // The push title fills both the title and the body text.
        builder.setContentText(message.notificationTitle);
        builder.setContentTitle(message.notificationTitle);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        // A tap broadcasts to NotificationClickReceiver with this push's own extras and type.
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.putExtra("notificationExtras",message.notificationExtras);
        // Stored as a string, so the receiver must parse it back with Integer.parseInt.
        intent.putExtra("notificationType",String.valueOf(message.notificationType));
        // notificationId serves as the request code, so each push gets its own PendingIntent. A
        // repeated ID reuses it, and FLAG_UPDATE_CURRENT replaces its extras with the newest ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, message.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same notificationId replaces the notification already shown.
        notificationManager.notify(message.notificationId, builder.build());
    }
}
