/*
 * Holds one entry's uid, name, avatar, count, attention fields and rank with plain accessors;
 * implementing Serializable lets instances go through Java object serialization, which every field
 * type here supports.
 */
package com.beltetix.common.bean;

import java.io.Serializable;

public class LeaderboardBean implements Serializable {


    private String uid;
    /**
     * totalCount, isAttention and atten are Strings, so sorting by totalCount needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    private String totalCount;
    private String user_nicename;
    private String avatar_thumb;
    private String isAttention;
    private String atten;
    /**
     * rank is a primitive int, so it reads as 0 until setRank is called.
     */
    private int rank;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getAtten() {
        return atten;
    }

    public void setAtten(String atten) {
        this.atten = atten;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
