/*
 * Shows the quote detail screen for one security: a header, a detail chart view, a bottom menu and
 * a tab area. For plates and sectors the tabs hold a ranked list that a timer refreshes; for other
 * products each tab is a web page built from URL templates, or the fund-flow view. Every request
 * sends its reply to dataHandler, and push reports reach deliver, which updates the header and
 * detail views. onPause stops the timers and push delivery, and onResume requests the data again
 * and restarts the list refresh if one was running. Each change of stock rebinds the views and
 * works out the tabs again.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.HkBreakerDetailReport;
import com.wellebex.a.c.a.a.indicator.HkBreakerReport;
import com.wellebex.a.c.a.a.indicator.MainPushListReport;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.trade.holder.TradeRecord;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybirdJsInterface;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.BottomMenuView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.fundflow.FundFlowCircularView;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueDetailResponse;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.StyleMode;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.FlagIconHelper;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StockTypeUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.UrlPlaceholders;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

/**
 * Being a push Subscriber, the activity gives PushManager its codes through getCodes and gets
 * reports in deliver, between PushManager.add in onResume and PushManager.remove in onPause.
 */
public class StockDetailActivity extends AbstractStockActivity implements com.wellebex.winner.push.Subscriber {
	BottomMenuView bottomMenuView;
	ColligateHeadView colligateHeadView;
	StockDetailView stockDetailView;
	String titleText4;
	String subtitleText;
	String summaryText;
	/**
	 * Built by refreshDetailInfo from updateDate, extraStatus, the stock, its state and
	 * detailParam, so it changes on every minute tick and on each push that sets extraStatus.
	 */
	String detailInfoText;

	/**
	 * Text in the form "MM-dd HH:mm", always formatted in the GMT+8 zone whatever the device zone
	 * is, and rewritten by the two static time helpers at the end of the class.
	 */
	String updateTimeText;

	private WinnerWebView webView;

	MyTabView tabView;

	RelativeLayout componentStockLayout;
	private ListView componentListView;
	/**
	 * At most one list-refresh timer is kept; startRefreshTimer, updateStock, onPause and
	 * onNewIntent cancel it before they drop or replace it.
	 */
	private Timer refreshTimer;
	/**
	 * onPause sets this only when a refresh timer was running, so onResume restarts the refresh
	 * only for screens that had one; onNewIntent clears it.
	 */
	private boolean pendingRefresh;
	/**
	 * Time shown in the header. access$15800 sets it from a given Date and access$16200 moves it
	 * on each minute, so it must be set before the minute timer fires.
	 */
	Date updateDate;
	Timer minuteTimer;

	/**
	 * Seconds from updateDate to the next whole minute. After the first minute tick it is 60.
	 */
	int secondsToNextMinute;

	LinearLayout voteAndProfitLayout;

	TextView profitStatusValue;
	TextView voteStatusValue;
	/** 盈利状态和同股同权 */
	private TextView profitStatusName, voteStatusName,voteControlName;
	
	TextView voteControlValue;

	String detailParam;
	String bondPledgeRepoFlag ;
	/**
	 * Last push report with function id 210, kept as received.
	 */
	private MainPushListReport pledgeRepoInfo;

	private LinearLayout fund20Layout;

	HkBreakerDetailReport dealRequest;
	HkBreakerReport infoRequest;

	long lastRequestTime;
	String infoTitle;
	String infoContent;
	/**
	 * Set true by onResume, onPause and updateStock, and cleared only through access$10800.
	 */
	boolean reloadPending;

	/**
	 * Reset to 0 whenever the shown stock changes.
	 */
	long lastFetchTime = 0;

	/**
	 * Tab 视图
	 */
	private static final int TAB_FUND_FLOW = 1;
	/**
	 * These are tab ids as stored in tabIds, not positions; indexOfTab turns an id into the
	 * 1-based position that the tab view and loadTab use.
	 */
	private static final int TAB_NEWS = 2;
	private static final int TAB_NOTICE = 3;
	private static final int TAB_REPORT = 4;
	private static final int TAB_F10 = 5;
	private static final int TAB_CODE_9 = 9;
	private static final int TAB_CODE_6 = 6;
	private static final int TAB_FINANCE = 7;// 财务分析
	private static final int TAB_CODE_8 = 8;
	private static final int TAB_BRIEF = 10;// 简要
	private static final int TAB_DATUM = 11;// 资料

	/**
	 * Stays at -1 until a push report for a product that needs the profit status supplies a status
	 * code.
	 */
	int extraStatus = -1;

	private boolean hasExtendedTabs = false;
	/**
	 * Default titles and ids. initViews replaces both arrays with the "stock_detail_info_sort"
	 * preference when that preference is not empty.
	 */
	private String[] tabTitles = new String[] { "资金", "市场", "新闻", "公告", "研报",
			"财务", "股东" };
	/**
	 * Titles of the ranked-list tabs, used only for plates and sectors, with the tab view's height
	 * fixed to 578 dp.
	 */
	private String[] extendedTabTitles = new String[] { "涨幅", "跌幅", "成交额",
			"换手率", "量比" };
	private int[] tabIds = new int[] { TAB_FUND_FLOW, TAB_NEWS, TAB_NOTICE,
			TAB_REPORT, TAB_F10 };

	private ListView generalListView = null;
	BaseAdapter generalAdapter = null;
	BaseAdapter componentAdapter = null;

	/**
	 * Identifiers sent with every list-refresh packet. onResume refills it with the shown code and
	 * type 267 for index products only, and updateStock clears it.
	 */
	ArrayList<Identifier> requestItems = new ArrayList<Identifier>();

	View generalView = null;

	/**
	 * Dropped each time the stock changes, so a reply for the previous stock is not reused.
	 */
	com.wellebex.a.c.a.a.indicator.ResponseMessage cachedResponse = null;

	com.google.gson.Gson converter = new com.google.gson.Gson();

	TransferAgmtView transferView;
	View issueView;

	FundFlowCircularView fundFlowView;

	/**
	 * 查询刷新用请求id
	 */
	int refreshRequestId = 0;
	/**
	 * 查询功能id
	 */
	int functionId = 10057;
	/**
	 * 查询的市场类型
	 */
	int marketCode = 0;
	/**
	 * 查询模式
	 */
	byte queryMode = 0;
	boolean  initialLoad = true;


