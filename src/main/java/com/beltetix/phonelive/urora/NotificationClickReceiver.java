/*
 * Handles taps on posted notifications by reading the extras JSON and parsing the type string,
 * which throws if it is missing or not numeric, then branching on MyNotificationManager's type
 * constants.
 */
package com.beltetix.phonelive.urora;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {

    //通知参数
    private  String json="";
    private int notificationType;

    @Override
    public void onReceive(Context context, Intent intent) {
        json=intent.getStringExtra("notificationExtras");
        notificationType=Integer.parseInt(intent.getStringExtra("notificationType"));
        if(notificationType==MyNotificationManager.MATCH){
        }else if(notificationType==MyNotificationManager.ANCHOR_OPEN_LIVE){

        }
    }
}
