/*
 * Pairs a String t with a list of AnalyseDataBean items, the same field shape as
 * AnalyseDataListBean but a separate type with no link to it.
 */
package com.beltetix.common.bean;

import java.util.List;

public class ExpertInfoHistoryBean  {

    private String t;
    private List<AnalyseDataBean> list;

    public List<AnalyseDataBean> getList() {
        return list;
    }

    public void setList(List<AnalyseDataBean> list) {
        this.list = list;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

}
