/*
 * One incoming bullet-comment message, held as flat strings: text, sender uid and nickname, level,
 * and the message and user type codes.
 */
package com.beltetix.common.bean;

/**
 * All values are numeric strings except content and nick_name.
 */
public class DanmakuBean {

    private String content;
    private String uid;
    private String nick_name;
    private String level;
    /**
     * msg_type and user_type stay strings, so callers compare them with equals or parse them; no
     * codes are mapped here.
     */
    private String msg_type;
    private String user_type;

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLevel() {
        return level;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getUser_type() {
        return user_type;
    }
}
