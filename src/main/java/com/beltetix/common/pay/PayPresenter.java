package com.beltetix.common.pay;

import android.app.Activity;

/**
 * 支付宝/微信支付。No payment SDK is part of this build: the billing side answers unpaid, so a
 * payment and a result check both report onFailed and nothing is ever reported paid.
 */
public class PayPresenter {
    private Activity mActivity;
    private String mServiceNameAli;
    private String mServiceNameWx;
    private String mAliCallbackUrl;
    private PayCallback mPayCallback;

    public PayPresenter(Activity activity) {
        mActivity = activity;
    }

    public void setServiceNameAli(String serviceNameAli) {
        mServiceNameAli = serviceNameAli;
    }

    public void setServiceNameWx(String serviceNameWx) {
        mServiceNameWx = serviceNameWx;
    }

    public void setAliCallbackUrl(String aliCallbackUrl) {
        mAliCallbackUrl = aliCallbackUrl;
    }

    public void setPayCallback(PayCallback callback) {
        mPayCallback = callback;
    }

    /**
     * Buys coin coins.
     */
    public void pay(int coin) {
        checkPayResult();
    }

    public void checkPayResult() {
        if (mPayCallback != null) {
            mPayCallback.onFailed();
        }
    }

    public void release() {
        mActivity = null;
        mPayCallback = null;
    }
}
