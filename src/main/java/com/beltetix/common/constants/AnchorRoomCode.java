/*
 * Defines the two room states as string constants, compared by value.
 */
package com.beltetix.common.constants;

public interface AnchorRoomCode {
    /**
     * 直播结束
     */
    String LIVE_END = "0";
    /**
     * 直播中
     */
    String LIVE_ING = "1";
}
