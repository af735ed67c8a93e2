package com.beltetix.live.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The room's light (like) icon. Every instance sits sOffsetY pixels below its laid-out place.
 */
public class LiveLightView extends AppCompatImageView {
    public static int sOffsetY;

    public LiveLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setTranslationY(sOffsetY);
    }
}
