/*
 * Models a detail record as a tree of plain containers. The top level holds title, content, times,
 * a win value and a list of matches; each match holds team names, scores, icons, status and a list
 * of plays; each play holds its own list of items with odds. Data is only stored and returned, and
 * every list getter returns the stored reference, so a caller walks match_list, play_vo_list and
 * item_vo_list in that order and must null-check each level.
 */
package com.beltetix.common.bean;

import java.util.List;

public class SchemeDetailsBean {
        private String title;
        private String content;
        /**
         * hit_rate_value, publish_time and created_at are Strings, so any arithmetic or date
         * comparison needs parsing by the caller.
         */
        private String hit_rate_value;
        private String publish_time;
        private String created_at;
        /**
         * iswin is text, not a Boolean, so callers compare its string value rather than test it as
         * a flag.
         */
        private String iswin;
        /**
         * Null until setMatch_list is called; an empty list and an unset list are different
         * states, so iterating it without a null check throws NullPointerException when no matches
         * were assigned.
         */
        private List<MatchListDTO> match_list;

    public String getIswin() {
        return iswin;
    }

    public void setIswin(String iswin) {
        this.iswin = iswin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHit_rate_value() {
        return hit_rate_value;
    }

    public void setHit_rate_value(String hit_rate_value) {
        this.hit_rate_value = hit_rate_value;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<MatchListDTO> getMatch_list() {
        return match_list;
    }

    public void setMatch_list(List<MatchListDTO> match_list) {
        this.match_list = match_list;
    }

    /**
     * Static nested, so match entries exist without a scheme instance; scores are Strings, so a
     * score of 2 is held as the text 2 and comparing two scores needs parsing first.
     */
    public static class MatchListDTO {
        private String category_name;
        private String guest_name;
        private String guest_score;
        private String guest_icon;
        private String home_name;
        private String home_score;
        private String home_icon;
        private String match_time;
        /**
         * match_status is the only Integer in a match and reads null when unset; unboxing it into
         * an int then throws NullPointerException.
         */
        private Integer match_status;
        private String league_name;
        /**
         * jc_num is stored as text, so leading zeros or other formatting survive unchanged.
         */
        private String jc_num;
        private List<PlayVoListDTO> play_vo_list;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public String getGuest_icon() {
            return guest_icon;
        }

        public void setGuest_icon(String guest_icon) {
            this.guest_icon = guest_icon;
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

        public String getHome_icon() {
            return home_icon;
        }

        public void setHome_icon(String home_icon) {
            this.home_icon = home_icon;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public Integer getMatch_status() {
            return match_status;
        }

        public void setMatch_status(Integer match_status) {
            this.match_status = match_status;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getJc_num() {
            return jc_num;
        }

        public void setJc_num(String jc_num) {
            this.jc_num = jc_num;
        }

        public List<PlayVoListDTO> getPlay_vo_list() {
            return play_vo_list;
        }

        public void setPlay_vo_list(List<PlayVoListDTO> play_vo_list) {
            this.play_vo_list = play_vo_list;
        }

        /**
         * One play within a match; r and c are Strings stored exactly as given, and concede is
         * text like the other play fields.
         */
        public static class PlayVoListDTO {
            private String r;
            private String c;
            private String play_name;
            private String play_code;
            private String concede;
            /**
             * Null until set, like every list in this tree; the getter returns this exact list, so
             * adding to it through getItem_vo_list changes the bean.
             */
            private List<ItemVoListDTO> item_vo_list;

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getPlay_name() {
                return play_name;
            }

            public void setPlay_name(String play_name) {
                this.play_name = play_name;
            }

            public String getPlay_code() {
                return play_code;
            }

            public void setPlay_code(String play_code) {
                this.play_code = play_code;
            }

            public String getConcede() {
                return concede;
            }

            public void setConcede(String concede) {
                this.concede = concede;
            }

            public List<ItemVoListDTO> getItem_vo_list() {
                return item_vo_list;
            }

            public void setItem_vo_list(List<ItemVoListDTO> item_vo_list) {
                this.item_vo_list = item_vo_list;
            }

            /**
             * Leaf of the tree: one item with its name, code and odds, all Strings, so odds must
             * be parsed before any numeric use.
             */
            public static class ItemVoListDTO {
                private String play_item_name;
                private String odds;
                private String play_item_code;

                public String getOdds() {
                    return odds;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public String getPlay_item_code() {
                    return play_item_code;
                }

                public void setPlay_item_code(String play_item_code) {
                    this.play_item_code = play_item_code;
                }

                public String getPlay_item_name() {
                    return play_item_name;
                }

                public void setPlay_item_name(String play_item_name) {
                    this.play_item_name = play_item_name;
                }
            }
        }
    }
}
