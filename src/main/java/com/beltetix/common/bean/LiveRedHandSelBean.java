/*
 * Holds a list of entries, each pairing a title, article id, publish time, rate values, alias and
 * user id with an optional nested expert profile. The outer class only holds that list, and every
 * type here is a plain mutable container whose accessors read or replace one field with no checks
 * or conversion.
 */
package com.beltetix.common.bean;

import java.util.List;

public class LiveRedHandSelBean {
    /**
     * Stays null until setList is called; getList returns this same reference, so edits made
     * through it change the bean.
     */
    private List<LiveRedHandSelBeanDOT> list;

    public List<LiveRedHandSelBeanDOT> getList() {
        return list;
    }

    public void setList(List<LiveRedHandSelBeanDOT> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an outer instance; its fields are declared
     * further down, which Java allows because member order does not affect access from these
     * methods.
     */
    public static class LiveRedHandSelBeanDOT {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getArticle_id() {
                return article_id;
            }

            public void setArticle_id(Integer article_id) {
                this.article_id = article_id;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(String publish_time) {
                this.publish_time = publish_time;
            }

            /**
             * This hit_rate belongs to the entry and is stored apart from the expert's own
             * hit_rate; setting one never changes the other.
             */
            public Double getHit_rate() {
                return hit_rate;
            }

            public void setHit_rate(Double hit_rate) {
                this.hit_rate = hit_rate;
            }

            public Integer getRate_status() {
                return rate_status;
            }

            public void setRate_status(Integer rate_status) {
                this.rate_status = rate_status;
            }

            /**
             * Wrapper types are used, so each of these stays null when never set, and unboxing an
             * unset Integer or Double into a primitive throws NullPointerException.
             */
            private Integer article_id;
            private String publish_time;
            private Double hit_rate;
            private Integer rate_status;
            private String alias;
            private Integer user_id;
            private ExpertDTO expert;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public ExpertDTO getExpert() {
            return expert;
        }

        public void setExpert(ExpertDTO expert) {
            this.expert = expert;
        }

        /**
         * Nested inside the entry class, so its full name is
         * LiveRedHandSelBean.LiveRedHandSelBeanDOT.ExpertDTO; best_win is text while max_win is a
         * number, and neither is derived from the other here.
         */
        public static class ExpertDTO {
            private String nickname;
            private String avatar;
            private String slogan;
            private String best_win;
            private Integer max_win;
            private Double hit_rate;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public String getBest_win() {
                return best_win;
            }

            public void setBest_win(String best_win) {
                this.best_win = best_win;
            }

            public Integer getMax_win() {
                return max_win;
            }

            public void setMax_win(Integer max_win) {
                this.max_win = max_win;
            }

            public Double getHit_rate() {
                return hit_rate;
            }

            public void setHit_rate(Double hit_rate) {
                this.hit_rate = hit_rate;
            }
        }
    }
}
