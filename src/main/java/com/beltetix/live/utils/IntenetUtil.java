/*
 * Sorts the device's active network connection into a small int code through ConnectivityManager.
 */
package com.beltetix.live.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IntenetUtil {

    /**
     * 0: no network connection; 1: wifi; 2: any other connected network.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // An active network that is not connected yet also counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Mobile and every other type that is not wifi give 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
