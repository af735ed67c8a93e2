/*
 * Read-only holder of two gift totals, a count and a price, both kept as strings.
 */
package com.beltetix.common.bean;

public class UserGiftLogBean {

    private String gifNumCount;
    private String gifPriceCount;

    public String getGifNumCount() {
        return gifNumCount;
    }

    public String getGifPriceCount() {
        return gifPriceCount;
    }
}
