/*
 * A notice's title, content and date, all strings; date is not parsed here.
 */
package com.beltetix.common.bean;

public class NoticeBean {

    private String title;
    private String content;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
