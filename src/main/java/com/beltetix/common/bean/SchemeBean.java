/*
 * An entry with a string value, an int type that reads 0 when unset, and a string article_id.
 */
package com.beltetix.common.bean;

public class SchemeBean {

    private String value;
    private int type;
    private String article_id;

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getArticle_id() {
        return article_id;
    }
}
