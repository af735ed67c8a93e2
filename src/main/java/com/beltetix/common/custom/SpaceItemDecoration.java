package com.beltetix.common.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Half of space on each side of an item, so neighbours end up space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHalf;

    public SpaceItemDecoration(int space) {
        mHalf = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalf, mHalf, mHalf, mHalf);
    }
}
