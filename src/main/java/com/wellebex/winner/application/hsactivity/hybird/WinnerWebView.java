/*
 * A reusable layout that wraps a WebView and a network-error overlay. loadUrl treats the WEB_ERROR
 * marker specially, loading the bundled error page and showing the overlay; any other address
 * hides the overlay and is remembered in currentUrl. reload uses currentUrl to get off the error
 * page. An allowlist built by addWhiteListEntry is checked by isUrlWhiteListed, which caches only
 * matches. Hosts set listeners, script interfaces and tags through thin pass-through methods.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.trade.stockprice.StockPriceRequest;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WinnerWebView extends LinearLayout{
    private WebView webView;
    private FrameLayout errorLayout;
    private Context context;
    private WinnerWebViewClient webViewClient;
    private TitleChromeClient chromeClient;
    public static final String WEB_ERROR = "winner_web_error";
    public static final String WEB_ERROR_URL = "file:///android_asset/web_error/404x.html";
    /**
     * The last address loaded other than the error marker, so reload can leave the error page.
     */
    String currentUrl;

    public WinnerWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the layout root's own layout params are dropped and
        // addView applies LinearLayout defaults.
        View inflate = inflater.inflate(R.layout.winner_webview_layout, null);
        addView(inflate);
        webView = (WebView) inflate.findViewById(R.id.winner_webview);
        errorLayout = (FrameLayout) inflate.findViewById(R.id.FL_network_error);
        inflate.findViewById(R.id.BT_reload).setOnClickListener(new RetryClickListener(this));
        webViewClient = new WinnerWebViewClient(context, this);
        // Default chrome client; setWebChromeClient replaces it.
        chromeClient = new TitleChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 白名单正则表达式-集合
     */
    private ArrayList<Pattern> whiteListPatterns = new ArrayList<Pattern>();

    /**
     * 已检验url结果-缓存
     */
    private HashMap<String, Boolean> whiteListCache = new HashMap<String, Boolean>();

    private StockPriceRequest homeTradePresenter;

    public void setWebHomeTradePresenter(StockPriceRequest controler) {
        this.homeTradePresenter = controler;
    }

    public StockPriceRequest getWebHomeTradePresenter() {
        return homeTradePresenter;
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    /**
     * Shares the single view tag with setWebViewTag, so the later call wins.
     */
    public void setIsOpenNewPage(boolean isOpenNewPage) {
        webView.setTag(isOpenNewPage ? "isOpenNewPage" : null);
    }

    public void setWebViewTag(Object tag) {
        webView.setTag(tag);
    }

    public void addJavascriptInterface(Object o, String name) {
        webView.addJavascriptInterface(o, name);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    public Boolean canGoBack() {
        return webView.canGoBack();
    }

    public void loadUrl(String url) {
        // A null url throws here.
        if (url.equals(WEB_ERROR)) {
            webView.loadUrl(WEB_ERROR_URL);
            errorLayout.setVisibility(VISIBLE);
            webView.setVisibility(GONE);
        } else {
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            if (webView.getVisibility() == View.GONE) {
                webView.setVisibility(View.VISIBLE);
            }
            this.currentUrl = url;
            webView.loadUrl(currentUrl);
        }
    }

    public void tryLoad() {
        // Posted so the reload runs on the view's message queue after the current UI work.
        this.post(new ReloadRunnable(this));
    }

    /**
     * 添加白名单
     *
     * @param domains        域名
     * @param allowSubdomain 是否包含子域名
     */
    public void addWhiteListEntry(String domains, boolean allowSubdomain) {
        try {
            Pattern pattern = null;
            // Trailing slashes are removed first, e.g. "example.com/" becomes "example.com".
            domains = domains.replaceFirst("/+$", "");
            if (domains.compareTo("*") == 0) {
                whiteListPatterns.add(Pattern.compile(".*"));
            } else if (allowSubdomain) {
                if (domains.startsWith("http")) {
                    pattern = Pattern.compile("^https?://([\\w-]+\\.)*" + Pattern.quote(domains.replaceFirst("https?://", "")) + "(:\\d+)?(?=[/?#]|$)");
                    whiteListPatterns.add(pattern);
                } else {
                    pattern = Pattern.compile("^https?://([\\w-]+\\.)*" + Pattern.quote(domains) + "(:\\d+)?(?=[/?#]|$)");
                    whiteListPatterns.add(pattern);
                }

            } else {
                if (domains.startsWith("http")) {
                    // Without subdomains only the exact host is allowed, with an optional port.
                    pattern = Pattern.compile("^https?://" + Pattern.quote(domains.replaceFirst("https?://", "")) + "(:\\d+)?(?=[/?#]|$)");
                    whiteListPatterns.add(pattern);
                } else {
                    pattern = Pattern.compile("^https?://" + Pattern.quote(domains) + "(:\\d+)?(?=[/?#]|$)");
                    whiteListPatterns.add(pattern);
                }

            }
        } catch (Exception e) {
            // A bad entry, such as null domains, is printed and not added.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * 检验url是否在白名单里面
     */
    public boolean isUrlWhiteListed(String url) {

        // Only matches are cached, so a URL that failed before is checked again and can pass once
        // new entries are added.
        Boolean result = whiteListCache.get(url);
        if (null == result) {
            boolean foundAMatchingPattern = false;
            for (Pattern pattern : whiteListPatterns) {
                Matcher matcher = pattern.matcher(url);
                // Every pattern is anchored with "^", so find acts as a prefix match on the URL.
                if (matcher.find()) {
                    foundAMatchingPattern = true;
                    break;
                }
            }
            if (foundAMatchingPattern) {
                whiteListCache.put(url, true);
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void setkeyTag(int key, Object tag) {
        webView.setTag(key, tag);
    }

    public void reload() {
        // Does nothing until the WebView has a URL.
        if (webView == null || webView.getUrl() == null) {
            return;
        } else if (webView.getUrl().equals(WEB_ERROR_URL)) {
            // Going through loadUrl also hides the error overlay and shows the web view again.
            loadUrl(currentUrl);
        } else {
            webView.reload();
        }
    }

    public WebView getWebView() {
        return webView;
    }
}
