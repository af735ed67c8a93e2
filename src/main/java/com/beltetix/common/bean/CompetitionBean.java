/*
 * Holds a list of ListDTO rows together with date-selection fields and an Integer t, as a mutable
 * bean whose accessors only read and write fields. The nested ListDTO carries one row's names,
 * scores, logos, status texts, Integer fields such as is_hot, and anchor_list; nothing here
 * computes or checks them. Every boxed field stays null until set, so code unboxing getT,
 * getIs_hot or similar into an int must check for null first.
 */
package com.beltetix.common.bean;

import java.util.List;

public class CompetitionBean {


    /**
     * choose_date and choose_date_text are separate Strings that nothing here ties together;
     * setting one leaves the other as it was.
     */
    private String choose_date;
    private String choose_date_text;
    private Integer t;
    /**
     * The setter keeps the caller's list object, so later changes the caller makes to it show
     * through getDate_range.
     */
    private List<String> date_range;
    /**
     * The getter returns the stored list itself, so a caller that adds or removes rows through it
     * changes this bean's contents.
     */
    private List<ListDTO> list;

    public String getChoose_date() {
        return choose_date;
    }

    public void setChoose_date(String choose_date) {
        this.choose_date = choose_date;
    }

    public String getChoose_date_text() {
        return choose_date_text;
    }

    public void setChoose_date_text(String choose_date_text) {
        this.choose_date_text = choose_date_text;
    }

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public List<String> getDate_range() {
        return date_range;
    }

    public void setDate_range(List<String> date_range) {
        this.date_range = date_range;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without a CompetitionBean instance; with no
     * constructor, every field starts null and is filled only through its setters.
     */
    public static class ListDTO {
        private Integer id;
        private String away_logo;
        private String away_name;
        /**
         * Scores are kept as Strings, not numbers, so arithmetic or comparison needs
         * Integer.parseInt or similar, which throws NumberFormatException on non-numeric text.
         */
        private String away_score;
        private String home_logo;
        private String home_name;
        private String home_score;
        /**
         * is_hot, hot_tag and wl_count are boxed Integers, so they can hold null as well as any
         * int value; unboxing a null one throws NullPointerException.
         */
        private Integer is_hot;
        private Integer hot_tag;
        private Integer wl_count;
        private String match_name;
        private Integer sub_type;
        private String stage_text;
        private String status_text;
        private Integer match_status;
        /**
         * show_match_time is already a String, so no date parsing or formatting happens in this
         * class; it is returned exactly as stored.
         */
        private String show_match_time;
        /**
         * class_id is an Integer here, while FollowsAnchorBean.LiveDTO holds its class_id as a
         * String, so matching rows across the two needs an explicit conversion such as
         * String.valueOf.
         */
        private Integer class_id;
        private String class_name;
        private String class_pc_icon;
        private String class_h5_icon;
        private String class_bg_img;
        /**
         * room_type is a String, unlike the Integer fields beside it, so comparisons on it need
         * equals rather than ==.
         */
        private String room_type;
        private Integer is_hc;
        private Integer is_match_follow;
        private Integer is_match_data;
        /**
         * Declared as List<?>, so elements can only be read as Object and nothing but null can be
         * added through this reference; setAnchor_list accepts a list of any element type.
         */
        private List<?> anchor_list;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getAway_logo() {
            return away_logo;
        }

        public void setAway_logo(String away_logo) {
            this.away_logo = away_logo;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getHome_score() {
            return home_score;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public Integer getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(Integer is_hot) {
            this.is_hot = is_hot;
        }

        public Integer getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(Integer hot_tag) {
            this.hot_tag = hot_tag;
        }

        public Integer getWl_count() {
            return wl_count;
        }

        public void setWl_count(Integer wl_count) {
            this.wl_count = wl_count;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public Integer getSub_type() {
            return sub_type;
        }

        public void setSub_type(Integer sub_type) {
            this.sub_type = sub_type;
        }

        public String getStage_text() {
            return stage_text;
        }

        public void setStage_text(String stage_text) {
            this.stage_text = stage_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public Integer getMatch_status() {
            return match_status;
        }

        public void setMatch_status(Integer match_status) {
            this.match_status = match_status;
        }

        public String getShow_match_time() {
            return show_match_time;
        }

        public void setShow_match_time(String show_match_time) {
            this.show_match_time = show_match_time;
        }

        public Integer getClass_id() {
            return class_id;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getClass_pc_icon() {
            return class_pc_icon;
        }

        public void setClass_pc_icon(String class_pc_icon) {
            this.class_pc_icon = class_pc_icon;
        }

        public String getClass_h5_icon() {
            return class_h5_icon;
        }

        public void setClass_h5_icon(String class_h5_icon) {
            this.class_h5_icon = class_h5_icon;
        }

        public String getClass_bg_img() {
            return class_bg_img;
        }

        public void setClass_bg_img(String class_bg_img) {
            this.class_bg_img = class_bg_img;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public Integer getIs_hc() {
            return is_hc;
        }

        public void setIs_hc(Integer is_hc) {
            this.is_hc = is_hc;
        }

        public Integer getIs_match_follow() {
            return is_match_follow;
        }

        public void setIs_match_follow(Integer is_match_follow) {
            this.is_match_follow = is_match_follow;
        }

        public Integer getIs_match_data() {
            return is_match_data;
        }

        public void setIs_match_data(Integer is_match_data) {
            this.is_match_data = is_match_data;
        }

        public List<?> getAnchor_list() {
            return anchor_list;
        }

        public void setAnchor_list(List<?> anchor_list) {
            this.anchor_list = anchor_list;
        }
    }
}
