/*
 * Holds error codes as ints, except the two coin codes, which are strings.
 */
package com.beltetix.common.constants;

public interface HttpErrorCode {
    /**
     * 账号已存在
     */
    int USER_EXIST = 1096;
    int USER_EXIST2 = 1034;
    /**
     * 验证码错误
     */
    int CODE_ERROR = 10054;
    /**
     * 该手机号已经被注册
     */
    int USER_PHONE_EXIST = 1091;

    /**
     * 昵称重复
     */
    int USER_NICK_NAME = 1038;
    /**
     * It has the same value as CODE_ERROR, so the two cannot both be case labels in one switch.
     */
    int REGISTER_FAIL = 10054;
    int LOGIN_PASSWORD = 1021;
    int LOGIN_CODE_ERROR = 1055;

    int PASSWORD_ERROR = 1083;

    String COIN_INSUFFICIENT = "4071";
    String COIN_INSUFFICIENT2 = "1133";
}
