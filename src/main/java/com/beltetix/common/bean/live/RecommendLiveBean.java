/*
 * Describes one room entry as a mutable bean. Room, stream and league fields sit at the top level,
 * and the owning user's profile is nested as a UserDTO behind the user field. Every accessor
 * simply stores or returns its field, so there is no validation and no link between related
 * fields. Boxed Integer fields and the user reference start as null and stay null until their
 * setter runs.
 */
package com.beltetix.common.bean.live;

public class RecommendLiveBean {

    /**
     * uid is a String while user.id is an Integer, so matching the entry to its user means
     * converting one side; for example, the text "12" must be parsed before it can be compared
     * with 12.
     */
    private String uid;
    private Integer room_id;
    /**
     * islive is an Integer, whereas AnchorRoomCode holds its states as the strings "0" and "1", so
     * comparing the two takes a conversion; equals between an Integer and a String is always
     * false.
     */
    private Integer islive;
    private String title;
    private String cover_url;
    private Integer starttime;
    private String stream;
    private Integer class_id;
    private Integer match_id;
    /**
     * league_id and leagues_id are two independent fields with separate accessors; a value set on
     * one is not seen through the other.
     */
    private Integer league_id;
    private String leagues_name;
    private String room_type;
    private String class_name;
    /**
     * flv_url, m3u8_url and pull_url are kept apart; nothing here picks one or fills one from
     * another, so a consumer must choose among them and handle any that are null.
     */
    private String flv_url;
    private String m3u8_url;
    private String pull_url;
    /**
     * Null until setUser is called, so reading user fields, as in getUser().getAvatar(), first
     * needs a null check.
     */
    private UserDTO user;
    private Integer leagues_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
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

    public String getLeagues_name() {
        return leagues_name;
    }

    public void setLeagues_name(String leagues_name) {
        this.leagues_name = leagues_name;
    }

    public Integer getLeagues_id() {
        return leagues_id;
    }

    public void setLeagues_id(Integer leagues_id) {
        this.leagues_id = leagues_id;
    }

    /**
     * Static nested bean for the user part. It holds both nick_name and user_nicename as separate
     * strings, and each Integer field, such as fans or hot_val, reads as null until set.
     */
    public static class UserDTO {

        private Integer id;
        private String nick_name;
        private String avatar;
        private Integer hot_val;
        private Integer sex;
        private String user_nicename;
        private String signature;
        private Integer level_id;
        private Integer fans;
        private String avatar_level_thumb;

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
