/*
 * A top tab with a title, an int type and sub-tabs. Each ListDTO has its own title and a boxed
 * sub_type.
 */
package com.beltetix.common.bean;

import java.util.List;

public class MainLiveTabBean {

    private String title;
    private int type;
    private List<ListDTO> list;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String title;
        /**
         * Unlike the outer primitive type, this may be null, so compare it with a null check
         * first.
         */
        private Integer sub_type;

        public String getTitle() {
            return title;
        }

        public Integer getSub_type() {
            return sub_type;
        }
    }
}
