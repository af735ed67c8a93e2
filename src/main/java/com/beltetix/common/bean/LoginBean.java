/*
 * Holds token_type and access_token as separate strings; nothing here joins them.
 */
package com.beltetix.common.bean;

public class LoginBean {

    private String token_type;
    private String access_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }
}
