package com.beltetix.common.bean;

/**
 * A banner item built locally, not parsed from JSON.
 */
public class BannerBean {

    private String imageUrl;
    private String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
