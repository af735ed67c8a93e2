// Stand-in for ExoPlayer 2.x DashMediaSource; not the library's code.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class DashMediaSource {
    public static class Factory extends MediaSource.Factory {
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
