/*
 * ButterKnife binds the WebView and title view. init turns on JavaScript, loads the "url" extra,
 * and updates the title whenever the page reports one.
 */
package com.beltetix.phonelive.activity.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;

/**
 * Shows the web page of the "url" extra, with the page's title above it. Links open in the same
 * view.
 */
public class MyWebViewActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void init() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // This runs for each page that is loaded, so the header changes as the user moves
                // between pages.
                tvTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The back icon closes the screen; it does not step back through the WebView's history.
     */
    @OnClick(R.id.imgBack)
    void onClick() {
        finish();
    }
}