	/**
	 * 要查询的字段列表
	 */
	byte[] fieldCodes = new byte[]{ 1, (byte) 49, 2, (byte) 51, (byte)50, 14, 8,
			3, (byte) 72, (byte) 93};

	/**
	 * 市场类型map
	 */
	Map<String, Integer> stockMarketMap = new StockMarketMap(this);

	int selectedPosition = 0;
	long stockKey = 0L;
	String currentKey = "";

	/**
	 * All replies go to this handler. onPause removes its pending callbacks and messages, so
	 * replies already queued for a paused screen are dropped.
	 */
	public Handler dataHandler = new StockDetailHandler(this);

	/**
	 * Shared by the component list and the ranked list, so both react to item clicks in the same
	 * way.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new StockListItemClickListener(
			this);

	static boolean access$3900(StockDetailActivity activity) {
		activity.initialLoad = true;
		return true;
	}

	static byte access$8900(StockDetailActivity activity) {
		activity.queryMode = 1;
		return 1;
	}

	static int access$9000(StockDetailActivity activity) {
		activity.marketCode = 2304;
		return 2304;
	}

	static boolean access$10800(StockDetailActivity activity) {
		activity.reloadPending = false;
		return false;
	}

	/**
	 * Lets code outside the class switch tabs through the private loadTab. titleIndex is compared
	 * with the 1-based positions from indexOfTab.
	 */
	static void access$12200(StockDetailActivity activity, int titleIndex) {
		activity.loadTab(titleIndex);
	}

