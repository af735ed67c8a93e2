/*
 * A subclass picks, for each adapter position, which of an item's four sides get a gap. The gap
 * width is padding dp converted to pixels. getItemOffsets reserves the space and onDraw paints it,
 * and both use the same flags, so the painted strips line up with the reserved gaps.
 */
package com.beltetix.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets each item by padding dp on the sides the subclass picks, and fills those gaps with color.
 */
public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mPadding;

    public GridItemDecoration(Context context, int padding, int color) {
        // The dp value is converted to pixels and truncated; for example, padding 3 at density
        // 2.75 gives 8.25, stored as 8 px.
        mPadding = (int) (padding * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(color);
    }

    /**
     * Flags for the left, top, right and bottom side of the item at position.
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        // The flags array is read as left, top, right, bottom, so it must hold at least four
        // entries.
        outRect.set(s[0] ? mPadding : 0, s[1] ? mPadding : 0, s[2] ? mPadding : 0, s[3] ? mPadding : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(v));
            // Each strip is drawn just outside the child's bounds, in the area getItemOffsets
            // reserved for that side.
            int l = v.getLeft(), t = v.getTop(), r = v.getRight(), b = v.getBottom();
            if (s[0]) c.drawRect(l - mPadding, t, l, b, mPaint);
            if (s[1]) c.drawRect(l, t - mPadding, r, t, mPaint);
            if (s[2]) c.drawRect(r, t, r + mPadding, b, mPaint);
            if (s[3]) c.drawRect(l, b, r, b + mPadding, mPaint);
        }
    }
}
