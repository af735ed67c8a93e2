// Stand-in for ExoPlayer 2.x ExoPlaybackException; not the library's code.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
