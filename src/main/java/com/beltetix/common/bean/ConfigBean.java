/*
 * Holds only liveWxShareUrl; CommonAppConfig.getConfig builds it from a ConfigurationBean.
 */
package com.beltetix.common.bean;

public class ConfigBean {

    private String liveWxShareUrl;

    public String getLiveWxShareUrl() {
        return liveWxShareUrl;
    }
}
