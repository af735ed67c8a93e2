/*
 * Holds the single image_url value for an uploaded image.
 */
package com.beltetix.common.bean;

public class ImgUpBean {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
