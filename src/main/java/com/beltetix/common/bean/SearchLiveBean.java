/*
 * Holds one live entry: room and stream values, three separate playback URL strings, match and
 * league ids, a start time, and a nested UserDTO with the owner's profile. All fields are set and
 * read one at a time with no checks, and no method derives one from another, so the uid field and
 * user.id are stored independently and can disagree.
 */
package com.beltetix.common.bean;

public class SearchLiveBean {

    /**
     * Numeric values use Integer, so each reads null until set, and unboxing an unset one throws
     * NullPointerException.
     */
    private Integer room_id;
    /**
     * islive is an Integer here, while SearchBean stores it as a String and RankBean as a
     * primitive int, so code handling several beans must convert per type.
     */
    private Integer islive;
    private String title;
    private String cover_url;
    private String stream;
    private Integer class_id;
    private Integer match_id;
    /**
     * league_name is a String here but an Object in SearchBean.
     */
    private String league_name;
    private String room_type;
    private Integer league_id;
    /**
     * starttime is an Integer, so no value above 2147483647 fits; it is stored exactly as given
     * with no unit conversion.
     */
    private Integer starttime;
    private Integer uid;
    /**
     * Null unless setUser is called, so reading user.getNick_name() and similar needs a null check
     * first.
     */
    private UserDTO user;
    private String class_name;
    /**
     * flv_url, m3u8_url and pull_url are independent; no method here picks one, so the caller
     * decides which to use and must handle each being null.
     */
    private String flv_url;
    private String m3u8_url;
    private String pull_url;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public Integer getIslive() {
        return islive;
    }

    public void setIslive(Integer islive) {
        this.islive = islive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public Integer getClass_id() {
        return class_id;
    }

    public void setClass_id(Integer class_id) {
        this.class_id = class_id;
    }

    public Integer getMatch_id() {
        return match_id;
    }

    public void setMatch_id(Integer match_id) {
        this.match_id = match_id;
    }


    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public Integer getLeague_id() {
        return league_id;
    }

    public void setLeague_id(Integer league_id) {
        this.league_id = league_id;
    }

    public Integer getStarttime() {
        return starttime;
    }

    public void setStarttime(Integer starttime) {
        this.starttime = starttime;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getFlv_url() {
        return flv_url;
    }

    public void setFlv_url(String flv_url) {
        this.flv_url = flv_url;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    /**
     * Static nested profile type reachable as SearchLiveBean.UserDTO; nick_name and user_nicename
     * are two separate String fields with no link between them, and hot_val, sex, level_id and
     * fans are Integer, so each reads null until set.
     */
    public static class UserDTO {

        private Integer id;
        private String nick_name;
        private String avatar;
        private Integer hot_val;
        private Integer sex;
        private String user_nicename;
        private String signature;
        /**
         * level_id is a number while avatar_level_thumb is a separate String; nothing here maps
         * one to the other.
         */
        private Integer level_id;
        private String avatar_level_thumb;
        private Integer fans;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getHot_val() {
            return hot_val;
        }

        public void setHot_val(Integer hot_val) {
            this.hot_val = hot_val;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public Integer getLevel_id() {
            return level_id;
        }

        public void setLevel_id(Integer level_id) {
            this.level_id = level_id;
        }

        public Integer getFans() {
            return fans;
        }

        public void setFans(Integer fans) {
            this.fans = fans;
        }

        public String getAvatar_level_thumb() {
            return avatar_level_thumb;
        }

        public void setAvatar_level_thumb(String avatar_level_thumb) {
            this.avatar_level_thumb = avatar_level_thumb;
        }
    }
}
