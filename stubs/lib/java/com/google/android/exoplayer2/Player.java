// Stand-in for ExoPlayer 2.x Player; not the library's code.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    interface EventListener {
        /** The player goes to STATE_IDLE after this. */
        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPlaybackStateChanged(int state) {
        }
    }
}
