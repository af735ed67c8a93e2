/*
 * Base for user-home view holders: subclasses implement loadData and can call isFirstLoadData to
 * tell their first load from later ones.
 */
package com.beltetix.live.views;

import android.content.Context;
import android.view.ViewGroup;

import com.beltetix.common.views.AbsViewHolder;

public abstract class AbsUserHomeViewHolder extends AbsViewHolder {

    protected boolean mFirstLoadData = true;
    //是否是第一次加载

    public AbsUserHomeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public AbsUserHomeViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    public abstract void loadData();

    /**
     * Returns true on the first call only, because it clears the flag as it reads it; setting
     * mFirstLoadData back to true re-arms it.
     */
    protected boolean isFirstLoadData() {
        if (mFirstLoadData) {
            mFirstLoadData = false;
            return true;
        }
        return false;
    }
}
