// Stand-in for ExoPlayer 2.x AspectRatioFrameLayout's resize modes; not the library's code.
package com.google.android.exoplayer2.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIXED_WIDTH = 1, RESIZE_MODE_FIXED_HEIGHT = 2;
}
