package com.beltetix.live.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades the top of a list out: the list is drawn into a layer, and the top fifth of that layer is
 * masked with a transparent-to-opaque gradient.
 */
public class TopGradual extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private int mLayer;

    public TopGradual() {
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mLayer = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float fade = parent.getHeight() / 5f;
        mPaint.setShader(new LinearGradient(0, 0, 0, fade, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, parent.getWidth(), fade, mPaint);
        c.restoreToCount(mLayer);
    }
}
