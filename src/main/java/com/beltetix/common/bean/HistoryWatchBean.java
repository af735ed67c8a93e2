/*
 * Wraps a single list of ListDTO rows, each with a name, avatar, room_id and two Integer fields,
 * through plain accessors.
 */
package com.beltetix.common.bean;

import java.util.List;

public class HistoryWatchBean {


    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Has the same five field names and types as FollowsAnchorBean.LiveDTO, but the two classes
     * share no supertype, so moving a row between them means copying each field; all fields start
     * null.
     */
    public static class ListDTO {

        private String nicename;
        private Integer room_id;
        private Integer isanchor;
        private String avatar;
        private Integer islive;

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public Integer getRoom_id() {
            return room_id;
        }

        public void setRoom_id(Integer room_id) {
            this.room_id = room_id;
        }

        public Integer getIsanchor() {
            return isanchor;
        }

        public void setIsanchor(Integer isanchor) {
            this.isanchor = isanchor;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getIslive() {
            return islive;
        }

        public void setIslive(Integer islive) {
            this.islive = islive;
        }
    }
}
