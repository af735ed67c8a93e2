package com.beltetix.common.http;

/**
* 返回码说明
 */
public interface ResponseCode {
    /**
     * 成功码
     */
    String SUCCESS = "0000";

    /**
     * 过期登录
     */
    String TOKEN_INVALID = "401";

}
