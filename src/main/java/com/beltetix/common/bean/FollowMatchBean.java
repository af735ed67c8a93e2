/*
 * Splits followed items in two. live reuses FollowsAnchorBean.LiveDTO; offlive holds OffliveDTO
 * entries with team names and logos, league, start time and follow_user.
 */
package com.beltetix.common.bean;

import java.util.List;

public class FollowMatchBean {

    private List<FollowsAnchorBean.LiveDTO> live;
    private List<OffliveDTO> offlive;

    public List<FollowsAnchorBean.LiveDTO> getLive() {
        return live;
    }

    public List<OffliveDTO> getOfflive() {
        return offlive;
    }

    /**
     * Every value here is a String, including start_time and follow_user, so none is parsed or
     * converted by this class.
     */
    public static class OffliveDTO {

        private String home_logo;
        private String away_logo;
        private String home_name;
        private String away_name;
        private String league_name;
        /**
         * Kept as the text received; any date formatting or sorting by time must parse it first.
         */
        private String start_time;
        private String follow_user;

        public String getHome_logo() {
            return home_logo;
        }

        public String getAway_logo() {
            return away_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getFollow_user() {
            return follow_user;
        }
    }
}
