/*
 * Generic wrapper whose list holds items of type T; list stays null unless filled.
 */
package com.beltetix.common.bean;

import java.util.List;

public class ResponseListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
