/*
 * Configuration kept by CommonAppConfig. It groups chatserver under site_live and pay_rate under
 * payment.
 */
package com.beltetix.common.bean;

public class ConfigurationBean {

    private SiteLiveDTO site_live;
    /**
     * Either nested object may be null, and pay_rate is a string, so a caller converting it must
     * handle a null or non-numeric value.
     */
    private PaymentDTO payment;
    /**
     * Not read here: CommonAppConfig.getConfig() reads it back as a ConfigBean.
     */
    private String liveWxShareUrl;

    public SiteLiveDTO getSite_live() {
        return site_live;
    }

    public PaymentDTO getPayment() {
        return payment;
    }

    public static class SiteLiveDTO {

        private String chatserver;

        public String getChatserver() {
            return chatserver;
        }
    }

    public static class PaymentDTO {

        private String pay_rate;

        public String getPay_rate() {
            return pay_rate;
        }
    }
}
