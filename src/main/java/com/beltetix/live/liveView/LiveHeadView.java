/*
 * An empty ViewGroup subclass that only forwards the four standard view constructors to its
 * parent.
 */
package com.beltetix.live.liveView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LiveHeadView extends ViewGroup {

    public LiveHeadView(Context context) {
        super(context);
    }

    public LiveHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lays out nothing, so children added here get no position or size from this group.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
