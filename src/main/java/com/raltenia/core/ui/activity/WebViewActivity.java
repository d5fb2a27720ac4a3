/*
 * Shows the web page named by the intent's url extra, with JavaScript on, under a header whose
 * text comes from the title extra. Only when NativeUtil.isOwnPage accepts that starting url is a
 * NativeUtil bound to the WebView and exposed to page scripts under the name NativeUtil. Such a
 * page is also kept from loading, inside the view, any url the same check rejects. Back, from the
 * header button or the system key, first walks the WebView's history.
 */
package com.raltenia.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raltenia.core.R;
import com.raltenia.core.utils.NativeUtil;

/**
 * 网页, extras: url, title; 只有应用自己的网页(assets 和服务器上的 H5 网页)可以调用 NativeUtil
 */
public class WebViewActivity extends CoreBaseActivity {
    /**
     * Kept as a field so onBackPressed can step back through the page history.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ((TextView) findViewById(R.id.title_tx)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.head_back).setOnClickListener(this);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        final String url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new WebViewClient() {
            // Returning true cancels the load in this view. For a starting url that isOwnPage
            // rejects, the result is always false, so every link loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String to) {
                // 带 NativeUtil 的网页里不打开其他网址
                return NativeUtil.isOwnPage(url) && !NativeUtil.isOwnPage(to);
            }
        });
        // The bridge is added before loadUrl, so scripts already see it on the first page.
        if (NativeUtil.isOwnPage(url)) {
            NativeUtil nativeUtil = new NativeUtil(this);
            nativeUtil.setWebView(webView);
            webView.addJavascriptInterface(nativeUtil, "NativeUtil");
        }
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The header back button reuses the back-key logic, history first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