	/**
	 * The text is rebuilt here, but the view is updated through runOnUiThread, so this may be
	 * called from timer threads. While timeText is hidden the new text is built but not shown.
	 */
	final void refreshDetailInfo() {
		detailInfoText = StringUtils.buildDetailInfo(this.updateDate, extraStatus, stock, stock.getState(), detailParam);

		if (timeText.getVisibility() == View.VISIBLE) {
			runOnUiThread(new HeaderTextUpdater(this));
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		Intent intent = getIntent();

		initViews();
	}

	/**
	 * Also run again by onNewIntent. setContentView gives new views each time, so every view field
	 * is reassigned here, and the first visible tab is selected and loaded at the end through
	 * updateTabVisibility.
	 */
	private void initViews() {
		setContentView(R.layout.quote_stockdetail_activity);

		String dataString = WinnerApplication2.getInstance().getPreferences().getString(
				"stock_detail_info_sort");
		// The preference holds "id:title" pairs separated by commas, for example "1:资金,2:新闻" gives
		// tabIds {1, 2} and tabTitles {"资金", "新闻"}. A pair with no colon throws
		// ArrayIndexOutOfBoundsException, and an id that is not a number throws
		// NumberFormatException.
		if (!TextUtils.isEmpty(dataString)) {
			String[] strings = dataString.split(",");
			tabTitles = new String[strings.length];
			tabIds = new int[strings.length];
			for (int i = 0; i < strings.length; i++) {
				tabTitles[i] = strings[i].split(":")[1];
				tabIds[i] = Integer.valueOf(strings[i].split(":")[0]);
			}
		}

		profitStatusName = (TextView) findViewById(R.id.profit_status_name);
		voteStatusName = (TextView) findViewById(R.id.vote_status_name);
		voteControlValue = (TextView) findViewById(R.id.vote_controlvalue);
		voteControlName = (TextView) findViewById(R.id.vote_control_name);

		final StockDetailScrollview scrollView = (StockDetailScrollview) findViewById(R.id.Sl_detail);
		bottomMenuView = (BottomMenuView) findViewById(R.id.bottomMenuView);
		bottomMenuView.bindStock(stock);
		colligateHeadView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		colligateHeadView.updateStock(stock);
		colligateHeadView.setHostActivity(this);
		stockDetailView = (StockDetailView) findViewById(R.id.stock_detail_view);

		//控制盈利和同股同权
		voteAndProfitLayout = (LinearLayout)findViewById(R.id.vote_and_profit);
		profitStatusValue = (TextView) findViewById(R.id.profit_status_value);
		voteStatusValue = (TextView)findViewById(R.id.vote_status_value);
		fund20Layout = (LinearLayout)this.findViewById(R.id.fund20);
		
		transferView = (TransferAgmtView) findViewById(R.id.agmt_view);
		issueView = findViewById(R.id.issue_view);

		int productType = stock.getProductType();
		int subtype = stock.getProduct().getSubtype();
		// Option settings are loaded only for these pairs of product type and subtype; other
		// option products skip the load.
		if(StringUtils.isOptionProduct(productType)){
			if(StringUtils.isCombinedOption(productType) && subtype==13){
				StringUtils.loadOptionSettings();
			}else if((productType == 0x1101||productType == 0x1201) && subtype==1 ){
				StringUtils.loadOptionSettings();
			}else if((productType == 0x1102||productType == 0x1202) && subtype==2){
				StringUtils.loadOptionSettings();
			}
		}

		scrollView.setScrollListener(new ScrollHeaderListener(this));

		// The detail view and the header hold references to each other, so both bindings must be
		// made before data arrives.
		stockDetailView.bindStock(stock, colligateHeadView);
		colligateHeadView.setStockDetailView(stockDetailView);

		tabView = (MyTabView) findViewById(R.id.mytabview);

		// Plates and sectors get a fixed 578 dp tab area for the ranked list. The list itself is
		// built now only when the market map knows the name or the product is an index; otherwise
		// loadTab builds it when first needed.
		if (StringUtils.isPlateType(stock.getProductType())
				|| StringUtils.isSectorType(stock.getProductType())) {
			ViewGroup.LayoutParams params = tabView.getLayoutParams();
			params.height = StringUtils.dipToPx(578.0F);
			tabView.setLayoutParams(params);

			tabView.setTabs(extendedTabTitles,
					16, 35, StyleMode.STYLE_ONE,
					0);
			hasExtendedTabs = true;
			if (stockMarketMap.get(stock.getProductName()) != null
					|| StringUtils.isIndexType(stock.getProductType()))
				initGeneralListView();

		} else {
			hasExtendedTabs = false;

			tabView.setTabs(tabTitles, 16, 35,
					StyleMode.STYLE_ONE, 0);
		}

		tabView.addDivider();
		// The fund-flow view is created here once per initViews. loadTab shows it for the
		// fund-flow tab and updateTabVisibility starts its data load, so it must exist before
		// updateTabVisibility runs.
		View fundFlowLayout = View.inflate(this,
				R.layout.colligate_fundflow_layout, null);
		fundFlowView = (FundFlowCircularView) fundFlowLayout
				.findViewById(R.id.circularview);

		tabView.resetSelectedIndex();

		// Must come after setTabs and the fund-flow view are ready, because it selects and loads
		// the first visible tab.
		updateTabVisibility();

		tabView.setTabListener(new TitleIndexListener(this));

		componentStockLayout = (RelativeLayout) findViewById(R.id.RL_component_stock);
		componentListView = (ListView) findViewById(R.id.lv_component);

		if (StringUtils.isIndexType(stock.getProductType())) {
			showComponentStocks();
		}
	}

	/**
	 * Each call makes a new adapter and sets the listeners again; updateStock calls it on every
	 * switch to an index product.
	 */
	final void showComponentStocks() {
		componentStockLayout.setVisibility(View.VISIBLE);

		findViewById(R.id.component_more).setOnClickListener(
				new MarketDetailClickListener(this));

		componentAdapter = new StockListAdapter(this);
		componentListView.setAdapter(componentAdapter);
		componentListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * The ranked list is built but not attached here; the tab view's content is not set to it in
	 * this method.
	 */
	private void initGeneralListView() {
		generalView = View.inflate(this, R.layout.general_listview, null);
		generalListView = (ListView) generalView
				.findViewById(R.id.lv_general);
		generalAdapter = new StockListAdapter(this);
		generalListView.setAdapter(generalAdapter);
		generalListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Any earlier timer is cancelled first so that only one refresh schedule runs. One request is
	 * sent at once, and after that the task runs every "refresh_time" period, starting one period
	 * from now. A missing or non-positive period falls back to 5 s.
	 */
	public final void startRefreshTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}

		refreshTimer = new Timer();
		long period = WinnerApplication2.getInstance().getPreferences().getLong(
				"refresh_time");
		if (period <= 0) {
			period = 5000;
		}
		// Sends the first query at once with the function id, query mode and market code that
		// loadTab chose. Later queries come from StockRefreshTask on the Timer's own thread, one
		// period apart.
		refreshRequestId = TradeRequests.sendRawPacket(marketCode,
				(short) 0, (short) 10, functionId, queryMode, fieldCodes,
				requestItems, dataHandler);
		refreshTimer.schedule(new StockRefreshTask(this), period, period);
	}

	/**
	 * Plates and sectors choose a list query and restart the refresh timer. Other products show
	 * the fund-flow view or a new web page whose URL depends on the tab and on the product family.
	 */
	private void loadTab(int titleIndex) {
		if (StringUtils.isSectorType(stock.getProductType())
				|| StringUtils.isPlateType(stock.getProductType())) {
			if (generalView == null) {
				initGeneralListView();
			}
			// The Integer is unboxed, so a name missing from the map throws NullPointerException.
			// updateTabVisibility returns early for such names before calling loadTab.
			marketCode = stockMarketMap.get(stock.getProductName());
			// Maps the 1-based tab position to a query. For example, position 3 gives function
			// 10067 in mode 1. A position outside 1 to 5 keeps the previous query.
			switch (titleIndex) {
			case 1:
				functionId = 10057;
				queryMode = 1;
				break;
			case 2:
				functionId = 10057;
				queryMode = 0;
				break;
			case 3:
				functionId = 10067;
				queryMode = 1;
				break;
			case 4:
				functionId = 10122;
				queryMode = 1;
				break;
			case 5:
				functionId = 10060;
				queryMode = 1;
				break;
			}
			startRefreshTimer();
		} else {
			// Undoes the fixed 578 dp height that a previous plate or sector may have set.
			ViewGroup.LayoutParams params = tabView.getLayoutParams();
			if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				tabView.setLayoutParams(params);
			}

			if (titleIndex == indexOfTab(tabIds, TAB_FUND_FLOW)) {
				fundFlowView.resetView();
				tabView.setContentView(fundFlowView);
			} else {
				// A new web view is made on each tab switch, with the JavaScript interfaces "egos"
				// and "interactObj" added before any page loads.
				webView = new WinnerWebView(this);
				webView.addJavascriptInterface(new HybirdJsInterface(
						new HybirdBridge(this)), "egos");
				webView.setIsOpenNewPage(true);
				webView.addJavascriptInterface(new JsFunction(this), "interactObj");

				tabView.updateLoadingHeight();
				tabView.setContentView(webView);
				// Used as the URL when the position matches no tab below.
				String urlString = UrlConstants.infoUrl;

				// News URL: profit-vote products use the column template; with the old info server
				// the type is "news" and "&scon=news_stock" is added before the market type is
				// filled; with the new server Hong Kong stocks use the HK builder and others get
				// "news".
				if (titleIndex == indexOfTab(tabIds, TAB_NEWS)) {
					urlString = getTabUrl(TAB_NEWS);
					if (StockTypeUtils.hasProfitVoteStatus(stock
							.getProduct())) {
						urlString = buildColumnUrl(urlString, TAB_NEWS);
					} else {
						if (!StringUtils.useNewInfoServer()) {
							urlString = urlString.replace("{newstype}", "news");
							urlString = replaceMarketType(urlString + "&scon=news_stock");
						} else {
							if (StringUtils.isHkStock(stock.getProduct())) {
								urlString = buildHkUrl(urlString, TAB_NEWS);
							}
							else {
								urlString = urlString.replace("{newstype}", "news");
							}
						}
					}
				}

				else if (titleIndex == indexOfTab(tabIds, TAB_NOTICE)) {
					urlString = getTabUrl(TAB_NOTICE);
					// Only the notice page gets a bundle on its web view, with the title "公告".
					Bundle mBundle = new Bundle();
					mBundle.putString("title_name","公告");
					webView.setWebViewTag(mBundle);
					if (StockTypeUtils.hasProfitVoteStatus(stock
							.getProduct())) {
						urlString = buildColumnUrl(urlString, TAB_NOTICE);
					} else {
						if (!StringUtils.useNewInfoServer()) {
							urlString = urlString.replace("{newstype}",
									"gonggao");
							urlString = replaceMarketType(urlString + "&scon=notice_stock");
						} else {
							if (StringUtils.isHkStock(stock.getProduct()))
								urlString = buildHkUrl(urlString, TAB_NOTICE);
							else
								urlString = urlString.replace("{newstype}",
										"notice");
						}
					}
				}

				else if (titleIndex == indexOfTab(tabIds, TAB_REPORT)) {
					urlString = getTabUrl(TAB_REPORT);
					if (StockTypeUtils.hasProfitVoteStatus(stock
							.getProduct())) {
						urlString = buildColumnUrl(urlString, TAB_REPORT);
					} else {
						if (!StringUtils.useNewInfoServer()) {
							urlString = urlString
									.replace("{newstype}", "yanbao");
							urlString = replaceMarketType(urlString + "&scon=cos_stock");
						} else
							urlString = urlString.replace("{newstype}",
									"report");
					}
				}
				else if (titleIndex == indexOfTab(tabIds, TAB_F10)) {
					// F10 only fills the market type, unless the product has profit-vote status,
					// in which case the column template is used with section "f10".
					urlString = getTabUrl(TAB_F10);
					if (!StockTypeUtils.hasProfitVoteStatus(stock
							.getProduct()))
						urlString = replaceMarketType(urlString);
					else
						urlString = buildColumnUrl(urlString, TAB_F10);
				} else if (titleIndex == indexOfTab(tabIds, TAB_CODE_6))
					urlString = replaceMarketType(getTabUrl(TAB_CODE_6));
				else if (titleIndex == indexOfTab(tabIds, TAB_FINANCE)) {
					// Finance: with neither column status nor the new info server, the URL is used
					// as getTabUrl returned it.
					urlString = getTabUrl(TAB_FINANCE);
					if (StockTypeUtils.hasProfitVoteStatus(stock.getProduct())) {
						urlString = buildColumnUrl(urlString, TAB_FINANCE);
					} else if (StringUtils.useNewInfoServer()) {
						if (StringUtils.isHkStock(stock.getProduct()))
							urlString = buildHkUrl(urlString, TAB_FINANCE);
						else if (StringUtils.isBond(stock.getProductType()))
							urlString = buildBondUrl(urlString, TAB_FINANCE);
						else if (StringUtils.isFund(stock.getProductType()))
							urlString = buildFundUrl(urlString, TAB_FINANCE);
						else
							urlString = urlString.replace("{newstype}", "finance");
					}
				} else if (titleIndex == indexOfTab(tabIds, TAB_CODE_8))
					urlString = replaceMarketType(getTabUrl(TAB_CODE_8));
				else if (titleIndex == indexOfTab(tabIds, TAB_CODE_9)) {
					urlString = replaceMarketType(getTabUrl(TAB_CODE_9));
				} else if (titleIndex == indexOfTab(tabIds, TAB_BRIEF)) {
					urlString = getTabUrl(TAB_BRIEF);
					if (StockTypeUtils.hasProfitVoteStatus(stock.getProduct())) {
						urlString = buildColumnUrl(urlString, TAB_BRIEF);
					} else if (StringUtils.useNewInfoServer()) {
						if (StringUtils.isHkStock(stock.getProduct())) {
							urlString = buildHkUrl(urlString, TAB_BRIEF);
						} else if (StringUtils.isBond(stock.getProductType()))
							urlString = buildBondUrl(urlString, TAB_BRIEF);
						else if (StringUtils.isFund(stock.getProductType()))
							urlString = buildFundUrl(urlString, TAB_BRIEF);
						else
							urlString = urlString.replace("{newstype}", "brief");
					}
				} else if (titleIndex == indexOfTab(tabIds, TAB_DATUM)) {
					// The datum tab always goes through the Hong Kong builder, whatever the
					// product family.
					urlString = getTabUrl(TAB_DATUM);
					urlString = buildHkUrl(urlString, TAB_DATUM);
				}

				webView.loadUrl(urlString);
			}
		}

	}

