/*
 * Groups rows into two lists, live and offlive, beside an Integer t; both lists share the nested
 * LiveDTO type, so one row class serves either list. Accessors only store and return references,
 * and nothing keeps a row from appearing in both lists or checks its islive value against the list
 * it sits in.
 */
package com.beltetix.common.bean;

import java.util.List;

public class FollowsAnchorBean {


    private Integer t;
    /**
     * The setters keep the caller's list objects, so edits the caller later makes to them show up
     * here; null is stored as given.
     */
    private List<LiveDTO> live;
    private List<LiveDTO> offlive;

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public List<LiveDTO> getLive() {
        return live;
    }

    public void setLive(List<LiveDTO> live) {
        this.live = live;
    }

    public List<LiveDTO> getOfflive() {
        return offlive;
    }

    public void setOfflive(List<LiveDTO> offlive) {
        this.offlive = offlive;
    }

    /**
     * Static nested row type with no constructor, so every field starts null until its setter is
     * called.
     */
    public static class LiveDTO {
        /**
         * class_id and hot_val are Strings here, so numeric use needs parsing, and class_id must
         * be converted before matching the Integer class_id in CompetitionBean.ListDTO.
         */
        private String class_id;
        private String room_type;
        private String class_name;
        private String hot_val;
        private String nicename;
        /**
         * room_id, isanchor and islive are boxed Integers; compare them with equals after a null
         * check, since == on Integer values outside the cached range -128 to 127 compares
         * references.
         */
        private Integer room_id;
        private Integer isanchor;
        private String avatar;
        private String title;
        private String thumb;
        private Integer islive;
        private String league_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getHot_val() {
            return hot_val;
        }

        public void setHot_val(String hot_val) {
            this.hot_val = hot_val;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public Integer getIslive() {
            return islive;
        }

        public void setIslive(Integer islive) {
            this.islive = islive;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }
    }
}
