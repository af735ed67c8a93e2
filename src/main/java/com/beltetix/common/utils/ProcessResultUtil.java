/*
 * Wraps the activity result API: the constructor registers one launcher, and each
 * startActivityForResult call stores the callback for the next result. Only one callback is held,
 * so a second launch before the first result replaces the first callback. release drops the
 * callback and unregisters the launcher.
 */
package com.beltetix.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.beltetix.common.interfaces.ActivityResultCallback;

/**
 * Starts activities for a result through the activity's result registry and hands the result to
 * an ActivityResultCallback: RESULT_OK to onSuccess, anything else to onFailure.
 */
public class ProcessResultUtil {
    private final ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultCallback mCallback;

    public ProcessResultUtil(FragmentActivity activity) {
        // Registering on the registry directly does not tie the launcher to a lifecycle, so it
        // stays registered until release; getClass() gives the runtime class, so a subclass
        // registers under its own name.
        mLauncher = activity.getActivityResultRegistry().register(getClass().getName(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A result arriving after release, or with no stored callback, is dropped.
                    if (mCallback == null) {
                        return;
                    }
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mCallback.onSuccess(result.getData());
                    } else {
                        mCallback.onFailure();
                    }
                });
    }

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        mCallback = callback;
        mLauncher.launch(intent);
    }

    public void release() {
        mCallback = null;
        mLauncher.unregister();
    }
}
