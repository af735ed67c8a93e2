/*
 * One chat line, built in code through setters: content, id, sender nickname and level, line type,
 * user type and manager flag. vipType and liangName have getters only.
 */
package com.beltetix.common.bean.live;

/**
 * One chat line. type 1 is a system line; userType 30 user, 40 manager, 50 anchor, 60 super manager.
 */
public class LiveChatBean {

    private String content;
    private String id;
    private String userNiceName;
    /**
     * A primitive int, so an unset level reads 0.
     */
    private int level;
    /**
     * Defaults to 0 when not set, which is not the system value 1.
     */
    private int type;
    private int userType;
    private int vipType;
    private String liangName;
    /**
     * Kept apart from userType; setting one does not change the other.
     */
    private boolean manager;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVipType() {
        return vipType;
    }

    public String getLiangName() {
        return liangName;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
