/*
 * Shows a customer chat page in a WebView. Its address is built at creation: the account fields,
 * phone number, client IP and a timestamp go into JSON, which is AES-encrypted, URL-encoded and
 * appended to a stored base URL. Files the page offers are fetched through HttpHelper, with
 * progress sent to downloadProgressBar by CustomerProgressListener and the bytes rendered in
 * pdfView. The bar's tag, a CustomerImPdfTag, holds the download state that cancelDownload,
 * onDownloadFinished and ShowDownloadStatusTask read and reset. Back presses walk the WebView
 * history, restore titles from titleHistory and cancel a running download.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.http.HttpHelper;
import com.wellebex.winner.tools.AesEncryptor;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.ProgressBarHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WebViewCustomerImActivity extends AbstractTradeActivity {
    WebView webView;
    TodayCalendarListView calendarListView;
    private Button calendarButton;
    List<IpoPurchaseItem> stockList = new ArrayList<IpoPurchaseItem>();
    /**
     * Starts empty and gets the signed chat address in onWellebexCreate before initWebView loads
     * it.
     */
    String url = "";
    boolean isShowAdvertisement;
    String titleName;
    /**
     * Boxed and set only in initWebView, so initTitleBar and handleLeftHomeButton unbox it and
     * need it assigned first.
     */
    Boolean noTitle;
    ProgressBarHelper progressBarHelper;
    /**
     * Maps a page URL to a title so going back can restore it; it exists only when a title bar is
     * shown.
     */
    Map<String, String> titleHistory;
    /**
     * Starts true and is cleared by connectKefu once the chat page has loaded.
     */
    boolean canGoBackFlag = true;

    private View loadingErrorView;
    Button reloadButton;
    ProgressBar downloadProgressBar;
    TextView downloadTextView;
    boolean isPdfUrl = false;
    PDFView pdfView;
    /**
     * Null means no download is in flight. The field is written from download callbacks, which
     * hand UI work to runOnUiThread, and read by the progress listener and by cancelDownload.
     */
    volatile Call downloadCall;
    SwipeRefreshLayout refreshLayout;
    protected View.OnClickListener clickListener = new CustomerImBackClickListener(this);

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // All views are looked up first because initWebView and the listeners wired below use
        // them.
        setContentView(R.layout.web_general_layout);
        webView = (WebView) findViewById(R.id.wv_general);
        calendarButton = (Button) findViewById(R.id.webview_calendar_bt);
        loadingErrorView = findViewById(R.id.FL_network_error);
        reloadButton = (Button) findViewById(R.id.BT_reload);
        downloadProgressBar = (ProgressBar) findViewById(R.id.PB_download);
        downloadTextView = (TextView) findViewById(R.id.TV_download);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(new ImRefreshListener(this));
        refreshLayout.setRefreshing(false);

        // Both stay empty when no account is present or it has no client id, so the payload still
        // gets built, just with empty account fields.
        String clientId = "";
        String encryUrl = "";
        AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
        if (accountInfo != null && accountInfo.getClientId() != null) {
            clientId = accountInfo.getClientId();
            // encryUrl receives the fund account and is sent under the "account" key.
            encryUrl = accountInfo.getFundAccount();
        }

        WinnerApplication.getInstance().getContext();
        String clientIp = StringUtils.getNetworkAddress();
        // Strips an interface suffix, e.g. "fe80::1%wlan0" becomes "fe80::1". A null address
        // throws inside the try and is only printed.
        try {
            // 去掉IP中"%"之后的网卡标识
            if (clientIp.contains("%")) {
                clientIp = clientIp.substring(0, clientIp.indexOf("%"));
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        String address = WinnerApplication.getInstance().getSettingsStore().getLocalAddress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", encryUrl);
        params.put("custNo", clientId);
        params.put("mobileNo", WinnerApplication.getInstance().getSettingsStore().getSetting("user_telephone"));
        // If the stored local address has no colon, the IP comes from StringUtils.getIpAddress;
        // otherwise the stripped network address is used.
        params.put("clientIp", !address.contains(":") ? StringUtils.getIpAddress(WinnerApplication.getInstance().getContext()) : clientIp);
        // The millisecond timestamp makes the signed payload differ on every creation.
        params.put("t", System.currentTimeMillis() + "");
        // Gson writes the map as one JSON object, and HashMap gives no fixed key order.
        String jsonStr = new com.google.gson.Gson().toJson(params);
        String sign = "1";
        String encodedSign;
        // If encryption or encoding throws, the URL ends in "1" instead of a signature.
        try {
            sign = AesEncryptor.encrypt(jsonStr, "IM_AES_KEY_PLACEHOLDER");
            // The signature is appended straight into the URL, so characters that are not URL-safe
            // must be escaped.
            encodedSign = URLEncoder.encode(sign);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            encodedSign = "1";
        }
        Log.e("sss","line:174  WebViewCustomerImActivity: initCustomer: sign1 created");
        Log.e("sss","line:174  WebViewCustomerImActivity: initCustomer: sign2 created");
        // No separator is added, so the stored "key_im_client_url" value must already end with
        // whatever precedes the signature.
        this.url = WinnerApplication.getInstance().getPreferences().getSetting("key_im_client_url") + encodedSign;
        Log.e("sss","line:184  WebViewCustomerImActivity: initCustomer:url created");

        // Runs only after url is built, because initWebView loads it.
        initWebView();

        calendarButton.setOnClickListener(new CustomerImPurchaseClickListener(this));
        reloadButton.setOnClickListener(new CustomerImReloadClickListener(this));

        downloadProgressBar.setOnClickListener(new CustomerImPdfClickListener(this));
        this.webView.setDownloadListener(new CustomerImDownloadListener(this));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These built-in bridge names are removed, and "imJsObj" is the only interface page script
        // is given here.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.addJavascriptInterface(new ActivityHolder(this, this), "imJsObj");
        webView.setWebViewClient(new CustomerImWebViewClient(this, this, loadingErrorView));
        // Sized to the screen width.
        progressBarHelper = new ProgressBarHelper(findViewById(R.id.slowly_progress_bar),
                getWindowManager().getDefaultDisplay().getWidth()).setup();
        webView.setWebChromeClient(chromeClient);

        Intent intent = this.getIntent();
        noTitle = intent.getBooleanExtra("no_title", false);
        //判断下载文件是否为pdf文件
        if (!StringUtils.isEmpty(url) && (url.endsWith(".pdf") || url.endsWith(".PDF"))
                ) {
            isPdfUrl = true;
        }

        if (!noTitle) {
            titleName = intent.getStringExtra("title_name");
        }

        webView.loadUrl(url);
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
        pdfView.setVisibility(View.GONE);
        if ("htzq".equals(WinnerApplication.getInstance().getAppType())) {// 从广告页面进来时更改标题
            String ad = WinnerApplication.getInstance().getPreferences().getSetting("advertisement");
            if (ad != null && ad.length() > 0) {
                if (ad.startsWith("0")) {
                    String[] ads = ad.split(",");

                    for (int i = 1; i < ads.length; i++) {
                        String position = ads[i];
                        String[] str = position.split("\\|");
                        // This local variable shadows the field, so the comparison below uses
                        // this.url explicitly.
                        String url = str[2];// 得到url
                        String name = str[3];// 得到name
                        if (this.url.equals(url)) {
                            titleName = name;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final void initTitleBar() {
        // With no title bar it returns before titleHistory is created; handleLeftHomeButton reads
        // the map only when noTitle is false, so the two stay in step.
        if (noTitle) {
            return;
        } else {
            super.initTitleBar();
        }
        titleHistory = new HashMap<String, String>();
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Returns an empty title rather than null.
        if (titleName != null) {
            return titleName;
        }
        return "";
    }

    WebChromeClient chromeClient = new ImChromeClient(this);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is routed to the same handling as the title bar's back button and
        // consumed; every other key goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleLeftHomeButton();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回 响应
     */
    @Override
    public void handleLeftHomeButton() {
        if (webView.canGoBack()) {
            // Captured before goBack, since titleHistory is looked up by the page being left.
            String currentUrl = webView.getUrl();
            webView.goBack();
            if (!noTitle) {
                String title = titleHistory.get(currentUrl);
                if (title != null) {
                    titleText.setText(title);
                    titleName = title;
                }
            }
        } else {
            finish();
        }

        // Runs after goBack or finish. If the download bar is showing, a running download is
        // cancelled and the web view is shown again.
        if (downloadProgressBar.getVisibility() == View.VISIBLE) {
            cancelDownload();
            webView.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);
            downloadTextView.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulled after dismiss so a repeated call does nothing.
        if (progressBarHelper != null) {
            progressBarHelper.dismiss();
            progressBarHelper = null;
        }
    }

    @Override
    public void finish() {
        //去除加载页面时弹出缩放控制界面
        webView.getSettings().setDisplayZoomControls(false);
        super.finish();
    }

    final void cancelDownload() {
        // The tag must be a CustomerImPdfTag. resetPdfState checks this first, but
        // handleLeftHomeButton does not. The method acts only while DOWNLOADING with a live call:
        // it fills the bar to max, restores the download label with the size and returns the state
        // to IDLE.
        CustomerImPdfTag tag = (CustomerImPdfTag)downloadProgressBar.getTag();
        if (tag.state == GeneralDownloadState.DOWNLOADING && downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
            downloadProgressBar.setProgress(downloadProgressBar.getMax());
            downloadTextView.setText(getString(R.string.download_pdf) + tag.sizeText);
            downloadTextView.setTextColor(getResources().getColor(R.color.white_color));
            tag.state = GeneralDownloadState.IDLE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
    }

    static void onDownloadFinished(WebViewCustomerImActivity activity) {
        // Cleared first so CustomerProgressListener stops moving the bar. The label is reset only
        // if the activity is still alive and the bar is visible, and that work is posted to the UI
        // thread.
        activity.downloadCall = null;
        if (!activity.isFinishing() && activity.downloadProgressBar.getVisibility() == View.VISIBLE) {
            activity.runOnUiThread(new ShowDownloadStatusTask(activity));
        }
    }

    /**
     * The chat page has loaded: later loads (a pull or a reload) show the refresh spinner.
     */
    final void connectKefu() {
        canGoBackFlag = false;
        refreshLayout.setRefreshing(false);
    }

    /**
     * Leaving for another page: the PDF shown or being fetched for this one goes away and the web
     * view shows again.
     */
    static void resetPdfState(WebViewCustomerImActivity activity) {
        // The instanceof check keeps cancelDownload from throwing when no PDF tag has been set
        // yet.
        if (activity.downloadProgressBar.getTag() instanceof CustomerImPdfTag) {
            activity.cancelDownload();
        }
        activity.pdfView.setVisibility(View.GONE);
        activity.downloadProgressBar.setVisibility(View.GONE);
        activity.downloadTextView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    static void showPdf(WebViewCustomerImActivity activity, byte[] data) {
        // Renders from the in-memory bytes, with annotations and a scroll handle; the web view is
        // not hidden here.
        activity.pdfView.setVisibility(View.VISIBLE);
        activity.pdfView.fromBytes(data).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(activity)).load();
    }

    static void downloadPdf(WebViewCustomerImActivity activity, String url, String fileName) {
        // The returned call is stored so cancelDownload can cancel it and the progress listener
        // can tell a download is live.
        activity.downloadCall = HttpHelper.download(url, new CustomerImPdfDownloadCallback(activity, fileName), new CustomerProgressListener(activity));
    }
}
