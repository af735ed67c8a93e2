/*
 * Holds five String settings, live_push, start_warn, app_push, sms_warn and barrage_color, each
 * read and replaced on its own; nothing here converts them to flags or colours, so callers parse
 * the text.
 */
package com.beltetix.common.bean;

public class UserConfigBean {
    private String  live_push;
    private String start_warn;
    private String app_push;

    public String getLive_push() {
        return live_push;
    }

    public void setLive_push(String live_push) {
        this.live_push = live_push;
    }

    public String getStart_warn() {
        return start_warn;
    }

    public void setStart_warn(String start_warn) {
        this.start_warn = start_warn;
    }

    public String getApp_push() {
        return app_push;
    }

    public void setApp_push(String app_push) {
        this.app_push = app_push;
    }

    public String getSms_warn() {
        return sms_warn;
    }

    public void setSms_warn(String sms_warn) {
        this.sms_warn = sms_warn;
    }

    public String getBarrage_color() {
        return barrage_color;
    }

    public void setBarrage_color(String barrage_color) {
        this.barrage_color = barrage_color;
    }

    /**
     * Declared after their accessors, which Java allows; like the others, these stay null until
     * set.
     */
    private String sms_warn;
    private String barrage_color;
}
