/*
 * A list of users, each with an avatar, a nickname and a uid.
 */
package com.beltetix.common.bean;

import java.util.List;

public class ExpandBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String avatar;
        private String nick_name;
        /**
         * A boxed Integer, so it stays null when absent, and unboxing it without a check throws.
         */
        private Integer uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public Integer getUid() {
            return uid;
        }
    }
}
