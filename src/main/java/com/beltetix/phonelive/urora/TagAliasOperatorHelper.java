/*
 * Logs the results of JPush tag, tag-check, alias and mobile-number operations through one shared
 * instance, created on the first getInstance(). Each callback labels its line with the operation's
 * name, then adds the message's sequence and error code.
 */
package com.beltetix.phonelive.urora;

import android.content.Context;

import com.beltetix.common.utils.ALog;

import cn.jpush.android.api.JPushMessage;

/**
 * 处理 JPush 标签、别名、手机号操作的结果：记下每次操作的序号和错误码（0 为成功）
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper sInstance;

    public static TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage);
    }

    private void log(String operation, JPushMessage message) {
        // Error code 0 goes to the info log and any other code to the error log. For example,
        // alias sequence 3 with code 1 logs "alias sequence 3, error code 1" as an error.
        String result = operation + " sequence " + message.getSequence() + ", error code " + message.getErrorCode();
        if (message.getErrorCode() == 0) {
            ALog.i(TAG, result);
        } else {
            ALog.e(TAG, result);
        }
    }
}
