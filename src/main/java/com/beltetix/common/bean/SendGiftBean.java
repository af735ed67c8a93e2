/*
 * Holds coin, ball and gifttoken as Strings, each set and read separately; coin and ball are text,
 * so any arithmetic on them needs parsing by the caller.
 */
package com.beltetix.common.bean;

public class SendGiftBean {
    private String coin;
    private String ball;
    private String gifttoken;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getGifttoken() {
        return gifttoken;
    }

    public void setGifttoken(String gifttoken) {
        this.gifttoken = gifttoken;
    }
}
