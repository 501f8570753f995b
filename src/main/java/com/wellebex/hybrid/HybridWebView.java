package com.wellebex.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view inside a HybridView: JavaScript, DOM storage and file access are on, since the
 * pages talk to the app through the JavaScript bridge.
 */
public class HybridWebView extends WebView {

    public HybridWebView(Context context) {
        super(context);
        setup();
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
