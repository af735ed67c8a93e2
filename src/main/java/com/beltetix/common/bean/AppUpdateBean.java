/*
 * Carries an app update's version code and download link, both as strings, so any numeric
 * comparison of versions is left to the caller.
 */
package com.beltetix.common.bean;

public class AppUpdateBean {

    private String version_code;
    private String download_url;

    public String getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }
}
