/*
 * A list of online users. Each has a boxed Integer id, a nickname, an avatar and a RoomPowerBean.
 */
package com.beltetix.common.bean;

import java.util.List;

public class LiveOnlineUserBean {

    private int t;
    private List<ListDTO> list;

    public int getT() {
        return t;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        /**
         * Boxed, so it is null when missing; unboxing it without a check throws.
         */
        private Integer id;
        private String nick_name;
        private String avatar;
        /**
         * The field name is spelled as it is; renaming it changes which value fills it.
         */
        private RoomPowerBean __paermission;

        public Integer getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public RoomPowerBean get__paermission() {
            return __paermission;
        }
    }
}
