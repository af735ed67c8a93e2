package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for ExoPlayer 2.x ExoPlayerFactory; not the library's code. */
public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
