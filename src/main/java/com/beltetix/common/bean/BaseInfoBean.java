/*
 * Only wraps the nested InfoBean: one user's avatar, nickname, id, level, baifen and cha. baifen
 * is the only int; level is a string, like the rest. InfoBean is Serializable, so it can be put
 * into an Intent or Bundle.
 */
package com.beltetix.common.bean;

import java.io.Serializable;

public class BaseInfoBean {

    public static class InfoBean implements Serializable {

        private String avatar;
        private String user_nicename;
        private String id;
        private String level;
        private int baifen;
        private String cha;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public int getBaifen() {
            return baifen;
        }

        public String getCha() {
            return cha;
        }
    }
}
