/*
 * Holds two int codes, 0 and 1, for matching by value.
 */
package com.beltetix.common.constants;

public interface KsyErrorCode {
    /**
     * 网络异常
     */
    int NETWORK_WEA = 0;
    /**
     * 网络解码超时
     */
    int DECODE_TIM_OUT = 1;
}