	/**
	 * Fills {marketType} with "hk" for the Hong Kong market, "jj" for funds and an empty string
	 * for everything else. For example, "…?m={marketType}" becomes "…?m=hk" for a Hong Kong
	 * product.
	 */
	private String replaceMarketType(String str) {
		return str.replace("{marketType}",
				StringUtils.isHkMarket(stock.getProductType()) ? "hk"
						: StringUtils.isFund(stock.getProductType()) ? "jj" : "");
	}

	/**
	 * The fund, bond and HK builders fill {marketType} with a fixed family name, and fill
	 * {newstype} only for the tab ids they list. Any other tab id leaves {newstype} in the string.
	 */
	private static String buildFundUrl(String urlString, int tabIndex) {
		urlString = urlString.replace("{marketType}", "fund");
		if (TAB_FINANCE == tabIndex) {
			urlString = urlString.replace("{newstype}", "cwfx");
		} else if (TAB_BRIEF == tabIndex) {
			urlString = urlString.replace("{newstype}", "index");
		}
		return urlString;
	}

	private static String buildBondUrl(String urlString, int tabIndex) {
		urlString = urlString.replace("{marketType}", "bond");
		if (TAB_FINANCE == tabIndex) {
			urlString = urlString.replace("{newstype}", "cwfx");
		} else if (TAB_BRIEF == tabIndex) {
			urlString = urlString.replace("{newstype}", "index");
		}
		return urlString;
	}

	private static String buildHkUrl(String urlString, int tabIndex) {
		urlString = urlString.replace("{marketType}", "hk");
		if (TAB_NEWS == tabIndex) {
			urlString = urlString.replace("{newstype}", "index");
		} else if (TAB_NOTICE == tabIndex) {
			urlString = urlString.replace("{newstype}", "notice");
		} else if (TAB_FINANCE == tabIndex) {
			urlString = urlString.replace("{newstype}", "cwfx");
		} else if (TAB_DATUM == tabIndex) {
			urlString = urlString.replace("{newstype}", "datum");
		}
		return urlString;
	}

	/**
	 * Column template builder: the news, notice and report tabs fill column type, section and news
	 * type; F10 clears the column type and sets section "f10"; finance and brief set only the news
	 * type.
	 */
	private static String buildColumnUrl(String urlString, int tabIndex) {
		if (TAB_NEWS == tabIndex) {
			urlString = urlString.replace("{column_type}", "news").replace("{section}", "information");
			urlString = urlString.replace("{newstype}", "news");
		} else if (TAB_NOTICE == tabIndex) {
			urlString = urlString.replace("{column_type}", "announcement").replace("{section}", "information");
			urlString = urlString.replace("{newstype}", "notice");
		} else if (TAB_REPORT == tabIndex) {
			urlString = urlString.replace("{column_type}", "researchreport").replace("{section}", "information");
			urlString = urlString.replace("{newstype}", "report");
		} else if (TAB_F10 == tabIndex) {
			urlString = urlString.replace("{column_type}", "");
			urlString = urlString.replace("{section}", "f10");
		} else if (TAB_FINANCE == tabIndex) {
			urlString = urlString.replace("{newstype}", "finance");
		} else if (TAB_BRIEF == tabIndex) {
			urlString = urlString.replace("{newstype}", "brief");
		}
		return urlString;
	}

