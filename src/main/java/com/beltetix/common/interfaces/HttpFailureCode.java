package com.beltetix.common.interfaces;

/**
 * @describe http错误状态码
 */
public interface HttpFailureCode {

    /**
     * 过期二维码
     */
    String QR_CODE_PAST = "-10001";
    /**
     *  已经被扫描
     */
    String QR_CODE_BEEN_SCANNED = "-10002";

    /**
     * 您还未登录
     */
    String QR_CODE_BEEN_YET_LOGIN_= "1002";

    /**
     * 自己取消二维码
     */
    String QR_CODE_CANCEL = "10001";
    /**
     * 二维码已失效，请重新获取。
     */
    String QR_CODE_FAILURE= "30215";
}
