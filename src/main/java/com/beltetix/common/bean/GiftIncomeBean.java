/*
 * A page of gift income entries. Each entry has type, name, total, anchor_name, coin and date as
 * strings, plus a nested _json object.
 */
package com.beltetix.common.bean;

import java.util.List;

public class GiftIncomeBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String type;
        private String name;
        private String total;
        private String anchor_name;
        private String coin;
        private String date;
        /**
         * A nested object, not a string, and it exposes only giftname. It is null when absent, so
         * get_json().getGiftname() needs a null check.
         */
        private JsonDTO _json;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public String getCoin() {
            return coin;
        }

        public String getDate() {
            return date;
        }

        public JsonDTO get_json() {
            return _json;
        }
    }

    public static class JsonDTO {

        private String giftname;

        public String getGiftname() {
            return giftname;
        }
    }
}
