package com.beltetix.phonelive.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of CommonRecyclerViewAdapter; getView and setText come from BaseViewHolder.
 */
public class CommonRecyclerViewHolder extends BaseViewHolder {

    public CommonRecyclerViewHolder(View view) {
        super(view);
    }
}
