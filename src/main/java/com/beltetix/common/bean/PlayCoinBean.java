/*
 * An option with an int id, and name, money and give as strings.
 */
package com.beltetix.common.bean;

public class PlayCoinBean {

    private int id;
    private String name;
    private String money;
    private String give;
    /**
     * A boxed Integer that is null when absent, unlike id, which reads 0.
     */
    private Integer coin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getGive() {
        return give;
    }

    public Integer getCoin() {
        return coin;
    }
}
