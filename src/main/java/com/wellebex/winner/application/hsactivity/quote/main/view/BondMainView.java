package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 债券主界面：五个债券市场各占一组，每组两行各三格。每格是一份市场汇总（5018）报文中的一条：第一行取前三条，
 * 第二行取第四到第六条。A group is drawn only once both of its rows have arrived (see
 * BondMessageHandler).
 */
public class BondMainView extends AbstractQuoteView {

	static final String BOND_MARKET_1 = "上证债券";
	static final String BOND_MARKET_2 = "深证债券";
	static final String BOND_MARKET_3 = "上证转债";
	static final String BOND_MARKET_4 = "深证转债";
	static final String BOND_MARKET_5 = "国债回购";
	/**
	 * 各组报文在 dataMap 中的键，与分组标题相同，列表按标题取报文
	 */
	static final String KZ_A = BOND_MARKET_1;
	static final String KZ_B = BOND_MARKET_2;
	static final String KZ_C = BOND_MARKET_3;
	static final String KZ_D = BOND_MARKET_4;
	static final String KZ_E = BOND_MARKET_5;

	int marketType1 = 0x1103;
	int marketType2 = 0x1203;
	int marketType3 = 0x1106;
	int marketType4 = 0x1206;
	int marketType5 = 0x1105;

	/**
	 * 汇总请求的字段：名称、涨幅、领涨券名称与代码、领涨券涨幅
	 */
	private byte[] fieldCodes = new byte[] { 113, 112, 116, 108, 110, 119, 109, 111, 115, 114 };

	List<String> marketNames = new ArrayList<String>();
	Map<String, ResponseMessage> dataMap = new HashMap<String, ResponseMessage>();
	MainQuoteExpandList listAdapter;
	boolean isRefreshPaused = false;

	int kzAFirstSerial, kzASecondSerial, kzBFirstSerial, kzBSecondSerial, kzCFirstSerial, kzCSecondSerial,
			kzDFirstSerial, kzDSecondSerial, kzEFirstSerial, kzESecondSerial;
	MarketSummaryReport kzAFirstReport, kzASecondReport, kzBFirstReport, kzBSecondReport, kzCFirstReport,
			kzCSecondReport, kzDFirstReport, kzDSecondReport, kzEFirstReport, kzESecondReport;
	boolean kzAFirstLoaded, kzASecondLoaded, kzBFirstLoaded, kzBSecondLoaded, kzCFirstLoaded, kzCSecondLoaded,
			kzDFirstLoaded, kzDSecondLoaded, kzEFirstLoaded, kzESecondLoaded;
	List<Identifier> kzAFirstCodes = new ArrayList<Identifier>(), kzASecondCodes = new ArrayList<Identifier>(),
			kzBFirstCodes = new ArrayList<Identifier>(), kzBSecondCodes = new ArrayList<Identifier>(),
			kzCFirstCodes = new ArrayList<Identifier>(), kzCSecondCodes = new ArrayList<Identifier>(),
			kzDFirstCodes = new ArrayList<Identifier>(), kzDSecondCodes = new ArrayList<Identifier>(),
			kzEFirstCodes = new ArrayList<Identifier>(), kzESecondCodes = new ArrayList<Identifier>();
	List<Identifier> kzACodes = new ArrayList<Identifier>(), kzBCodes = new ArrayList<Identifier>(),
			kzCCodes = new ArrayList<Identifier>(), kzDCodes = new ArrayList<Identifier>(),
			kzECodes = new ArrayList<Identifier>();

	private BondMessageHandler dataHandler = new BondMessageHandler(this);
	private Timer refreshTimer;

	public BondMainView(Context context) {
		super(context);
		initView(context);
	}

	public BondMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		marketNames.add(BOND_MARKET_1);
		marketNames.add(BOND_MARKET_2);
		marketNames.add(BOND_MARKET_3);
		marketNames.add(BOND_MARKET_4);
		marketNames.add(BOND_MARKET_5);
		listAdapter = new MainQuoteExpandList(context);
		listAdapter.setTabNames(marketNames);
		listAdapter.setOnIndexClickListener(new BondMarketItemClickListener(this));
		addView(listAdapter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 每个市场请求两份汇总：前三条和第四到第六条
	 */
	public final void requestData() {
		kzAFirstSerial = request(marketType1, 0);
		kzASecondSerial = request(marketType1, 3);
		kzBFirstSerial = request(marketType2, 0);
		kzBSecondSerial = request(marketType2, 3);
		kzCFirstSerial = request(marketType3, 0);
		kzCSecondSerial = request(marketType3, 3);
		kzDFirstSerial = request(marketType4, 0);
		kzDSecondSerial = request(marketType4, 3);
		kzEFirstSerial = request(marketType5, 0);
		kzESecondSerial = request(marketType5, 3);
	}

	private int request(int marketType, int start) {
		return TradeRequests.sendMarketSummary(marketType, (short) start, (short) 3, (byte) 1,
				fieldCodes, null, dataHandler);
	}

	/**
	 * 把最新报文交给列表并重画
	 */
	final void refreshView() {
		listAdapter.setQuoteMap(dataMap);
		listAdapter.refresh();
	}

	/**
	 * Redraws the list with the data it holds, after every group has been marked ready.
	 */
	final void updateListView() {
		listAdapter.refresh();
	}

	/**
	 * Lets the groups be drawn again as soon as their rows arrive.
	 */
	static void resumeRefresh(BondMainView view) {
		view.isRefreshPaused = false;
	}

	/**
	 * Clears every group's loaded flags, so each group waits for both of its rows again.
	 */
	static void resetLoadedFlags(BondMainView view) {
		view.kzAFirstLoaded = view.kzASecondLoaded = false;
		view.kzBFirstLoaded = view.kzBSecondLoaded = false;
		view.kzCFirstLoaded = view.kzCSecondLoaded = false;
		view.kzDFirstLoaded = view.kzDSecondLoaded = false;
		view.kzEFirstLoaded = view.kzESecondLoaded = false;
	}

	@Override
	public final void startRefresh() {
		isRefreshPaused = false;
		refreshTimer = new Timer();
		int period = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
		// A missing or non-positive setting falls back to 5 s.
		if (period <= 0) {
			period = 5000;
		}
		refreshTimer.schedule(new BondRefreshTask(this), period, period);
		requestData();
	}

	@Override
	public final void stopRefresh() {
		isRefreshPaused = true;
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
	}
}
