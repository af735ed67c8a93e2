/*
 * Holds a single status string, unparsed.
 */
package com.beltetix.common.bean;

public class PlayStateBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
