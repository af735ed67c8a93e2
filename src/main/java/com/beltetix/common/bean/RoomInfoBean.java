/*
 * Describes a room: whether it is live, pull and cover URLs, title, stream, match id, start time,
 * and the owning user with fan count and a relation object. The numeric values are boxed Integers,
 * so any of them can be null.
 */
package com.beltetix.common.bean;

public class RoomInfoBean {

    /**
     * Boxed, so comparing it with an int literal unboxes it and throws when it is null.
     */
    private Integer islive;
    private String pull_url;
    private String cover_url;
    private String title;
    private String stream;
    private Integer match_id;
    /**
     * An Integer, unlike the string times in other beans here, so any date conversion happens
     * elsewhere.
     */
    private Integer starttime;
    private UserDTO user;

    public Integer getIslive() {
        return islive;
    }

    public String getPull_url() {
        return pull_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getTitle() {
        return title;
    }

    public String getStream() {
        return stream;
    }

    public Integer getMatch_id() {
        return match_id;
    }

    public Integer getStarttime() {
        return starttime;
    }

    public UserDTO getUser() {
        return user;
    }

    public static class UserDTO {

        private Integer id;
        private String nick_name;
        private String avatar;
        private Integer fans;
        /**
         * Null when absent, so check it before reading getFlag(), which may itself be null.
         */
        private RelationDTO __relation;

        public Integer getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getFans() {
            return fans;
        }

        public RelationDTO get__relation() {
            return __relation;
        }
    }

    public static class RelationDTO {

        private Integer flag;

        public Integer getFlag() {
            return flag;
        }
    }
}
