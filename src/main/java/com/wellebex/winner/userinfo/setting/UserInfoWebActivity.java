/*
 * General web page screen. setupWindow uses the title_name extra to choose between the normal
 * title bar and a window with no title, and records the choice in loaded so that bindViews calls
 * the base binding only in the titled case. initData configures the WebView, exposes ActionBridge
 * to page scripts as action and clears all cookies. Once the clearing finishes, it sets the client
 * cookies and loads the url extra. The reload button goes to RetryClickListener.
 */
package com.wellebex.winner.userinfo.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 普通网页Activity.
 */
public class UserInfoWebActivity extends UserInfoAbstractActivity {

    WebView webView;
    /**
     * Stays empty unless the url extra is present.
     */
    String url = "";
    View errorView;
    private Button reloadButton;
    /**
     * Set to true in setupWindow when a title is supplied; otherwise it stays false.
     */
    private boolean loaded = false;
    private ActionBridge jsBridge = new ActionBridge(this);

    @Override
    protected final void initLayout() {
        setContentView(R.layout.web_general_layout);
        webView = (WebView) findViewById(R.id.wv_general);
        errorView = findViewById(R.id.FL_network_error);
        reloadButton = (Button) findViewById(R.id.BT_reload);
    }

    @Override
    protected final void bindViews() {
        if (loaded) {
            super.bindViews();
        }
    }

    @Override
    protected final void setupWindow() {
        String title = getIntent().getStringExtra("title_name");
        if (title != null) {
            loaded = true;
            super.setupWindow();
        } else {
            // requestWindowFeature only takes effect before content is set, so this must run ahead
            // of setContentView in initLayout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * 初始化网页，并对网页进行设置.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    protected final void initData() {
        String title = getIntent().getStringExtra("title_name");
        if (title != null) {
            titleTextView.setText(title);
        }
        String uurl = getIntent().getStringExtra("url");

        if (uurl != null) {
            url = uurl;
        }
        WebSettings settings = webView.getSettings();
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        webView.addJavascriptInterface(jsBridge, "action");
        jsBridge.forward("");
        webView.setWebViewClient(new UserInfoWebViewClient(this, this, errorView));
        // Captured as a final local so the anonymous callback can use it.
        final String currentUrl = url;
        CookieSyncManager.createInstance(this);
        final CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // removeAllCookies completes asynchronously, so the new cookies are set and the page
        // loaded inside its callback; cookies set before it completes could be removed along with
        // the others.
        instance.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                applyCookiesAndLoad(instance, currentUrl);
            }
        });
        // 存储是否重新加载
        WinnerApplication2.getInstance().getSettingsStore().putString("user_info_web_reload", "");
    }

    @SuppressWarnings("deprecation")
    private void applyCookiesAndLoad(CookieManager instance, String currentUrl) {
        // addClientIdCookie
        if (!StringUtils.isBlank(WinnerApplication2.getInstance().getSettingsStore().getString("client_id"))) {
            instance.setCookie(currentUrl, "vc_client_id=" + WinnerApplication2.getInstance().getSettingsStore().getString("client_id"));
        }
        // 将impType 置为 android
        instance.setCookie(currentUrl, "user_impType=android");
        CookieSyncManager.getInstance().sync();

        webView.loadUrl(url);
    }

    @Override
    protected final void initListeners() {
        reloadButton.setOnClickListener(new RetryClickListener(this));
    }
}
