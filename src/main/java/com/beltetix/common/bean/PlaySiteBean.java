/*
 * Pairs a no string with a webview string; both start null and are set and read independently with
 * no validation.
 */
package com.beltetix.common.bean;

public class PlaySiteBean {
    private String no;
    private String webview;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }
}
