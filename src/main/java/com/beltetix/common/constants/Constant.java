/*
 * Holds shared static values, including three fixed banner key strings.
 */
package com.beltetix.common.constants;

public class Constant {

    /**
     * Non-final: it starts at -1 and can be reassigned by any code.
     */
    public static int DEVICE_FIRM = -1;

    // 首页顶部轮播图
    public static final String BANNER_KEY_BANNER = "BANNER";
    // 详情轮播图
    public static final String BANNER_KEY_DETAIL = "DETAIL";
    // 普通轮播图
    public static final String BANNER_KEY_NORMAL = "NORMAL";

}
