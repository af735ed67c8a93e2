// Stand-in for ExoPlayer 2.x DefaultHttpDataSourceFactory; not the library's code.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpDataSourceFactory {
    private final String userAgent;
    private final int connectTimeoutMillis, readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this(userAgent, 8000, 8000, false);
    }

    public DefaultHttpDataSourceFactory(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
                                        boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    /** The body at uri; IOException unless the answer is 2xx. */
    public InputStream open(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        // The library's factory has no open method and hands out DataSource objects; here at most
        // five cross-protocol redirects are followed, where ExoPlayer's DefaultHttpDataSource
        // allows up to twenty redirects.
        for (int hop = 0; ; hop++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            int code = connection.getResponseCode();
            if (code / 100 == 2) return connection.getInputStream();
            // Same-protocol redirects are already followed; a 3xx here changes protocol.
            if (code / 100 != 3 || !allowCrossProtocolRedirects || hop == 5) throw new IOException("HTTP " + code + " " + url);
            url = new URL(url, connection.getHeaderField("Location"));
        }
    }
}
