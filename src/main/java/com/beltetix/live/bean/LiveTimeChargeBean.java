/*
 * Holds one coin amount for a timed charge option and whether that option is selected; the shorter
 * constructors leave coin at 0 and checked at false.
 */
package com.beltetix.live.bean;

public class LiveTimeChargeBean {
    private int mCoin;// 金币
    private boolean mChecked;

    public LiveTimeChargeBean() {

    }

    public LiveTimeChargeBean(int coin) {
        mCoin = coin;
    }

    public LiveTimeChargeBean(int coin, boolean checked) {
        mCoin = coin;
        mChecked = checked;
    }

    public int getCoin() {
        return mCoin;
    }

    public void setCoin(int coin) {
        mCoin = coin;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
