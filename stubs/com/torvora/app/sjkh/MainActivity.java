/* Stand-in for the online account-opening module (outside code; no registry serves it): its entry screen: a WebView on the account-opening pages the settings name (res/values/libs.xml), served here by the HTTP stand-in. */
package com.torvora.app.sjkh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.stockwinner.sczq.R;

/**
 * Entry of the online account-opening module. The "type" extra picks the page: 0 open an account,
 * 1 loans, 2 financial market, 3 financial planning. "mobileNo" goes to the page as a query parameter;
 * "username" and "password" (a level-1 trading account, when the caller has one) are handed to the page
 * through the "crh" script bridge. When the page has opened an account it calls crh.saveUser(account,
 * password), which is passed on to the listener set with setOnCRHBaseEventListener.
 */
public class MainActivity extends Activity {

    /** Told of the account that the module opened or signed in with. */
    public interface OnCRHBaseEventListener {
        void saveUser(String username, String password);
    }

    public static final int TYPE_OPEN_ACCOUNT = 0;
    public static final int TYPE_LOAN = 1;
    public static final int TYPE_MARKET = 2;
    public static final int TYPE_PLANNING = 3;

    private static OnCRHBaseEventListener onCRHBaseEventListener;

    WebView webView;
    String userName;
    String password;

    /** Sets the listener told by the next saveUser of the page; a later call replaces it. */
    public static void setOnCRHBaseEventListener(OnCRHBaseEventListener listener) {
        onCRHBaseEventListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", TYPE_OPEN_ACCOUNT);
        userName = intent.getStringExtra("username");
        password = intent.getStringExtra("password");
        String mobileNo = intent.getStringExtra("mobileNo");

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "crh");
        setContentView(webView);

        Uri.Builder url = Uri.parse(getString(pageOf(type))).buildUpon();
        if (mobileNo != null && mobileNo.length() > 0) {
            url.appendQueryParameter("mobileNo", mobileNo);
        }
        webView.loadUrl(url.build().toString());
    }

    /** The page of a type; an unknown type opens an account. */
    static int pageOf(int type) {
        switch (type) {
            case TYPE_LOAN:
                return R.string.crh_url_loan;
            case TYPE_MARKET:
                return R.string.crh_url_market;
            case TYPE_PLANNING:
                return R.string.crh_url_planning;
            default:
                return R.string.crh_url_open_account;
        }
    }

    /** Hands the account the page has saved to the listener, on the main thread. */
    void saveUser(String account, String pass) {
        OnCRHBaseEventListener listener = onCRHBaseEventListener;
        if (listener != null) {
            listener.saveUser(account, pass);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** What the module's pages may call, as window.crh. */
    final class Bridge {
        @JavascriptInterface
        public String getUserName() {
            return userName;
        }

        @JavascriptInterface
        public String getPassword() {
            return password;
        }

        @JavascriptInterface
        public void saveUser(final String account, final String pass) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.saveUser(account, pass);
                }
            });
        }

        @JavascriptInterface
        public void close() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
