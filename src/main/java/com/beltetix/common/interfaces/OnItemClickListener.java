/*
 * Generic list click callback that passes the clicked item and its position.
 */
package com.beltetix.common.interfaces;

/**
 *
* ClassName: 		OnItemClickListener
 */
public interface OnItemClickListener<T> {
    void onItemClick(T t,int position);
}
