/*
 * Callbacks mirroring each stage of a screen lifecycle, including restart.
 */
package com.beltetix.common.interfaces;

public interface LifeCycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onReStart();

    void onDestroy();
}
