/*
 * Pairs a String t with a list of AnalyseDataBean items; the setters keep the given references and
 * the getters return them as stored, null until set.
 */
package com.beltetix.common.bean;

import java.util.List;

public class AnalyseDataListBean {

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