	/**
	 * Takes a tab id, not a position. The product family picks the template first, and only plain
	 * products choose by tab id. UrlPlaceholders then fills the stock-specific fields in whichever
	 * template was chosen.
	 */
	private String getTabUrl(int titleIndex) {
		String urlString = null;
		if (StockTypeUtils.hasProfitVoteStatus(stock.getProduct())) {
			urlString = UrlConstants.columnUrl;
		} else if (StringUtils.isHkStock(stock
				.getProduct())
				|| StringUtils.isBond(stock.getProductType())
				|| StringUtils.isFund(stock
						.getProductType())) {
			urlString = UrlConstants.extendedUrl;
		} else {
			switch (titleIndex) {
			case TAB_FUND_FLOW:
				urlString = UrlConstants.fundFlowUrl;
				break;
			case TAB_NEWS:
				urlString = UrlConstants.infoUrl;
				break;
			case TAB_NOTICE:
				urlString = UrlConstants.infoUrl;
				break;
			case TAB_REPORT:
				urlString = UrlConstants.infoUrl;
				break;
			case TAB_F10:
				urlString = UrlConstants.f10Url;
				break;
			case TAB_CODE_6:
				urlString = UrlConstants.marketUrl;
				break;
			case TAB_FINANCE:
				urlString = UrlConstants.infoUrl;
				break;
			case TAB_CODE_8:
				urlString = UrlConstants.holderUrl;
				break;
			case TAB_CODE_9:
				urlString = UrlConstants.dataUrl;
				break;
			case TAB_BRIEF:
				urlString = UrlConstants.infoUrl;
				Logger.log("wrong entery");
				break;

			default:
				Logger.log("wrong entery");
				break;
			}
		}
		return UrlPlaceholders.replaceUrlPlaceholders(this, urlString,
				stock);
	}



