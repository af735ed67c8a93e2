/*
 * Draws a user-level badge as a pill shape with white centred text; shape and text size follow
 * whatever bounds are set, while the intrinsic size is only the suggested one.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 用户等级图标：圆角底色上写 "Lv"+level，28x14 dp
 */
public class LiveLevelDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;
    private final float mDensity;

    public LiveLevelDrawable(Context context, int level) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mText = "Lv" + level;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the height as corner radius turns the short ends into full semicircles.
        float radius = bounds.height() / 2f;
        mPaint.setColor(0xff269eff);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // Text is 70% of the badge height, e.g. 14 dp at density 3 gives 42 px bounds and about 29
        // px text.
        mPaint.setTextSize(bounds.height() * 0.7f);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred vertically.
        canvas.drawText(mText, bounds.exactCenterX(), bounds.exactCenterY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (28 * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (14 * mDensity);
    }

    /**
     * Alpha and colour filters are ignored; drawing always uses the two colours set in draw.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
