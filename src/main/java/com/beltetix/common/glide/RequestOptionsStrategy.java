/*
 * RequestOptions preset whose constructor sets error and placeholder drawables from resource IDs.
 */
package com.beltetix.common.glide;

import com.bumptech.glide.request.RequestOptions;

public class RequestOptionsStrategy extends RequestOptions {

    public RequestOptionsStrategy(int errorImg, int placeholderImg) {
        this.error(errorImg).placeholder(placeholderImg);
    }
}
