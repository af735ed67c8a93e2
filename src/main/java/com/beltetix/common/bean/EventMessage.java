package com.beltetix.common.bean;

/**
 * EventBus payload: type names the event (see EventCode), msg is its optional value.
 */
public class EventMessage {

    private String type;
    private Object msg;

    public EventMessage(String type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public Object getMsg() {
        return msg;
    }
}
