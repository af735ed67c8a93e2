// Stand-in for youth Banner 1.4 BannerConfig; not the library's code.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