	/**
	 * Used for previous and next stock. The refresh timer is stopped and requestItems cleared
	 * first, so no list packet goes out for the old stock. The tabs are then worked out again, and
	 * updateTabVisibility may start a new timer through loadTab.
	 */
	private void updateStock(Holding holding) {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
		reloadPending = true;
		lastFetchTime = 0;
		stock = holding;
		if(requestItems!=null){
			requestItems.clear();
		}
		if (StringUtils.isIndexType(stock.getProductType())) {
			showComponentStocks();
		} else {
			componentStockLayout.setVisibility(View.GONE);
		}
		cachedResponse = null;
		colligateHeadView.updateStock(stock);
		stockDetailView.bindStock(stock, colligateHeadView);
		bottomMenuView.bindStock(stock);
		// updateTabsForStock must run before updateTabVisibility, which selects and loads a tab
		// from the tab set now shown.
		updateTabsForStock(holding);
		updateTabVisibility();
		initialLoad = false;
		requestAllData();
		TradeRequests.requestIssueInfo(dataHandler);

		refreshDetailInfo();

		// Passes the selected period and its resource string, so the detail view picks the same
		// period again for the new stock.
		stockDetailView.selectTabByTitle(stockDetailView.getSelectedPeriod(), getResources().getString(stockDetailView.getSelectedPeriod()));
		if(StringUtils.isHkStock(stock.getProduct())){
			requestDetailData();
		}else{
			colligateHeadView.vcmCasLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * hasExtendedTabs records which tab set is shown, and the tabs change only when crossing
	 * between plates or sectors and other products. For example, going from a plate to a stock
	 * resets the height to WRAP_CONTENT and shows tabTitles. A plate whose name is missing from
	 * the map keeps the current set.
	 */
	private void updateTabsForStock(Holding holding) {
		if (StringUtils.isPlateType(stock.getProductType())
				|| StringUtils.isSectorType(stock.getProductType())) {
			if (hasExtendedTabs
					|| stockMarketMap.get(holding.getProductName()) == null) {
				return;
			}

			hasExtendedTabs = true;
			ViewGroup.LayoutParams params = tabView.getLayoutParams();
			params.height = StringUtils.dipToPx(578.0F);
			tabView.setLayoutParams(params);
			tabView.updateTabs(extendedTabTitles);
		} else {
			if (!hasExtendedTabs) {
				return;
			}
			hasExtendedTabs = false;

			ViewGroup.LayoutParams params = tabView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			tabView.setLayoutParams(params);
			tabView.updateTabs(tabTitles);
		}
	}

	/**
	 * The branches are checked in order and the first match wins. The sector/plate branch with no
	 * map entry and the NEEQ branch return before any tab is selected. Only the bond branch and
	 * the last branch start the fund-flow load.
	 */
	private void updateTabVisibility() {
		tabView.setVisibility(View.VISIBLE);
		tabView.showAllTabs();

		// This one product name always hides the tab area.
		if (stock.getProductName().equals("399005")) {
			tabView.setVisibility(View.GONE);
		} else if (StringUtils.isFuturesProduct(stock.getProduct())
				|| StringUtils.isOptionType(stock.getProductType())) {
			tabView.setVisibility(View.GONE);
		} else if (StringUtils.isSectorType(stock.getProductType())
				|| StringUtils.isPlateType(stock.getProductType())) {
			if (stockMarketMap.get(stock.getProductName()) == null) {
				tabView.setVisibility(View.GONE);
				return;
			}
		} else if (StringUtils.isHkMarket(stock
				.getProductType())) {
			tabView.hideTabs(new int[] { indexOfTab(tabIds, TAB_FUND_FLOW),
					indexOfTab(tabIds, TAB_REPORT),
					indexOfTab(tabIds, TAB_BRIEF) });
		} else if (StockTypeUtils
				.hasProfitVoteStatus(stock.getProduct())) {
			tabView.hideTabs(new int[] { indexOfTab(tabIds, TAB_DATUM) });
		} else if (StringUtils.isBond(stock
				.getProductType())) {
			tabView.hideTabs(new int[] {indexOfTab(tabIds, TAB_NEWS), indexOfTab(tabIds, TAB_NOTICE),
							 indexOfTab(tabIds, TAB_REPORT), indexOfTab(tabIds, TAB_F10), indexOfTab(tabIds, TAB_DATUM) });
			fundFlowView.setTag(stock);
			fundFlowView.loadData();
		} else if (StringUtils.isFund(stock.getProductType())) {
			tabView.hideTabs(new int[] { indexOfTab(tabIds, TAB_FUND_FLOW),
					indexOfTab(tabIds, TAB_NEWS),
					indexOfTab(tabIds, TAB_NOTICE),
					indexOfTab(tabIds, TAB_REPORT),
					indexOfTab(tabIds, TAB_CODE_9),
					indexOfTab(tabIds, TAB_CODE_8),
					indexOfTab(tabIds, TAB_CODE_6),
					indexOfTab(tabIds, TAB_DATUM) });
		} else if (StringUtils.isNeeqType(stock
				.getProductType())) {
			tabView.setVisibility(View.GONE);
			return;
		} else {
			fundFlowView.setTag(stock);
			fundFlowView.loadData();
			tabView.hideTabs(new int[] { indexOfTab(tabIds, TAB_DATUM) });
		}
		// After the hides, the first visible tab is selected and loaded. If none is left, the tab
		// area is hidden.
		int index = tabView.getFirstVisibleTab();
		if (-1 != index) {
			tabView.selectTab(index);
			loadTab(index);
		} else {
			tabView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadPending = true;
		// Read again on every resume, so a change made while paused takes effect.
		bondPledgeRepoFlag = WinnerApplication2.getInstance().getPreferences().getString("is_show_bond_pledge_repo");
		requestAllData();

		if (pendingRefresh) {
			pendingRefresh = false;
			// Rebuilt before the restart, because updateStock may have cleared it while paused.
			requestItems.clear();
			if (StringUtils.isIndexType(stock
					.getProductType())) {
				Identifier temp = new Identifier(stock.getProductName(),
						267);
				requestItems.add(temp);
			}
			startRefreshTimer();
		}
		TradeRequests.requestIssueInfo(dataHandler);

		if(StringUtils.isHkStock(stock.getProduct())){
			requestDetailData();
		}

		// Registered after the first requests, and removed again in onPause.
		PushManager.add(this);
		stockDetailView.refreshFuquanType();
	}

	/**
	 * Subscribes to the breaker info for the current Hong Kong product on the main channel; the
	 * reply comes to dataHandler.
	 */
	private void requestDetailData() {
		Identifier product= stock.getProduct();
		HkBreakerReport infoReport = new HkBreakerReport();
		infoReport.subscribe(product);
		ResponseMessage msg = new KeyValueMessage();
		msg.addPacket(infoReport);
		ConnectionManager.sendOnMainChannel(msg, dataHandler);
	}

	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();

		// The flag is written back as "false" before the popup is built, so the guide is shown at
		// most once.
		if(WinnerApplication2.getInstance().getPreferences().getBoolean("is_show_stock_detail_guide")){
			WinnerApplication2.getInstance().getPreferences().setString("is_show_stock_detail_guide", "false");
			View mView = View.inflate(this,
					R.layout.stock_detail_guide, null);
			final PopupWindow mPopupWindow = new PopupWindow(mView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);

			mView.setOnClickListener(new DismissClickListener(this, mPopupWindow));


			// 让popupWindow全屏幕显示
			Display display = this.getWindowManager().getDefaultDisplay();
			Point outSize = new Point();
			// getSize exists from API 13; older systems use the width and height getters.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				display.getSize(outSize);
			} else {
				outSize.set(display.getWidth(), display.getHeight());
			}
			// For example, with a screen height of 1920 and visibleFrameTop of 60 this is 1860.
			// With a navigation bar the height becomes 1860 − (60 + 120/3) = 1760, using integer
			// division.
			int inputMethod_y = outSize.y - HsMainActivity.visibleFrameTop;

			// Shown at the top first, then moved down by visibleFrameTop and resized by update.
			mPopupWindow.showAtLocation(getWindow().getDecorView(),Gravity.TOP, 0, 0);

			if(StringUtils.hasNavigationBar()){
				int popup_height = inputMethod_y - (HsMainActivity.visibleFrameTop+2*HsMainActivity.visibleFrameTop/3);
				/* 更新popupWindow的宽高 */
				mPopupWindow.update(0, HsMainActivity.visibleFrameTop, outSize.x, popup_height);
			}else{
				mPopupWindow.update(0, HsMainActivity.visibleFrameTop, outSize.x, inputMethod_y);
			}
		}
	}

	@Override
	protected void onPause() {
		// Push delivery and queued replies are stopped first, so no update reaches the views while
		// paused.
		PushManager.remove(this);
		dataHandler.removeCallbacksAndMessages(null);
		// 暂停刷新
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
			pendingRefresh = true;
		}
		if (minuteTimer != null) {
			minuteTimer.cancel();
			minuteTimer.purge();
			minuteTimer = null;
		}
		// Together with the timer cancels, this makes the next onResume reload fully.
		reloadPending = true;
		initialLoad = false;
		super.onPause();
	}

