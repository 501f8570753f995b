package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 沪深主界面：顶部是上证、深证、创业板三个指数，下面是行业板块（两行各三个板块）和涨幅榜、跌幅榜、换手率榜。
 * The lists refresh on a timer while the page is shown. The sector tiles also show their lead
 * stocks' prices, asked for once both sector rows have arrived.
 */
public class HuShenMainView extends AbstractQuoteView {

	/**
	 * 行业板块的分组标题，也是它在 quoteDataMap 中的键
	 */
	static String TITLE_STOCK = "行业板块";
	static String blockGroupName = TITLE_STOCK;

	/**
	 * 行业板块的市场类型，打开板块页时传入
	 */
	int marketType = 0xa504;

	/**
	 * 排名请求的字段：名称、代码、最新价、涨幅、换手率等
	 */
	private byte[] fieldCodes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
	/**
	 * 板块请求的字段：板块名称、加权涨幅、领涨股代码与名称、领涨股涨幅
	 */
	private byte[] blockFields = new byte[] { 113, 112, 116, 108, 110, 119, 109, 111, 115, 114 };
	/**
	 * 领涨股行情的字段：最新价
	 */
	byte[] blockQuoteFields = new byte[] { 49 };

	List<String> titleList = new ArrayList<String>();
	Map<String, ResponseMessage> quoteDataMap = new HashMap<String, ResponseMessage>();

	int riseRankRequestId, fallRankRequestId, turnoverRankRequestId;
	int firstBlockRequestId, secondBlockRequestId;
	MarketSummaryReport firstBlockReport, secondBlockReport;
	List<Identifier> firstBlockCodes = new ArrayList<Identifier>();
	List<Identifier> secondBlockCodes = new ArrayList<Identifier>();
	List<Identifier> allBlockCodes = new ArrayList<Identifier>();
	boolean firstBlocksReady = false;
	boolean secondBlocksReady = false;

	/**
	 * 当天是否交易日，由 306 应答填入
	 */
	String isTradeDay = "";
	private Date serverDate;

	ZhiShuQutoView marketCodes;
	MainQuoteExpandList quoteList;
	ResponseHandler responseHandler = new QuoteMessageHandler(this);
	private Timer refreshTimer;
	private boolean initialized = false;

	public HuShenMainView(Context context) {
		super(context);
	}

	public HuShenMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds the index bar and the grouped list. Safe to call more than once; only the first call
	 * builds.
	 */
	public final void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		setOrientation(VERTICAL);
		Context context = getContext();
		marketCodes = new ZhiShuQutoView(context);
		ArrayList<Identifier> indexes = new ArrayList<Identifier>();
		indexes.add(new Identifier("1A0001", 0x1100));
		indexes.add(new Identifier("2A01", 0x1200));
		indexes.add(new Identifier("399006", 0x1200));
		marketCodes.setQuotes(indexes);
		addView(marketCodes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		quoteList = new MainQuoteExpandList(context);
		titleList.clear();
		titleList.add(TITLE_STOCK);
		titleList.add("涨幅榜");
		titleList.add("跌幅榜");
		titleList.add("换手率榜");
		quoteList.setTabNames(titleList);
		quoteList.setIndexFieldCodes(new byte[] { 0, 1, 2, 4, 12 });
		quoteList.setOnIndexClickListener(new HuShenItemClickListener(this));
		addView(quoteList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	/**
	 * 请求三个排行榜、两行板块和服务器时间
	 */
	public final void requestData() {
		riseRankRequestId = TradeRequests.sendResponsePacket(4865, (short) 0, (short) 10,
				10057, (byte) 1, fieldCodes, null, responseHandler);
		fallRankRequestId = TradeRequests.sendResponsePacket(4865, (short) 0, (short) 10,
				10057, (byte) 0, fieldCodes, null, responseHandler);
		turnoverRankRequestId = TradeRequests.sendResponsePacket(4865, (short) 0, (short) 10,
				10122, (byte) 1, fieldCodes, null, responseHandler);
		firstBlocksReady = false;
		secondBlocksReady = false;
		firstBlockRequestId = TradeRequests.sendMarketSummary(marketType, (short) 0, (short) 3,
				(byte) 1, blockFields, null, responseHandler);
		secondBlockRequestId = TradeRequests.sendMarketSummary(marketType, (short) 3, (short) 3,
				(byte) 1, blockFields, null, responseHandler);
		// The first index's server time; the reply (2306) asks whether today is a trading day.
		if (marketCodes != null && marketCodes.getCodes() != null && !marketCodes.getCodes().isEmpty()) {
			StockMinuteHistoryReport history = new StockMinuteHistoryReport();
			history.update(marketCodes.getCodes().get(0));
			com.wellebex.sdk.common.net.message.ResponseMessage msg = new KeyValueMessage();
			msg.setReport(history);
			ConnectionManager.sendOnMainChannel(msg, responseHandler);
		}
	}

	/**
	 * 刷新列表
	 */
	public final void refreshList() {
		quoteList.setQuoteMap(quoteDataMap);
		quoteList.refresh();
	}

	final void onFirstBlocksLoaded() {
		firstBlocksReady = true;
		quoteList.group1FirstRow = firstBlockReport;
		refreshList();
	}

	final void onSecondBlocksLoaded() {
		secondBlocksReady = true;
		quoteList.group1SecondRow = secondBlockReport;
		refreshList();
	}

	final void setServerDate(Date date) {
		this.serverDate = date;
	}

	@Override
	public final void startRefresh() {
		init();
		marketCodes.requestQuotes();
		refreshTimer = new Timer();
		int period = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
		// A missing or non-positive setting falls back to 5 s.
		if (period <= 0) {
			period = 5000;
		}
		refreshTimer.schedule(new HuShenRefreshTask(this), period, period);
		requestData();
	}

	@Override
	public final void stopRefresh() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
	}
}
