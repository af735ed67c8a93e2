/*
 * Groups two result lists, live entries as SearchLiveBean and users as SearchUserBean; either list
 * stays null until set, independently of the other.
 */
package com.beltetix.common.bean;

import java.util.List;

public class SearchAllBean {
    private List<SearchLiveBean> live;
    private List<SearchUserBean> user;

    public List<SearchLiveBean> getLive() {
        return live;
    }

    public void setLive(List<SearchLiveBean> live) {
        this.live = live;
    }

    public List<SearchUserBean> getUser() {
        return user;
    }

    public void setUser(List<SearchUserBean> user) {
        this.user = user;
    }
}
