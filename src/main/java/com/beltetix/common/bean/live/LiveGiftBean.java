/*
 * Holds one entry of the gift list: its id, name, icon and price in coins.
 */
package com.beltetix.common.bean.live;

/**
 * type 0 is a ball gift, 1 a coin gift. The setters serve fastjson (JSON.parseArray).
 */
public class LiveGiftBean {

    /**
     * id and needcoin are boxed, so they stay null when the JSON leaves them out.
     */
    private Integer id;
    private String giftname;
    private String gifticon;
    private Integer needcoin;
    /**
     * A primitive, so a gift whose JSON has no type reads as 0, the ball gift.
     */
    private int type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public Integer getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(Integer needcoin) {
        this.needcoin = needcoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
