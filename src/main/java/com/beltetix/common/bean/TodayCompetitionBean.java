/*
 * One match of the day: boxed id and islive, team names and logos, scores as strings, league name,
 * display start time, wl_count and a user list.
 */
package com.beltetix.common.bean;

import java.util.List;

public class TodayCompetitionBean {

    private Integer id;
    private Integer islive;
    private String home_logo;
    private String away_logo;
    private String home_name;
    private String away_name;
    /**
     * Scores are strings, so comparing them needs parsing first.
     */
    private String home_score;
    private String away_score;
    private String leagues_name;
    private String show_start_time;
    /**
     * A primitive int, so it reads 0 when unset.
     */
    private int wl_count;
    private List<LiveUser> user;

    public Integer getId() {
        return id;
    }

    public Integer getIslive() {
        return islive;
    }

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

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public String getLeagues_name() {
        return leagues_name;
    }

    public String getShow_start_time() {
        return show_start_time;
    }

    public int getWl_count() {
        return wl_count;
    }

    public List<LiveUser> getUser() {
        return user;
    }

    /**
     * Declares no fields, so its items carry no data here; only the size of the user list is
     * usable.
     */
    public static class LiveUser {
    }
}
