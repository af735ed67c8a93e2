package com.youth.banner;

/** Stand-in for youth Banner 1.4 BannerConfig; not the library's code. */
public class BannerConfig {
    public static final int CENTER = 6;
}
