// Stand-in for ExoPlayer 2.x ExtractorMediaSource; not the library's code.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class ExtractorMediaSource {
    public static class Factory extends MediaSource.Factory {
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
