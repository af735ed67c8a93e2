/*
 * Holds three int load states, 1 to 3, compared by value.
 */
package com.beltetix.common.constants;

public interface LoadCode {
    /**
     * 1  加载完毕,可能还有数据
     */
    int LOAD_SUCCER = 1;

    /**
     * 2 加载完毕，数据已经全部加载完毕
     */
    int LOAD_NO_MORE = 2;

    /**
     * 3 加载失败,网络异常
     */
    int LOAD_NETWORK_ERR = 3;
}
