/*
 * Loads an image from a url into an ImageView with Glide, optionally cutting rounded corners
 * through GlideRoundTransform; the level-icon helper is the same load with no rounding.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.beltetix.common.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;

public class GlideImgManager {

    /**
     * radius is in dp; 0 loads the image without rounded corners.
     */
    public static void glideLoader(Context context, String url, ImageView view, int radius) {
        // Any radius of zero or below skips the transform, so a negative radius behaves like 0.
        if (radius > 0) {
            Glide.with(context).load(url).transform(new GlideRoundTransform(radius, GlideRoundTransform.ROUND)).into(view);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }

    /**
     * 等级图标
     */
    public static void glideLoaderLevel(Context context, ImageView view, String url) {
        glideLoader(context, url, view, 0);
    }
}
