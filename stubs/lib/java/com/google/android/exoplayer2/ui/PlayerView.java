// Stand-in for ExoPlayer 2.x PlayerView; not the library's code.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** Draws no video. */
public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** An AspectRatioFrameLayout.RESIZE_MODE_* value. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
