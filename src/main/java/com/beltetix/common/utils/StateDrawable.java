/*
 * Draws a status badge: a background shape rasterized once into a bitmap, with a white bold label
 * centered over it, both chosen by an integer status in the constructor. The bitmap sets both the
 * intrinsic size and the text size, so draw and the getIntrinsic methods rely on canvasBg, which
 * the constructor fills for every status value.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beltetix.common.R;

/**
 * 自定义drawable，按状态绘制背景图和文字
 */
public class StateDrawable extends Drawable {

    private Bitmap canvasBg;
    private String text;

    /**
     * Statuses 0 through 3 each pick their own label and shape, and any other value falls back to
     * the cancelled label. Status 0 uses the same background shape as that fallback case.
     */
    public StateDrawable(Context context, int status) {
        if (status==0) {
            text = context.getString(R.string.not_start);
            Drawable drawable = context.getDrawable(R.drawable.shape_red_handsel_cancel);
            canvasBg = drawableToBitmap(drawable);
        }else if(status==1){
            text = context.getString(R.string.underway);
            Drawable drawable = context.getDrawable(R.drawable.shape_red_handsel_not_start);
            canvasBg = drawableToBitmap(drawable);
        }else if (status==2){
            text = context.getString(R.string.red_whi);
            Drawable drawable = context.getDrawable(R.drawable.shape_red_handsel_red_win);
            canvasBg = drawableToBitmap(drawable);
        }else if (status==3){
            text = context.getString(R.string.black_whi);
            Drawable drawable = context.getDrawable(R.drawable.shape_red_handsel_black_win);
            canvasBg = drawableToBitmap(drawable);
        }else {
            text = context.getString(R.string.yet_cancel);
            Drawable drawable = context.getDrawable(R.drawable.shape_red_handsel_cancel);
            canvasBg = drawableToBitmap(drawable);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // Font size follows the bitmap height: a background 40 px tall gives a 20 px font.
        paint.setTextSize((float) (canvasBg.getHeight() * 0.5));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect targetRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), targetRect);
        canvas.drawBitmap(canvasBg, 0, 0, paint);
        // The x position centers the text on the bitmap width with integer division, so width 80
        // and text width 30 give x = 25. The baseline is (h - th)/2 + th - 2, so h = 40 and th =
        // 14 give 13 + 14 - 2 = 25, which lifts the text 2 px.
        canvas.drawText(text,
                canvasBg.getWidth() / 2 - targetRect.width() / 2,
                (getIntrinsicHeight() - targetRect.height()) / 2 + targetRect.height() - 2,
                paint);
    }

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

    @Override
    public int getIntrinsicHeight() {
        return canvasBg.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        // Reports 10 px more than the bitmap width, which leaves blank space on the right because
        // the text is centered on the bitmap alone.
        return canvasBg.getWidth() + 10;
    }


    /**
     * drawable转bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Uses the drawable's intrinsic size, so the shape must declare a positive width and
        // height, because Bitmap.createBitmap rejects zero or negative sizes. Drawables that are
        // not opaque get ARGB_8888 so transparent corners survive; opaque ones get the smaller
        // RGB_565.
        int widthDrawable = drawable.getIntrinsicWidth();
        int heightDrawable = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(
                widthDrawable,
                heightDrawable,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, widthDrawable, heightDrawable);
        drawable.draw(canvas);
        return bitmap;
    }
}
