package com.beltetix.live.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The room's contribution list panel: the list's web page at url.
 */
public class LiveContributeViewHolder extends LiveWebViewHolder {

    public LiveContributeViewHolder(Context context, ViewGroup parentView, String url) {
        super(context, parentView, url);
    }
}
