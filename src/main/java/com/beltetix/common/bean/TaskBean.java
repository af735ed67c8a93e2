/*
 * One task: mark, name, describe, ball, a boxed empiric that may be null, an int type and a done
 * flag.
 */
package com.beltetix.common.bean;

public class TaskBean {

    /**
     * CommonAppConfig.addTaskState uses this as the map key. If two tasks share a mark, the later
     * one in the list wins.
     */
    private String mark;
    private String name;
    private String describe;
    private String ball;
    private Integer empiric;
    private int type;
    private boolean status;

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getBall() {
        return ball;
    }

    public Integer getEmpiric() {
        return empiric;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Changes only this bean; the state CommonAppConfig keeps is updated only through
     * changeTaskState or addTaskState.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }
}
