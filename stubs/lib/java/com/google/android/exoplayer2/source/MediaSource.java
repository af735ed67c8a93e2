// Stand-in for ExoPlayer 2.x MediaSource; not the library's code.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The media is the body served at its URI, read as it is (an HLS or DASH source reads its manifest
 * only).
 */
public class MediaSource {
    private final DefaultHttpDataSourceFactory dataSourceFactory;
    private final Uri uri;

    MediaSource(DefaultHttpDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    public InputStream open() throws IOException {
        return dataSourceFactory.open(uri);
    }

    public static class Factory {
        private final DefaultHttpDataSourceFactory dataSourceFactory;

        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public MediaSource createMediaSource(Uri uri) {
            return new MediaSource(dataSourceFactory, uri);
        }
    }
}
