/*
 * A banner's image path in oss_path and its target in redirect_url, both strings.
 */
package com.beltetix.common.bean;

public class RedHandselBannerBean {

    private String oss_path;
    private String redirect_url;

    public String getOss_path() {
        return oss_path;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
