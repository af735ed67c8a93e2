/*
 * Copies two required views, looked up by id in the source view and cast to their types, into the
 * target fragment's fields, and unbind nulls those fields again. A missing id or wrong view type
 * fails binding at once.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class GuessingFragment_ViewBinding implements Unbinder {

    private GuessingFragment target;

    public GuessingFragment_ViewBinding(GuessingFragment target, View source) {
        this.target = target;

        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutNotLive=Utils.findRequiredViewAsType(source, R.id.layoutNotLive, "field 'layoutNotLive'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuessingFragment target = this.target;
        // The target is cleared on the first unbind, so a second unbind on the same binding throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView=null;
        target.layoutNotLive=null;
    }
}
