/*
 * Glide transformation that center-crops the source to the requested size and then redraws it into
 * an ARGB_8888 bitmap, either as a rounded rectangle or with only the top corners rounded.
 * transform crops first and hands the result to roundCrop. roundCrop paints the cropped pixels
 * through a clamped BitmapShader, so the drawn shape acts as a mask and anything outside it stays
 * transparent.
 */
package com.beltetix.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    public static String ROUND="round";
    public static String TOP="TOP";
    private float radius = 0f;
    private String type=TOP;

    public GlideRoundTransform(int dp, String type) {
        super();
        // The dp value is turned into pixels with the system display density; for example, 4 dp at
        // density 2.0 gives a radius of 8 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.type=type;
    }

    public GlideRoundTransform(Context context) {
        // Defaults to a 4 dp radius with all four corners rounded.
        this(4,ROUND);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the cropped size is reused when one is available; otherwise a new one
        // is created below.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling with a bitmap of the same size means the shape simply samples the source
        // pixel by pixel.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        if (type.equals(TOP)) {
            // The shape runs one radius past the bottom edge, so only the top corners are rounded.
            canvas.drawRoundRect(0, 0, source.getWidth(), source.getHeight() + radius, radius, radius, paint);
        }
        if (type.equals(ROUND)) {
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return result;
    }

    public String getId() {
        // The radius is rounded, so radii of 8.2 and 7.8 px both give the same id ending in 8.
        return getClass().getName() + Math.round(radius);
    }
}
