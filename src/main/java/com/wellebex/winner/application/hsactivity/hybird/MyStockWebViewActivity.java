/*
 * Shows a pull-to-refresh WebView page listing the user's own stocks. buildStockUrl merges the
 * current MyStockView list with the stored list, joins the full codes with commas and fills the
 * placeholders of the configured URL. An empty set shows the empty view instead of loading. The
 * optional title comes from the intent or from each page's title, remembered per URL in titleMap.
 * Both the back key and the home button step back through web history before finishing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.UrlPlaceholders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyStockWebViewActivity extends AbstractActivity implements OnRefreshListener<WebView> {

	private LinearLayout emptyView;

	private PullToRefreshWebView pullToRefreshWebView;

	private WebView webView;

	String titleName;

	/**
	 * Created in initTitleBar only when a title is shown; it is read and written only while
	 * noTitle is false.
	 */
	Map<String, String> titleMap;

	private String pid;

	/**
	 * Boxed and unboxed by initTitleBar, handleLeftHomeButton and the chrome client, so it must be
	 * assigned before any of them runs.
	 */
	Boolean noTitle;

	protected View.OnClickListener clickListener = new BackButtonClickListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.mystock_webview_layout);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.wv_mystock);
		emptyView = (LinearLayout) findViewById(R.id.ll_empty);
		pullToRefreshWebView.setOnRefreshListener(this);
		webView = pullToRefreshWebView.getRefreshableView();

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);

		webView.setWebViewClient(new StockWebViewClient(this));
		webView.setWebChromeClient(chromeClient);

		Intent intent = getIntent();
		pid = intent.getStringExtra("my_stock_pid");
		noTitle = intent.getBooleanExtra("no_title", false);
		// When noTitle is set, titleName stays null and getCustomeTitle returns an empty string.
		if (!noTitle) {
			titleName = intent.getStringExtra("title_name");
		}

		final String url = this.buildStockUrl();
		String urlString = url;
		// No stocks means no address: the web view is hidden, the empty view is shown, and
		// urlString is nulled so nothing loads.
		if (StringUtils.isEmpty(url)) {
			pullToRefreshWebView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setOnClickListener(new EmptyViewClickListener(this));
			urlString =null;
		}
		// For the three known list titles, {newstype} becomes news, notice or report; any other
		// title leaves the placeholder untouched.
		if(StringUtils.needsNewsType() && urlString != null && titleName != null){
		String tyurl;
		if (titleName.equals("自选新闻")) {
			tyurl="news";
			urlString = urlString.replace("{newstype}", tyurl);
		} else if (titleName.equals("自选公告")) {
			tyurl="notice";
			urlString = urlString.replace("{newstype}", tyurl);
		} else if(titleName.equals("自选研报")){
			tyurl="report";
			urlString = urlString.replace("{newstype}", tyurl);
		}
		}

		if (urlString != null) {
			showProgressDialog();
			webView.loadUrl(urlString);
		}
	}

	private String buildStockUrl() {
		BasePage basePage = PageNavigator.getInstance().getCurrentPage();
		List<Identifier> copyMystock = null;
		if (basePage instanceof MyStockView) {
			copyMystock = ((MyStockView) basePage).getMyStockList();
		}

		ArrayList<Identifier> marketStocklist = WinnerApplication.getInstance()
				.getSettingsStore().getMyStockList();

		// The HashSet drops stocks present in both lists, so the comma order follows set iteration
		// rather than either list.
		Set<Identifier> allStocks = new HashSet<Identifier>();

		if (copyMystock != null) {
			allStocks.addAll(copyMystock);
		}
		// The stored list must not be null, since addAll(null) throws.
		allStocks.addAll(marketStocklist);

		if (allStocks.size() == 0) {
			return null;
		}

		String mystockUrl = WinnerApplication.getInstance().getQuoteIndexItems().getUrl(UrlConstants.mystockUrl);

		StringBuilder sb = new StringBuilder();
		for (Iterator<Identifier> iterator = allStocks.iterator(); iterator.hasNext();) {
			Identifier stock = iterator.next();
			// The last code is appended without a comma, e.g. codes A and B give "A,B".
			sb.append(iterator.hasNext() ? stock.getFullCode() + "," : stock.getFullCode());
		}
		mystockUrl = mystockUrl.replace("{jy:full_stock_code}", sb.toString()).replace("{app_type}", "android");
		DeviceId.getInstance(this);
		mystockUrl = mystockUrl.replace("{openid}", DeviceId.getDeviceId());
		// pid must not be null, since String.replace throws on a null replacement.
		mystockUrl = mystockUrl.replace("{pid}", this.pid);

		return mystockUrl;
	}

	@Override
	protected final void initTitleBar() {
		// With noTitle the base title bar is never built and titleMap stays null.
		if (noTitle) {
			return;
		}

		super.initTitleBar();
		titleMap = new HashMap<String, String>();

	}

	@Override
	public CharSequence getCustomeTitle() {
		if (titleName != null) {
			return titleName;
		} else {
			return "";
		}
	}

	@Override
	public void onRefresh(final PullToRefreshBase<WebView> refreshView) {
		// The refresh indicator is hidden after 700 ms, whether or not the reload has finished.
		webView.reload();
		 refreshView.postDelayed(new Runnable() {
         @Override
         public void run() {
         	refreshView.onRefreshComplete();
         }
		 }, 700);
	}

	// 返回键处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the default back handling never also finishes
		// the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				this.handleLeftHomeButton();
				return true;
			}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void handleLeftHomeButton() {
		if (webView.canGoBack()) {
			// The URL is captured before goBack, so the lookup uses the title recorded for the
			// page being left.
			String currentUrl = webView.getUrl();
			webView.goBack();
			if (!noTitle) {
				String oldTitle = titleMap.get(currentUrl);
				if (oldTitle != null) {
					this.titleText.setText(oldTitle);
					this.titleName = oldTitle;
				}
			}
		} else {
			this.finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (searchButton != null) {
			searchButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the stock URL only to test whether any stocks exist; if none exist, the views are
	 * left as they are. Otherwise the page is reloaded from the placeholder-filled mystock URL
	 * with {pid} set.
	 */
	public final void onShow() {
		String urlString = this.buildStockUrl();
		if (StringUtils.isEmpty(urlString)) {
			return;
		} else {
			pullToRefreshWebView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
		final String url = UrlPlaceholders.replaceUrlPlaceholders(this, UrlConstants.mystockUrl,null);
		String myurl = url.replace("{pid}", this.pid);
		if (myurl != null) {
			webView.loadUrl(myurl);
		}
	}

	/**
	 * A field initializer, so it already exists when onWellebexCreate installs it on the web view.
	 */
	WebChromeClient chromeClient = new WebChromeClient() {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if (noTitle) {
				return;
			}

			// Titles are keyed by the URL the view reports, which handleLeftHomeButton later looks
			// up.
			titleMap.put(view.getUrl(), title);
			titleText.setText(title);
			titleName = title;
		}
	};

	
}
