/*
 * Holds string key names; interface fields are implicitly public static final.
 */
package com.beltetix.common.constants;

public interface SPKey {
        String CONFIGURATION = "CONFIGURATION";

        /** 用户信息唯一凭证 */
        String TOKEN_A = "Authorization";

        /** 验证码时间 */
        String VERIFY_MESSAGE = "VERIFY_MESSAGE";
}
