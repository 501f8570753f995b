/*
 * A general in-app browser for a URL passed in the intent; two agreement titles instead load
 * bundled asset pages. It adds the "storeAction" script bridge, pull-to-refresh, a reload button
 * and an optional purchase button. Downloaded PDFs go through downloadPdf, the progress listener
 * and showPdf, with the state kept in a GeneralPdfTag on downloadProgressBar. setItem turns rows
 * of a multi-record response into IpoPurchaseItem entries in stockList.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.network.http.HttpHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.ProgressBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WebViewGeneralActivity extends AbstractTradeActivity {

    public static final String WEB_ERROR_URL = "file:///android_asset/web_error/404x.html";

    WebView webView;
    TodayCalendarListView calendarListView;
    private Button calendarButton;
    List<IpoPurchaseItem> stockList = new ArrayList<IpoPurchaseItem>();
    String url = "";
    boolean isShowAdvertisement;
    String titleName;
    /**
     * Boxed and set in initWebView; initTitleBar and handleLeftHomeButton unbox it.
     */
    Boolean noTitle;
    ProgressBarHelper progressBarHelper;
    /**
     * URL-to-title map used when going back; it is created only when a title bar is used.
     */
    Map<String, String> titleHistory;
    boolean canGoBackFlag = true;
    /**
     * Set when a load failed, so that the error view shows once the failed page has finished.
     */
    boolean isSecondPage;

    private View loadingErrorView;
    Button reloadButton;
    ProgressBar downloadProgressBar;
    TextView downloadTextView;
    JSONObject customerInfo;
    String sourceUrl;
    String sourceTitle;
    boolean isPdfUrl = false;
    PDFView pdfView;
    /**
     * Null when no download is in flight; it is written from download callbacks and read on the UI
     * thread.
     */
    volatile Call downloadCall;
    SwipeRefreshLayout refreshLayout;
    // 接收参数是否显示申购
    private Boolean isShowButton;
    protected View.OnClickListener clickListener = new GeneralBackClickListener(this);

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.web_general_layout);
        webView = (WebView) findViewById(R.id.wv_general);
        calendarButton = (Button) findViewById(R.id.webview_calendar_bt);
        loadingErrorView = findViewById(R.id.FL_network_error);
        reloadButton = (Button) findViewById(R.id.BT_reload);
        downloadProgressBar = (ProgressBar) findViewById(R.id.PB_download);
        downloadTextView = (TextView) findViewById(R.id.TV_download);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(new GeneralRefreshListener(this));
        refreshLayout.setRefreshing(false);

        initWebView();

        calendarButton.setOnClickListener(new GeneralPurchaseClickListener(this));

        reloadButton.setOnClickListener(new GeneralReloadClickListener(this));

        downloadProgressBar.setOnClickListener(new GeneralPdfClickListener(this));
        this.webView.setDownloadListener(new GeneralDownloadListener(this));

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.addJavascriptInterface(new GeneralJsBridge(this), "storeAction");
        webView.setWebViewClient(new GeneralWebViewClient(this, this, loadingErrorView));
        progressBarHelper = new ProgressBarHelper(findViewById(R.id.slowly_progress_bar),
                getWindowManager().getDefaultDisplay().getWidth()).setup();
        webView.setWebChromeClient(chromeClient);

        Intent intent = this.getIntent();
        noTitle = intent.getBooleanExtra("no_title", false);
        // May be null if the extra is missing; loading is then skipped further down.
        url = intent.getStringExtra("url");
        //判断下载文件是否为pdf文件
        if (!StringUtils.isEmpty(url) && (url.endsWith(".pdf") || url.endsWith(".PDF"))
                ) {
            isPdfUrl = true;
        }
        // 接收参数是否显示申购
        isShowButton = intent.getExtras().getBoolean("isShow");
        if (isShowButton) {
            calendarButton.setVisibility(View.VISIBLE);
        }
        if (!noTitle) {
            titleName = intent.getStringExtra("title_name");
        }

        // These override the intent URL after isPdfUrl has already been decided from the original
        // address.
        if ("隐私协议".equals(titleName)) {
            url = "file:///android_asset/web_error/ysxy.html";
        }

        if ("服务协议".equals(titleName)) {
            url = "file:///android_asset/web_error/fwxy.html";
        }

        if (url != null) {
            // A progress dialog is shown before loading unless the "app_type" setting is "sxzq".
            if (!"sxzq".equals(WinnerApplication.getInstance().getPreferences().getSetting("app_type"))) {
                showProgressDialog();
            }

            webView.loadUrl(url);
        }
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
        pdfView.setVisibility(View.GONE);
        // Same advertisement format as the chat screen: entries after the first are pipe-split,
        // with the URL at index 2 and the name at index 3; short entries throw.
        if ("htzq".equals(WinnerApplication.getInstance().getAppType())) {// 从广告页面进来时更改标题
            String ad = WinnerApplication.getInstance().getPreferences().getSetting("advertisement");
            if (ad != null && ad.length() > 0) {
                if (ad.startsWith("0")) {
                    String[] ads = ad.split(",");

                    for (int i = 1; i < ads.length; i++) {
                        String position = ads[i];
                        String[] str = position.split("\\|");
                        String url = str[2];// 得到url
                        String name = str[3];// 得到name
                        // The comparison is called on the entry's URL, so a null this.url simply
                        // fails to match.
                        if (url.equals(this.url)) {
                            titleName = name;

                        }
                    }
                }
            }
        }

    }

    @Override
    protected final void initTitleBar() {
        // Skipping super also skips creating titleHistory, which matches handleLeftHomeButton
        // reading it only when noTitle is false.
        if (noTitle) {
            return;
        } else {
            super.initTitleBar();
        }
        titleHistory = new HashMap<String, String>();
    }

    @Override
    public CharSequence getCustomeTitle() {
        if (titleName != null) {
            return titleName;
        }
        return "";
    }

    WebChromeClient chromeClient = new GeneralChromeClient(this);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleLeftHomeButton();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleLeftHomeButton() {
        if (webView.canGoBack()) {
            // Read before goBack, because the title is looked up by the URL being left.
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

        // Runs after goBack or finish: it cancels any running download and returns from the PDF
        // view to the web view.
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
        // This cast needs a GeneralPdfTag already on the bar. The method changes state only while
        // DOWNLOADING with a live call, and then resets the label with the size and the state to
        // IDLE.
        GeneralPdfTag tag = (GeneralPdfTag)downloadProgressBar.getTag();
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

    public void setItem(MultiRecordResponse entity) {
        // Each row is read by moving the response's current row index, since getString reads
        // whichever row is current.
        for (int i = 0; i < entity.getRowCount(); i++) {
            entity.setRowIndex(i);
            IpoPurchaseItem data = new IpoPurchaseItem();
            data.setName(entity.getString("stock_name"));
            data.setCode(entity.getString("stock_code"));
            String lastPrice = entity.getString("last_price");
            String priceStr = "--";
            // If formatPrice throws, the price stays "--".
            try {
                priceStr = StringUtils.formatPrice(lastPrice, 2);
            } catch (Exception e) {
            }
            data.setMarket(entity.getString("high_amount"));
            data.setPrice(priceStr);
            data.setLimit(entity.getString("exchange_type"));
            // Items are appended, so calling setItem twice adds the rows twice.
            stockList.add(data);
        }
    }

    static void onDownloadFinished(WebViewGeneralActivity activity) {
        // Cleared first so progress updates stop. The label reset is posted to the UI thread only
        // while the activity is alive and the bar is visible.
        activity.downloadCall = null;
        if (!activity.isFinishing() && activity.downloadProgressBar.getVisibility() == View.VISIBLE) {
            activity.runOnUiThread(new GeneralPdfStateRunnable(activity));
        }
    }

    /**
     * The first page has loaded: later loads (a pull or a reload) show the refresh spinner.
     */
    static void onProgressComplete(WebViewGeneralActivity activity) {
        activity.canGoBackFlag = false;
        activity.refreshLayout.setRefreshing(false);
    }

    /**
     * Leaving for another page: the PDF shown or being fetched for this one goes away and the web
     * view shows again.
     */
    static void resetPdfState(WebViewGeneralActivity activity) {
        // Guards cancelDownload's cast when no PDF tag has been set yet.
        if (activity.downloadProgressBar.getTag() instanceof GeneralPdfTag) {
            activity.cancelDownload();
        }
        activity.pdfView.setVisibility(View.GONE);
        activity.downloadProgressBar.setVisibility(View.GONE);
        activity.downloadTextView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    static void showPdf(WebViewGeneralActivity activity, byte[] data) {
        activity.pdfView.setVisibility(View.VISIBLE);
        // Loads straight from the downloaded bytes; hiding the web view is left to the caller.
        activity.pdfView.fromBytes(data).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(activity)).load();
    }

    static void downloadPdf(WebViewGeneralActivity activity, String url, String fileName) {
        // Kept so cancelDownload can cancel it and the progress listener can see a download is
        // live.
        activity.downloadCall = HttpHelper.download(url, new PdfDownloadCallback(activity, fileName), new DownloadProgressListener(activity));
    }
}