	/**
	 * Builds the field list for one quote request from the product's type bits, sends it, and then
	 * starts the side requests that this product needs: multi-level quotes, profit status,
	 * transfer and offer info.
	 */
	private void requestAllData() {
		Identifier product= stock.getProduct();
		List<Byte> fields = new ArrayList<Byte>();
		fields.add((byte) 2);
		fields.add((byte) 3);
		fields.add((byte) 4);
		fields.add((byte) 5);
		fields.add((byte) 8);
		fields.add((byte) 41);
		fields.add((byte) 1);
		fields.add((byte) 77);
		fields.add((byte) -9);
		fields.add((byte) -35);
		if (!StringUtils.isPlateType(product.getTypeBits())) {
			fields.add((byte) 118);
		}
		if (StringUtils.hasEntrustRatio(product.getTypeBits())) {
			fields.add((byte) 82);
			fields.add((byte) 83);
		}
		if (product.getSubtype() == 2) {
			fields.add((byte) 12);
		} else {
			fields.add((byte) 14);
		}

		if(StockTypeUtils.isProfitVoteType(this.stock.getProductType())){
			fields.add((byte) -48);
		}
		// The option, futures-option and type-9729 field blocks are skipped when the market type
		// is 4096 with subtype 3.
		if (!(product.getMarketType() == 4096 && product
				.getSubtype() == 3)) {
			if (StringUtils.isOptionType(product.getTypeBits())) {
				fields.add((byte) 117);
			} else if (StringUtils.isFuturesOptionType(product.getTypeBits())) {
				byte[] tempArray = { 49, 50, 51, 47, 48, 46, 98, 84, 72, 52,
						53, 62, 63, 78 };
				for (int i = 0; i < tempArray.length; i++) {
					fields.add(tempArray[i]);
				}
			} else if (product.getTypeBits() == 9729) {
				byte[] tempArry = { 6, 8, 120, 40, 31, 41, 17, 121, 44, 42,
						18 };
				for (byte value : tempArry) {
					fields.add(value);
				}
			} else {
				fields.add((byte) 40);
				fields.add((byte) 7);
			}

		}

		Map<String, TradeRecord> marks = MarkerMapResponse.getMarkers();
		// The extra NEEQ field is asked for only when the marker map is not null and not empty.
		if (StringUtils.isNeeqType(product.getTypeBits())
				&& marks != null && marks.size() > 0) {
			fields.add((byte) -18);
		}
		TradeRequests.sendQuoteFields(product, fields, dataHandler);

		boolean supportMultiLevel = WinnerApplication2.getInstance()
				.getPreferences().getBoolean("is_support_hk_multi_level");
		// Multi-level quotes need both the product-type check and the "is_support_hk_multi_level"
		// preference.
		if(StringUtils.supportsMultiLevel(stock.getProduct().getTypeBits())&& supportMultiLevel){
			TradeRequests.requestMultiLevel(stock.getProduct(), dataHandler);
		}
		// Products that need a server profit status wait for the reply. The others set the profit
		// and vote layouts at once from the stock's own flags.
		if(StockTypeUtils.needsProfitStatusRequest(stock.getProduct())) {
			TradeRequests.requestProfitStatus(stock, dataHandler);
		}else{
			refreshProfitVoteVisibility();
		}

		// Both views are hidden again on every request round.
		transferView.setVisibility(View.GONE);
		issueView.setVisibility(View.GONE);


		if (StringUtils.isNeeqType(stock.getProductType())) {
			TradeRequests.requestTransferInfo(stock.getProduct(), dataHandler);

			String showOfferLayout = WinnerApplication2.getInstance()
					.getPreferences().getString("is_show_stock_detail_offer_info");
			if ("1".equals(showOfferLayout)) {
				TradeRequests.requestOfferInfo(stock.getProduct(),
						dataHandler);
			}
			findViewById(R.id.linear_transfer).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.linear_transfer).setVisibility(View.GONE);
		}

