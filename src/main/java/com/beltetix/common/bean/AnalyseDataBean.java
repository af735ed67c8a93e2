/*
 * Holds one analysis article: its title, publish time, article id, alias and author id, the author
 * as an ExpertInfoBean, and the matches it covers.
 */
package com.beltetix.common.bean;

import java.util.List;

public class AnalyseDataBean {

    private String title;
    private String publish_time;
    private String article_id;
    private String alias;
    private String user_id;
    private ExpertInfoBean expert;
    /**
     * Reuses SchemeDetailsBean's match item type, so a change to that nested type changes this
     * list too. Stays null unless filled.
     */
    private List<SchemeDetailsBean.MatchListDTO> matchList;

    public String getTitle() {
        return title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getAlias() {
        return alias;
    }

    public String getUser_id() {
        return user_id;
    }

    public ExpertInfoBean getExpert() {
        return expert;
    }

    public List<SchemeDetailsBean.MatchListDTO> getMatchList() {
        return matchList;
    }
}
