/*
 * Shows a web page under a title bar, both taken from the intent: the name extra becomes the title
 * and the url extra is loaded with JavaScript turned on.
 */
package com.elvoza.jrbt.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;

/**
 * Shows the page in extra "url" under the title in extra "name" (BActivity.openWebPage,
 * BFragment.intentUrl).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_web)
public class WebActivity extends BActivity {

    private WebView webView;

    @Override
    public void initViews() {
        initTitleBar(getIntent().getStringExtra("name"));
        webView = findViewById(R.id.web_view);
        // JavaScript is off by default in a WebView, so pages that need scripts depend on this
        // line.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // webView is bound in initViews, which must have run before this call.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setEvents() {

    }
}
