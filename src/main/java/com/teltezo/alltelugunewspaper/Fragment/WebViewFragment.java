/*
 * Gives each section tab its own WebView, built in code and set up by WebviewActivity.loadPage so
 * tabs and the single-page screen load pages alike.
 */
package com.teltezo.alltelugunewspaper.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teltezo.alltelugunewspaper.ActivityClass.WebviewActivity;

/**
 * One tab's web page: a WebView that loads the "url" argument.
 */
public class WebViewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loaded WebView is itself the fragment's view; no layout is inflated.
        return WebviewActivity.loadPage(new WebView(getContext()), getArguments().getString("url"));
    }
}
