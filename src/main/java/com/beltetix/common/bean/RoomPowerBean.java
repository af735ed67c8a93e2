/*
 * Holds four independent String values, speak, kick, blacklist and manager, each null until set;
 * nothing here parses them, so callers compare or convert the text themselves.
 */
package com.beltetix.common.bean;

public class RoomPowerBean {
    private String speak;
    private String kick;
    private String blacklist;
    private String manager;

    public String getSpeak() {
        return speak;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }

    public String getKick() {
        return kick;
    }

    public void setKick(String kick) {
        this.kick = kick;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }
}
