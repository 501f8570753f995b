package com.wellebex.hybrid;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of a HybridView; passes the loading progress to the view.
 */
public class HybridChromeClient extends WebChromeClient {

    protected final HybridView hybridView;

    public HybridChromeClient(HybridView hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        hybridView.onProgressChanged(newProgress);
    }
}
