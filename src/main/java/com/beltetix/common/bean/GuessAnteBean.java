/*
 * Stores four values, uid, guessId, ballNumber and takeSide, in a class extending LitePalSupport,
 * so instances can be saved and queried through LitePal's persistence methods.
 */
package com.beltetix.common.bean;

import org.litepal.crud.LitePalSupport;

public class GuessAnteBean  extends LitePalSupport {

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGuessId() {
        return guessId;
    }

    public void setGuessId(int guessId) {
        this.guessId = guessId;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public void setBallNumber(int ballNumber) {
        this.ballNumber = ballNumber;
    }

    public int getTakeSide() {
        return takeSide;
    }

    public void setTakeSide(int takeSide) {
        this.takeSide = takeSide;
    }

    /**
     * These are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int guessId;
    private int ballNumber;
    private int takeSide;


    // uid

    private String uid;





}
