/*
 * Holds a single uuid string.
 */
package com.beltetix.common.bean;

public class QRCodeLogin {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
