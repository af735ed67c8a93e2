/*
 * Wraps one Boolean msg; isMsg returns null when unset, so unboxing it throws.
 */
package com.beltetix.common.bean;

public class TaskStateBean {
    private Boolean msg;

    public Boolean isMsg() {
        return msg;
    }

    public void setMsg(Boolean msg) {
        this.msg = msg;
    }
}
