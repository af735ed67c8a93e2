/*
 * Uses a regular expression that must match the whole string, so a "+86" prefix or spaces fail.
 */
package com.beltetix.common.utils;

public class ValidatePhoneUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean validateMobileNumber(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
