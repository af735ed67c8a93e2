/*
 * Keeps sms_key and sms_expired_at as raw strings; no expiry check happens here, so sms_expired_at
 * must be parsed by callers.
 */
package com.beltetix.common.bean;

public class SMSCodeBean {
    private String sms_key;
    private String sms_expired_at;

    public String getSms_key() {
        return sms_key;
    }

    public void setSms_key(String sms_key) {
        this.sms_key = sms_key;
    }

    public String getSms_expired_at() {
        return sms_expired_at;
    }

    public void setSms_expired_at(String sms_expired_at) {
        this.sms_expired_at = sms_expired_at;
    }
}
