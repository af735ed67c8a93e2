/*
 * Receives JPush SDK callbacks; most of them only log. Each arriving notification is posted again
 * through MyNotificationManager on its match-attention channel. Custom messages go to
 * processCustomMessage. Tag, alias and mobile-number operation results go first to
 * TagAliasOperatorHelper and then to the superclass. Multi-action button clicks are told apart by
 * an action extra.
 */
package com.beltetix.phonelive.urora;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.beltetix.common.utils.ALog;

/**
 *Push消息处理receiver。请编写您需要的回调函数， 一般来说： onRegister：注册成功的回调 onConnected：连接状态的回调
 * onMessage：自定义消息的回调 onNotifyMessageOpened：通知打开回调 等。
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Used only by the Log.e calls in onMultiActionClicked; the other logs pass literal tags to
     * ALog.
     */
    private static final String TAG = "PushMessageReceiverS";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        ALog.i("PushMessageReceiverS","message");
        // Custom messages don't produce a notification here; they go only to processCustomMessage.
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        ALog.i("PushMessageReceiverS","onNotifyMessageOpened");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        ALog.i("PushMessageReceiverS","onMultiActionClicked");
        // getExtras() is dereferenced directly, so the intent must carry extras; the value is read
        // under the SDK's action-extra key.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // An action with no extra is dropped after the entry log.
            return;
        }
        // Each of the three known values logs which button was pressed, and any other value logs
        // the undefined-button message.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        ALog.i("PushMessageReceiverS","Json"+message.toString());
        // Every arriving notification, whatever its notificationType, is posted on the
        // match-attention channel.
        MyNotificationManager.showMatchAttentionNotification(context,message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        ALog.i("PushMessageReceiverS","onNotifyMessageDismiss");
        ALog.i("onNotifyMessageArrivedS","onNotifyMessageDismiss");

    }

    @Override
    public void onRegister(Context context, String registrationId) {
        ALog.i("PushMessageReceiverS","onRegister");


    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        ALog.i("PushMessageReceiverS","onConnected");
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        ALog.i("PushMessageReceiverS","onCommandResult");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        ALog.i("PushMessageReceiverS","onTagOperatorResult");
        // The helper sees the result before the superclass does; the three callbacks below follow
        // the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        ALog.i("PushMessageReceiverS","onCheckTagOperatorResult");
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        ALog.i("PushMessageReceiverS","onAliasOperatorResult");
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        ALog.i("PushMessageReceiverS","onMobileNumberOperatorResult");
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
        ALog.i("PushMessageReceiverS","processCustomMessage");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The superclass handles the check first; only then is the call logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        ALog.i("PushMessageReceiverS","onNotificationSettingsCheck");
    }
}
