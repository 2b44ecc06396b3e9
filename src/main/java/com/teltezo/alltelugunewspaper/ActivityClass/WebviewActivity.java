/*
 * Shows a single web page and lends its page setup to WebViewFragment, so both screens configure
 * their WebViews the same way.
 */
package com.teltezo.alltelugunewspaper.ActivityClass;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltezo.alltelugunewspaper.R;

/**
 * Shows one page, the "url" extra, under the "news" extra as the action bar title.
 */
public class WebviewActivity extends AppCompatActivity {

    /**
     * Loads url with JavaScript on; the WebViewClient keeps the links followed inside the view.
     */
    public static WebView loadPage(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // Returning the same view lets WebViewFragment hand it straight back from onCreateView.
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getSupportActionBar().setTitle(getIntent().getStringExtra("news"));
        // The layout must be set first, because findViewById searches the content view it
        // installs.
        loadPage(findViewById(R.id.webview), getIntent().getStringExtra("url"));
    }
}
