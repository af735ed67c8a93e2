/*
 * Receives an activity result: onSuccess must be implemented, while onFailure defaults to doing
 * nothing.
 */
package com.beltetix.common.interfaces;

import android.content.Intent;

public abstract class ActivityResultCallback {

    /**
     * 成功回调
     *
     * @param data
     */
    public abstract void onSuccess(Intent data);

    /**
     * 失败回调
     */
    public void onFailure() {

    }
}
