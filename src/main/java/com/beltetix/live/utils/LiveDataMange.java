package com.beltetix.live.utils;

/**
 * Process-wide flags that other classes read and write directly.
 */
public class LiveDataMange {


    public static int statusBarColor;

    public static boolean mRunning = false;

    public static boolean mVideoPause = false;//视屏状态 true 暂停 false 播放




}
