/*
 * Maps a single digit to its drawable, so a combo gift count can be drawn digit by digit.
 */
package com.beltetix.live.utils;

import com.beltetix.live.R;

public class LiveIconUtil {
    private static final int[] GIFT_COUNT_ICONS = {R.drawable.live_icon_util_0, R.drawable.live_icon_util_1,
            R.drawable.live_icon_util_2, R.drawable.live_icon_util_3, R.drawable.live_icon_util_4,
            R.drawable.live_icon_util_5, R.drawable.live_icon_util_6, R.drawable.live_icon_util_7,
            R.drawable.live_icon_util_8, R.drawable.live_icon_util_9};

    /**
     * 连送礼物数字图标，digit 0-9
     */
    public static int getGiftCountIcon(int digit) {
        // The digit indexes the ten-entry table directly, so only 0-9 are valid and any other
        // value throws ArrayIndexOutOfBoundsException.
        return GIFT_COUNT_ICONS[digit];
    }
}
