/*
 * Flat container of String and Object fields for one result row, mixing stream, match and user
 * values. It implements Serializable, so an instance can be passed wherever a Serializable value
 * is accepted, provided every value stored in its Object fields is serializable too.
 */
package com.beltetix.common.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {

    /**
     * Ids and flags such as uid, islive, league_id, class_id and match_id are Strings here, unlike
     * the Integer types in SearchLiveBean, so converting between the two beans needs parsing and
     * null handling.
     */
    private String uid;
    /**
     * Typed as Object, so it accepts any value; a reader must check its runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object thumb;
    private String stream;
    private String type;
    private String islive;
    private String title;
    private String league_id;
    private String class_id;
    private String match_id;
    /**
     * league_name, avatar, sex, isanchor and hot_val are also Object, so the same type check
     * applies to each of them.
     */
    private Object league_name;
    private String nums;
    private Object avatar;
    /**
     * avatar_thumb is a String while avatar is an Object, so the two can hold values of different
     * kinds.
     */
    private String avatar_thumb;
    private String user_nicename;
    private Object sex;
    private String level;
    /**
     * level and level_anchor are separate String values; nothing here keeps them in step.
     */
    private String level_anchor;
    private Object isanchor;
    private Object hot_val;
    /**
     * pull and stream are kept side by side, and no logic here chooses between them.
     */
    private String pull;
    private String game;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Object getThumb() {
        return thumb;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIslive() {
        return islive;
    }

    public void setIslive(String islive) {
        this.islive = islive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public Object getLeague_name() {
        return league_name;
    }

    public void setLeague_name(Object league_name) {
        this.league_name = league_name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_anchor() {
        return level_anchor;
    }

    public void setLevel_anchor(String level_anchor) {
        this.level_anchor = level_anchor;
    }

    public Object getIsanchor() {
        return isanchor;
    }

    public void setIsanchor(Object isanchor) {
        this.isanchor = isanchor;
    }

    public Object getHot_val() {
        return hot_val;
    }

    public void setHot_val(Object hot_val) {
        this.hot_val = hot_val;
    }

    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
