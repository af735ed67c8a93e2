package com.beltetix.phonelive.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.L;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;

public class AnalyseFragment extends BaseFragment {


    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_analyse;
    }

    @Override
    protected void init() {
        LinearLayout rootView =getView().findViewById(R.id.rootView);
        mProgressBar = getView().findViewById(R.id.progressbar);
        mWebView = new WebView(getActivity());
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        // MATCH_PARENT for both width and height. The 6 dp top margin is converted to
        // pixels for the screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = UnitUtil.dp2px(6);
        mWebView.setLayoutParams(params);

        // Suppresses the overscroll effect at the edges of the page.
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rootView.addView(mWebView);
        // Returning true means the WebView does not act on the link itself, and the else branch
        // reloads the link here, so navigation stays inside this view.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("H5-------->" + url);
                if (url.startsWith("copy://")) {
                    String id = url.substring(7);
                    if (!TextUtils.isEmpty(id)) {


                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is set to GONE, and nothing here makes it visible again, so later
                // page loads show no bar.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

 

    /**
     * mWebView is assigned only in init, so calling this before init runs dereferences null.
     */
    public void loadWeb(String url) {

        ALog.i("loadWebS", "："+url);
        mWebView.loadUrl(url);
    }


 
}