		runOnUiThread(new UpdateTradeRunnable(this));
	}

	/**
	 * Runs initViews again, which sets new content and new view fields. The timer is stopped first
	 * so the old views get no more refreshes, and the header data is cleared afterwards.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		timeText.setVisibility(View.VISIBLE);
		initialLoad = true;
		pendingRefresh = false;
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}

		initViews();
		if (colligateHeadView != null) {
			colligateHeadView.clearData();
		}
	}

	@Override
	protected final void loadPrevStock(Holding holding) {
		updateStock(holding);
	}

	@Override
	protected final void loadNextStock(Holding holding) {
		updateStock(holding);
	}

	/**
	 * Ignores reports for other products. Function ids 203, 210 and 205 each update a single view
	 * and return. Any other report sets the stock's buy price, then refreshes the header, the
	 * extended status and the trade and detail views.
	 */
	@Override
	// 推送
	public final void deliver(MainPushReport report) {
		if (stock == null || !report.contains(stock.getProduct())) {
			return;
		}
		if (report.getFunctionId() == 203) {
			this.colligateHeadView.setIndexInfo((BaseMarketData) report);
			return;
		} else if (report.getFunctionId() == 210){
			pledgeRepoInfo = (MainPushListReport) report;
			this.colligateHeadView.setExtraInfo(report);
			return;
		} else if (report.getFunctionId() == 205) {
			this.stockDetailView.updateFivePriceDetail(report);
			return;
		}else {
			MarketDataPacket subscribeRecord = report.find(stock.getProduct());
			// 1000 is the divisor when the security table has no entry for the type bits. For
			// example, a raw level of 12345 with divisor 1000 gives 12.345.
			float level = 1000;
			SecurityInfoTable securityTable = SecurityInfoTable.getInstance();
			IndexItem info = securityTable.getInfo(stock.getProduct().getTypeBits());
			if(info != null) {
				level = info.level;
			}
			stock.setBuyPrice(subscribeRecord.getBody().getLevel() / level);
			stock.setRatioText(null);
		}
		if (colligateHeadView != null && colligateHeadView.isRefreshEnabled()) {
			colligateHeadView.refreshData(report);
		}

		// 设置扩展字段
		if (StockTypeUtils.needsProfitStatusRequest(stock.getProduct())) {
			extraStatus = report.getStatusCode();
			refreshDetailInfo();
		}

		stockDetailView.updateTrade((QuoteStatistics) report);
		stockDetailView.updateDetail(report);
	}

	@Override
	public final List<Identifier> getCodes() {
		ArrayList<Identifier> list = new ArrayList<Identifier>();
		list.add(stock.getProduct());
		return list;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Request 0 returns a chosen stock under "stock_key". A different stock is rebound much as in
	 * updateStock, but no new quote requests are sent here. In every request-0 case, resultCode is
	 * then used as the detail view's tab index.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		if (requestCode == 0) {
			initialLoad = false;
			if (data != null) {
				Holding model = (Holding) data
						.getSerializableExtra("stock_key");
				if (model != null
						&& !stock.equals(model)) {
					lastFetchTime = 0;
					stock = model;
					cachedResponse = null;

					colligateHeadView.updateStock(stock);
					stockDetailView.bindStock(stock, colligateHeadView);
					bottomMenuView.bindStock(stock);
					updateTabsForStock(model);
					updateTabVisibility();

					if(StringUtils.isHkStock(stock.getProduct())){
						requestDetailData();
					}else{
						colligateHeadView.vcmCasLayout.setVisibility(View.GONE);
					}

				}
			}
			stockDetailView.selectTabByIndex(resultCode);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * With tabs {1, 2, 3, 4, 5}, TAB_F10 (5) gives position 5 and TAB_DATUM (11) gives -1. A null
	 * array returns the id itself.
	 */
	private static int indexOfTab(int[] tabs, int tabId) {
		if (tabs == null) {
			return tabId;
		}
		for (int i = 0; i < tabs.length; i++) {
			if (tabId == tabs[i]) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	protected final boolean isTitleHidden() {
		// The super result is ignored; the title is always hidden.
		super.isTitleHidden();
		return true;
	}

	@Override
	protected final boolean onShow() {
		return false;
	}

	/**
	 * Shows at most one of the profit/vote layout and the fund20 layout. For profit-vote and
	 * vote-control products it sets the row labels, and vote control also shows the control row.
	 */
	public final void refreshProfitVoteVisibility() {
		long timestamp = stock.getTimestamp();

		// 同股同权
		if (StockTypeUtils.hasProfitVoteStatus(stock.getProduct())) {
			voteAndProfitLayout.setVisibility(View.VISIBLE);
			fund20Layout.setVisibility(View.GONE);
			profitStatusName.setText("盈利状态");
			voteStatusName.setText("同股同权");
			voteControlName.setVisibility(View.GONE);
			voteControlValue.setVisibility(View.GONE);
		} else if (StockTypeUtils.hasVoteControl(stock.getProduct())) {
			voteAndProfitLayout.setVisibility(View.VISIBLE);
			fund20Layout.setVisibility(View.GONE);
			profitStatusName.setText("盈利状态");
			voteStatusName.setText("同股同权");
			voteControlName.setVisibility(View.VISIBLE);
			voteControlValue.setVisibility(View.VISIBLE);			
		}
		else if((timestamp & 0xf00000000L) == 4294967296L){
			fund20Layout.setVisibility(View.VISIBLE);
			voteAndProfitLayout.setVisibility(View.GONE);
		}
		else {
			fund20Layout.setVisibility(View.GONE);
			voteAndProfitLayout.setVisibility(View.GONE);
		}

		// The flag values are filled on the UI thread through LoadRunnable, except for
		// vote-control products and one exact timestamp value.
		if (FlagIconHelper.isCdrFlag(timestamp) || FlagIconHelper.isSpecialFlag(timestamp)) {
			if(!StockTypeUtils.hasVoteControl(stock.getProduct())
					&& !(timestamp == 281474976710656L)) {
				runOnUiThread(new LoadRunnable(this, timestamp));
			}
		}

	}

	// 根据标志位显示盈利状态与表决权差异
	static void access$15700(StockDetailActivity activity, long timestamp) {
		activity.voteAndProfitLayout.setVisibility(View.VISIBLE);
		long flags = StringUtils.getProfitFlags(timestamp);
		if (flags == 0L) {
			activity.profitStatusValue.setText("盈利");
			activity.voteStatusValue.setText("不存在差异");
		} else if (flags == 17592186044416L) {
			activity.profitStatusValue.setText("未盈利");
			activity.voteStatusValue.setText("不存在差异");
		} else if (flags == 35184372088832L) {
			activity.profitStatusValue.setText("盈利");
			activity.voteStatusValue.setText("存在差异");
		} else if (flags == 52776558133248L) {
			activity.profitStatusValue.setText("未盈利");
			activity.voteStatusValue.setText("存在差异");
		}
	}

	// 记录服务器时间，并在下一个整分钟起每分钟刷新一次
	static synchronized void access$15800(StockDetailActivity activity, Date date) {
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		activity.updateDate = date;
		activity.refreshDetailInfo();
		activity.updateTimeText = format.format(date);
		activity.runOnUiThread(new StockDetailTextRunnable(activity));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		activity.secondsToNextMinute = 60;
		activity.secondsToNextMinute = 60 - calendar.get(Calendar.SECOND);
		calendar.add(Calendar.SECOND, activity.secondsToNextMinute);
		// The old minute timer is cancelled, so each new server time keeps only one schedule.
		if (activity.minuteTimer != null) {
			activity.minuteTimer.cancel();
			activity.minuteTimer.purge();
		}
		activity.minuteTimer = new Timer();
		activity.minuteTimer.schedule(new RefreshTimerTask(activity), activity.secondsToNextMinute * 1000, 60000L);
	}

	/**
	 * Asks for the server time of the shown stock (reply 2306). After a reload the reply starts
	 * the trade-day queries; otherwise it times the breaker view.
	 */
	static void requestStockData(StockDetailActivity activity) {
		StockMinuteHistoryReport report = new StockMinuteHistoryReport();
		report.update(activity.stock.getProduct());
		ResponseMessage msg = new KeyValueMessage();
		msg.setReport(report);
		ConnectionManager.sendOnMainChannel(msg, activity.dataHandler);
	}

	/**
	 * Subscribes to the breaker detail for the current product, the detail counterpart of
	 * requestDetailData, with the reply going to dataHandler.
	 */
	static void access$15900(StockDetailActivity activity) {
		Identifier product = activity.stock.getProduct();
		HkBreakerDetailReport detailReport = new HkBreakerDetailReport();
		detailReport.subscribe(product);
		ResponseMessage msg = new KeyValueMessage();
		msg.addPacket(detailReport);
		ConnectionManager.sendOnMainChannel(msg, activity.dataHandler);
	}

	/**
	 * A null response or null issue data is ignored; otherwise the offer state is updated on the
	 * UI thread.
	 */
	static void access$16000(StockDetailActivity activity, IssueDetailResponse info) {
		if (info != null) {
			if (info.getIssueDetailData() == null) {
				return;
			}
			activity.runOnUiThread(new OfferStateRunnable(activity, info));
		}
	}

	/**
	 * A null or empty list is ignored; otherwise the list is shown on the UI thread.
	 */
	static void access$16100(StockDetailActivity activity, List list) {
		if (list != null) {
			if (list.size() <= 0) {
				return;
			}
			activity.runOnUiThread(new ListUpdateRunnable(activity, list));
		}
	}

	// 时间前进到下一分钟并刷新显示
	static synchronized void access$16200(StockDetailActivity activity) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(activity.updateDate);
		calendar.add(Calendar.SECOND, activity.secondsToNextMinute);
		activity.updateDate = calendar.getTime();
		activity.secondsToNextMinute = 60;
		activity.refreshDetailInfo();
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		activity.updateTimeText = format.format(activity.updateDate);
		activity.runOnUiThread(new StockDetailTextRunnable(activity));
	}
}
