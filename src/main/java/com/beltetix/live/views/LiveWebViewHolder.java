package com.beltetix.live.views;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beltetix.common.views.AbsViewHolder;
import com.beltetix.live.R;

/**
 * A panel at the bottom of the room showing the web page at url; it shows while added to its
 * parent (addToParent).
 */
public class LiveWebViewHolder extends AbsViewHolder {
    private String mUrl;
    private WebView mWebView;

    public LiveWebViewHolder(Context context, ViewGroup parentView, String url) {
        super(context, parentView, url);
    }

    @Override
    protected void processArguments(Object... args) {
        mUrl = (String) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_web;
    }

    @Override
    public void init() {
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
    }

    public boolean isShowed() {
        return mContentView.getParent() != null;
    }

    public void hide() {
        mParentView.removeView(mContentView);
    }

    @Override
    public void release() {
        mWebView.destroy();
    }
}
