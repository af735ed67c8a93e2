/*
 * One gift record: icon, name, count, recipient name, coin total and date time.
 */
package com.beltetix.common.bean;

public class GetGiftLogBean {

    private String gifticon;
    private String giftname;
    /**
     * giftcount and totalcoin are Strings like every other field, so any sum must parse them
     * first.
     */
    private String giftcount;
    private String tousername;
    private String totalcoin;
    private String datetime;

    public String getGifticon() {
        return gifticon;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public String getTousername() {
        return tousername;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    public String getDatetime() {
        return datetime;
    }
}
