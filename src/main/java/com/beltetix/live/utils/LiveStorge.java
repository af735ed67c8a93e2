/*
 * Keeps a process-wide map from a string key to a list of LiveBean behind a lazily made singleton;
 * put replaces any list under the same key, and get returns null for an unknown key.
 */
package com.beltetix.live.utils;

import com.beltetix.live.bean.LiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveStorge {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance to other threads.
     */
    private static volatile LiveStorge sInstance;
    private Map<String, List<LiveBean>> mMap;

    private LiveStorge() {
        mMap = new HashMap<>();
    }

    public static LiveStorge getInstance() {
        if (sInstance == null) {
            synchronized (LiveStorge.class) {
                if (sInstance == null) {
                    sInstance = new LiveStorge();
                }
            }
        }
        return sInstance;
    }

    public void put(String options, List<LiveBean> list) {
        mMap.put(options, list);
    }

    public List<LiveBean> get(String options) {
        if (mMap != null) {
            return mMap.get(options);
        }
        return null;
    }

    public void remove(String options) {
        if (mMap != null) {
            mMap.remove(options);
        }
    }

    public void clear() {
        if (mMap != null) {
            mMap.clear();
        }
    }

}
