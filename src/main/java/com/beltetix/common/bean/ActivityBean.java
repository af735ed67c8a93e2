/*
 * Holds one record of six properties as a plain mutable bean, with one getter and setter per field
 * and no logic, defaults or validation between them.
 */
package com.beltetix.common.bean;

public class ActivityBean {
    private Integer id;
    private String title;
    private String banner_oss_path;
    private String type;
    private String redirect_url;
    /**
     * Declared as Object, so a reader gets whatever value was stored and must check its type with
     * instanceof before casting; a wrong cast throws ClassCastException.
     */
    private Object redirect_position;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner_oss_path() {
        return banner_oss_path;
    }

    public void setBanner_oss_path(String banner_oss_path) {
        this.banner_oss_path = banner_oss_path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public Object getRedirect_position() {
        return redirect_position;
    }

    public void setRedirect_position(Object redirect_position) {
        this.redirect_position = redirect_position;
    }
}
