/*
 * Holds two separate lists of GiftBean entries, today and week, each set and returned by reference
 * with no copying or merging between them. GiftBean is a static nested bean whose fields are read
 * and written only through plain accessors.
 */
package com.beltetix.common.bean.live;

import java.util.List;

public class GiftListBean {

    private List<GiftBean> today;
    private List<GiftBean> week;

    public List<GiftBean> getToday() {
        return today;
    }

    public void setToday(List<GiftBean> today) {
        this.today = today;
    }

    public List<GiftBean> getWeek() {
        return week;
    }

    public void setWeek(List<GiftBean> week) {
        this.week = week;
    }

    public static class GiftBean {

        /**
         * Both id and uid are kept; setting one does not touch the other.
         */
        private Integer id;

        private String nick_name;

        private String avatar;
        private Integer uid;
        /**
         * totalcoin is a String, unlike the Integer coin fields in other beans, so summing or
         * sorting by it needs a parse first, and that parse fails on non-numeric text.
         */
        private String totalcoin;
        private String user_level_thumb;

        public String getUser_level_thumb() {
            return user_level_thumb;
        }

        public void setUser_level_thumb(String user_level_thumb) {
            this.user_level_thumb = user_level_thumb;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public String getTotalcoin() {
            return totalcoin;
        }

        public void setTotalcoin(String totalcoin) {
            this.totalcoin = totalcoin;
        }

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


    }
}
