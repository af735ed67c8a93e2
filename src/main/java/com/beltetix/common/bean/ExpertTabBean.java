/*
 * One tab's title and code; it is Serializable, so it can be passed in a Bundle.
 */
package com.beltetix.common.bean;

import java.io.Serializable;

public class ExpertTabBean implements Serializable {

    private String title;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
