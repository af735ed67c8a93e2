package com.beltetix.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.beltetix.common.utils.GlideImgManager;
import com.bumptech.glide.Glide;

public class ImgLoader {

    public static void displayAvatar(Context context, String url, ImageView view) {
        GlideImgManager.glideLoader(context, url, view, 0);
    }

    /**
     * Rounded by radius dp, with a placeholder while loading and an error image on failure.
     */
    public static void displayRound2(Context context, String url, ImageView view, int radius, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).apply(new RequestOptionsStrategy(errorRes, placeholderRes))
                .transform(new GlideRoundTransform(radius, GlideRoundTransform.ROUND)).into(view);
    }
}
