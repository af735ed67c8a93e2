/*
 * Draws a circle as wide as the view in a settable colour and, while check is true, a white
 * check-mark glyph centred on it. onSizeChanged sets the radius from the width, and draw uses that
 * one radius for the centre and the circle.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private int radius;
    /**
     * Fill colour for the circle, black until setBgColor replaces it; the check mark is always
     * drawn in white.
     */
    private int color = Color.BLACK;
    private boolean check = true;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        this.color = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // radius is half the view width; a 120 px wide view gives radius 60.
        radius = w / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // The centre is (radius, radius), so for a 120 px wide view the circle spans 0 to 120 on
        // both axes and is cut off if the view is less tall than wide.
        canvas.drawCircle(radius, radius, radius, paint);
        if (check) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(12);
            // Text size equals the radius, so the check mark grows and shrinks with the view.
            paint.setTextSize(radius);
            paint.setColor(Color.WHITE);

            // centre the check mark inside the circle
            Rect bounds = new Rect();
            paint.getTextBounds("\u2714", 0, 1, bounds);
            int w = bounds.width() / 2;
            int h = bounds.height() / 2;

            // The glyph's left edge is half its width left of centre, and its baseline is half its
            // height below centre, lifted by a tenth of the radius. For radius 60 and glyph bounds
            // 40 by 40 this gives x = 40 and y = 74.
            canvas.drawText("\u2714", radius - w, h + radius - (radius / 10), paint);
        }
    }
}
