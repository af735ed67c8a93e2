/*
 * A page of records, each with status, orderno, money and date as strings, and coin as a boxed
 * Integer.
 */
package com.beltetix.common.bean;

import java.util.List;

public class PlayRecordBean {

    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    /**
     * The nested class name is lower case; refer to it as PlayRecordBean.listBean.
     */
    public static class listBean {

        private String status;
        /**
         * Null when absent, so unboxing it without a check throws.
         */
        private Integer coin;
        private String orderno;
        private String money;
        private String date;

        public String getStatus() {
            return status;
        }

        public Integer getCoin() {
            return coin;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }
    }
}
