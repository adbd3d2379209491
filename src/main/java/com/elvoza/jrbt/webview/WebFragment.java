/*
 * A pager page holding one WebView: newInstance stores the address in the arguments, and initDatas
 * loads it once initViews has set up the view.
 */
package com.elvoza.jrbt.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BFragment;
import com.kongzue.baseframework.interfaces.Layout;

/**
 * A page of a pager that shows one web address (the mall pages of MainActivity and HomeMainFragment).
 */
@Layout(R.layout.fragment_web)
public class WebFragment extends BFragment {

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // Arguments are restored when the system recreates the fragment, so the address survives
        // that.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private WebView webView;

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.fragment_web_view);
        // JavaScript is off by default in a WebView, so it is turned on here for pages that need
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initDatas() {
        // A fragment created without newInstance has no arguments and loads nothing.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }

    @Override
    public void setEvents() {

    }
}
