/*
 * A page of experts. Each ExpertPredictionBean holds avatar, nickname, slogan, alias, user id,
 * good_at and a hit rate.
 */
package com.beltetix.common.bean;

import java.util.List;

public class ExpertListBean {

    private List<ExpertPredictionBean> list;

    public List<ExpertPredictionBean> getList() {
        return list;
    }

    public static class ExpertPredictionBean {

        private String avatar;
        private String nickname;
        private String slogan;
        private String alias;
        /**
         * A String here, while ExpertBean keeps user_id as an int, so code that moves ids between
         * the two must convert them.
         */
        private String user_id;
        private String good_at;
        /**
         * A boxed Double that is null when absent, so check it before formatting or comparing.
         */
        private Double hit_rate;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getAlias() {
            return alias;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getGood_at() {
            return good_at;
        }

        public Double getHit_rate() {
            return hit_rate;
        }
    }
}
