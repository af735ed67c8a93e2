package com.beltetix.main.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spacing dp before every item of a horizontal list except the first.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public HorizontalItemDecoration(int spacing, Context context) {
        mSpace = (int) (spacing * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? mSpace : 0;
    }
}
