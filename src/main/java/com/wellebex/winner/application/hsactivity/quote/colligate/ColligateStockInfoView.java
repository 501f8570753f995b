/*
 * Shows a detail panel for one holding with three tabs: basic quote data, a "winners list" fetched
 * over HTTP, and related blocks requested through TradeRequests. Quote callbacks store the latest
 * values in fields and either set text directly or post tasks to handler. The field holding is set
 * by updateFutureQuote and read later by updateFundInfo, updateMarket and switchTab, so a future
 * quote must arrive before those run. initViews must run first: it inflates the tab pages, binds
 * their text views, builds the adapter and selects the basic-data tab.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.hqcol.data.HqColMessage;
import com.wellebex.hqcol.data.HqColRow;
import com.wellebex.hqcol.data.HqMsgTypes;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.storage.TokenStore;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ColligateStockInfoView extends LinearLayout implements
		ColligateDataCallback {
	TextView openPriceValue;
	TextView highestPriceValue;
	TextView preCloseValue;
	TextView lowestPriceValue;
	TextView volumeValue;
	TextView currentAmountValue;
	TextView turnoverValue;
	TextView turnoverRateValue;
	TextView volumeRateValue;
	TextView orderRateValue;
	TextView outerPlateValue;
	TextView traysValue;
	TextView purchasePrice;
	TextView accountableDay;
	TextView marketPeValue;
	TextView marketPbValue;
	TextView floatShares;
	TextView totalMarketValue;
	TextView totalShares;
	TextView floatMarketValue;
	TextView stockIncome;
	TextView stockNetValue;
	private TextView newPriceValue;
	private TextView referPriceValue;
	TextView netValueLabel;
	private TextView tradeValue;
	private TextView belongValue;
	private TextView matchValue;
	private TextView unmatchValue;
	private TextView transStatusValue;
	/**
	 * Static, so one cache is shared by every instance: market id to market name, built once from
	 * the "share_transfer_market" preference in updateMarket.
	 */
	private static SparseArray<String> marketNames;
	private TextView registNumber;
	private TextView faxingNumber;
	TextView aptAmount;
	TextView aptMoney;
	TextView realtimeAverageRatio;
	TextView preCloseAverageRatio;
	TextView weightAverageRatioUD;
	TextView recentUD;
	private TextView kuoWei;
	LinearLayout interestLayout;
	private LinearLayout tradeLayout;
	private LinearLayout brokerLayout;
	private LinearLayout detailLayout1;
	private LinearLayout detailLayout2;
	private LinearLayout layout20;
	LinearLayout layout22;
	LinearLayout layout21;
	LinearLayout stockParameter;
	LinearLayout bondParameter;
	BlockViewHolder blockViewHolder;
	private View basicDataView;
	View winnersListView;
	private View relationBlockView;
	View emptyView;
	private GridView detailTable;
	private LinearLayout titleLayout;
	private Button baseDataButton;
	private Button winnersListButton;
	Button relationBlockButton;
	/**
	 * Cancelled and purged at the start of every switchTab call, including the one initViews makes
	 * during construction; getTimer hands out this same instance.
	 */
	private Timer timer = new Timer();
	FrameLayout container;
	Holding holding;
	/**
	 * Keeps its default of 1000 until updateStock finds a SecurityInfoTable entry for the product,
	 * and keeps the last found level when a later lookup returns null.
	 */
	float indexLevel = 1000.0f;// 指数点位
	BlockListAdapter blockAdapter;
	WinnersListData winnersData;
	ExtendedResponseMessage extendedResponse;
	View closeWindowView;
	Map<Integer, BrokerRowHolder> brokerRows;
	float averagePrice = 0;// 均价
	private float lastPrice;// 当前价
	private float changeRate;// 涨跌幅
	float openPrice;// 开盘价
	float netValue;// 净值
	float spread;// 涨跌点
	float totalValue;// 总金额
	long tradeCount;// 成交的笔数
	float preClose;// 昨收
	String netValueText;// 净值GetText
	String turnoverText;
	float interestRate;// 利率
	/**
	 * Used to post UI tasks from callbacks, and passed to TradeRequests.sendBlockQuery as the
	 * target for block query replies.
	 */
	public Handler handler = new QuoteMessageHandler(this);
	DecimalFormat decimalFormat = StringUtils.createDecimalFormat();
	/**
	 * Passed unchanged as the parameter bytes of every related-block query in switchTab.
	 */
	private byte[] blockQueryParams = { 'q', 'p', 't', 'l', 'n' };
	byte[] extraBytes = { '$', '#', ')', '(', '&' };

	public ColligateStockInfoView(Context context) {
		super(context);
		initViews();
	}

	public ColligateStockInfoView(Context context, AttributeSet attr) {
		super(context, attr);
		initViews();
	}

	/**
	 * Only the first row is read. typeCode3 and typeCode4 are turned into strings by concatenation
	 * and then formatted to 2 decimals. typeCode5 and typeCode6 go through the money formatter. An
	 * empty row list resets all four fields to "--".
	 */
	public final void updateHqInfo(HqColMessage msg) {
		if (msg.getRows().size() > 0) {
			HqColRow row = msg.getRows().get(0);
			aptAmount.setText(StringUtils.formatFixed(
					(row.getValue(HqMsgTypes.typeCode3) + ""), 2));
			aptMoney.setText(StringUtils.formatFixed((row
					.getValue(HqMsgTypes.typeCode4) + ""), 2));
			faxingNumber.setText(ColligateAmountFormatter
					.formatMoneyDouble(row.getValue(HqMsgTypes.typeCode6)));
			registNumber.setText(ColligateAmountFormatter
					.formatMoneyDouble(row.getValue(HqMsgTypes.typeCode5)));
		} else {
			aptAmount.setText("--");
			aptMoney.setText("--");
			faxingNumber.setText("--");
			registNumber.setText("--");
		}
	}

	/**
	 * The cast and lookup run against the detached winners page, so this only works after
	 * initViews has inflated winnersListView.
	 */
	private TextView findWinnersView(int id) {
		return (TextView) winnersListView.findViewById(id);
	}

	/**
	 * Looks up ids in the detached basic-data page rather than in this layout, so ids of the
	 * top-level layout are not found here.
	 */
	private TextView findBasicView(int id) {
		return (TextView) basicDataView.findViewById(id);
	}

	/**
	 * The ids come from the field holding, so it must be set before this call. The first text view
	 * gets the market name and the second gets holding.getMarket(), with null or "" shown as "--".
	 */
	private void updateMarket(TextView marketNameTV, TextView marketCodeTV) {
		int marketId = holding.getProduct().getId();
		String marketcode = holding.getMarket();
		marketCodeTV.setText((marketcode == null || marketcode.equals("")) ? "--"
				: marketcode);
		// The cache is filled only while it is null or empty. When the preference is empty the
		// method returns without caching, so the next call reads the preference again.
		if (marketNames == null || marketNames.size() <= 0) {
			String marketNamesConfig = WinnerApplication2.getInstance()
					.getPreferences().getString("share_transfer_market");
			if (TextUtils.isEmpty(marketNamesConfig)) {
				marketNameTV.setText("--");
				return;
			}
			marketNames = new SparseArray<String>(5);
			// The config is comma-separated "name-id" pairs; for example "A-1,B-2" maps id 1 to
			// "A" and id 2 to "B".
			String[] paramsArray = marketNamesConfig.split(",");
			for (String params : paramsArray) {
				String[] arr = params.split("-");
				// An id that does not parse becomes -1, so every such entry shares key -1 and the
				// last one wins.
				int id = NumberParser.parseIntOr(arr[1], -1);
				marketNames.put(id, arr[0]);
			}
		}
		// An id missing from the cache gives null, which isEmpty treats as empty, so the name
		// shows "--".
		marketNameTV.setText(TextUtils.isEmpty(marketNames.get(marketId)) ? "--"
				: marketNames.get(marketId));
	}

	/**
	 * Stores holding first, because updateMarket just below and later updateFundInfo and switchTab
	 * read the field. For bond, index and option types, the tab buttons are replaced by the single
	 * base-data button. Bonds also lose the related-block frame.
	 */
	@Override
	public final void updateFutureQuote(Holding holding, StockQuote cmd) {
		this.holding = holding;
		if (StringUtils.isBond(holding.getProductType())) {
			tradeLayout.setVisibility(View.VISIBLE);
			updateMarket(tradeValue, belongValue);
		} else {
			tradeLayout.setVisibility(View.GONE);
		}
		if (StringUtils.isBond(holding.getProductType())
				|| StringUtils.isIndex(holding.getProductType())
				|| StringUtils.isOption(holding.getProductType())) {
			findViewById(R.id.BT_base_data_only).setVisibility(View.VISIBLE);
			baseDataButton.setVisibility(View.INVISIBLE);
			winnersListButton.setVisibility(View.GONE);
			relationBlockButton.setVisibility(View.GONE);
		}
		if (StringUtils.isBond(holding.getProductType())) {
			relationBlockButton.setVisibility(View.GONE);
			findViewById(R.id.BT_relation_block_fl).setVisibility(View.GONE);
		}
		averagePrice = cmd.getAveragePrice();// 均价
		lastPrice = cmd.getLastPrice();// 当前价
		changeRate = cmd.getChangeRate(); // 涨跌幅
		openPrice = cmd.getOpenPrice(); // 开盘价
		netValue = cmd.getNetValue();// 净值
		// The spread is scaled by 10000. totalValue uses the bid price when the product kind is 2
		// and the raw total amount otherwise, also times 10000; for example, a raw amount of 1.5
		// gives 15000.
		spread = cmd.getSpread() * 10000;// 涨跌价
		totalValue = (holding.getProduct().getKind() == 2 ? cmd
				.getBidPrice() : cmd.getTotalAmountRaw()) * 10000;// 总金额
		// For this sub-kind the spread is scaled by another 100 and also becomes totalValue; for
		// example, a spread of 0.02 gives 200, then 20000, and totalValue is 20000.
		if (holding.getProduct().getSubKind() == 8192)
		{
			spread *= 100f;
			totalValue = spread;
		}
		tradeCount = cmd.getTradeCount();
		preClose = cmd.getPreClose() /* 昨收 */;
		netValueText = cmd.formatNetValue();// 净值GetText
		turnoverText = cmd.formatTurnover();
		// Posted only after every price field above has been assigned from this quote.
		handler.post(new PriceLabelUpdateTask(this, holding));
		// The layout20 row is shown only for stock types during trade time. It shows the quote's
		// code, or "--" when the code is null or a placeholder.
		if (StringUtils2.isStockType(holding.getProduct())
				&& StringUtils.isTradeTime()) {
			layout20.setVisibility(View.VISIBLE);
			kuoWei.setText(cmd.getCode() != null
					&& !StringUtils2.isPlaceholder(cmd.getCode()) ? cmd
					.getCode() : "--");
		} else {
			layout20.setVisibility(View.GONE);
		}
	}

	@Override
	public final void updateQuote(Holding holding,
			QuoteStatistics quoteStatistics) {
		// Does no work on the calling thread; all display work happens in the posted task.
		handler.post(new StockDataRefreshTask(this, quoteStatistics, holding));
	}

	@Override
	public final void clearData() {
		// Only these ten views are reset to the no-data string; every other label keeps its
		// previous text.
		String noDataStr = getResources().getString(R.string.no_data);
		orderRateValue.setText(noDataStr);
		currentAmountValue.setText(noDataStr);
		highestPriceValue.setText(noDataStr);
		traysValue.setText(noDataStr);
		totalShares.setText(noDataStr);
		volumeRateValue.setText(noDataStr);
		lowestPriceValue.setText(noDataStr);
		outerPlateValue.setText(noDataStr);
		floatShares.setText(noDataStr);
		stockNetValue.setText(noDataStr);
	}

	@Override
	public final void updateFundInfo(String newPrice, String referPrice,
			String match, String unmatch, String transStatus) {
		// Depends on holding having been stored by updateFutureQuote; updateStock does not assign
		// the field. Until then, fund info is ignored.
		if (holding == null)
			return;
		if (StringUtils.isBond(holding.getProductType())) {
			newPriceValue.setText(newPrice);
			referPriceValue.setText(referPrice);
			matchValue.setText(match);
			unmatchValue.setText(unmatch);
			transStatusValue.setText(transStatus);

			// Types 7176 and 7169 show both detail rows; other bond types show only the first.
			if (holding.getProductType() == 7176
					|| holding.getProductType() == 7169) {
				detailLayout1.setVisibility(View.VISIBLE);
				detailLayout2.setVisibility(View.VISIBLE);
			} else {
				detailLayout1.setVisibility(View.VISIBLE);
				detailLayout2.setVisibility(View.GONE);
			}

			// The broker row is hidden for type 7169 and for product names starting with "40" or
			// "42", and shown for all other bonds.
			if (holding.getProductType() == 7169) {
				brokerLayout.setVisibility(View.GONE);
			} else if (holding.getProductName().startsWith("40")
					|| holding.getProductName().startsWith("42"))
			{
				brokerLayout.setVisibility(View.GONE);
			} else {
				brokerLayout.setVisibility(View.VISIBLE);
			}

		} else {
			detailLayout1.setVisibility(View.GONE);
			detailLayout2.setVisibility(View.GONE);
			brokerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The parameter shadows the field. The null check and the branches below use the parameter,
	 * but updateMarket takes its ids from the field set in updateFutureQuote.
	 */
	@Override
	public final void updateStock(Holding holding) {
		if (holding == null) {
			return;
		}
		if (StringUtils.isBond(holding.getProductType()))
		{
			tradeLayout.setVisibility(View.VISIBLE);
			updateMarket(tradeValue, belongValue);
		}
		// 非债券不显示该部分
		else {
			tradeLayout.setVisibility(View.GONE);
		}
		// Both the index level lookup and the label change are skipped when the product is null.
		if (holding.getProduct() != null) {
			IndexItem indexItem = SecurityInfoTable.getInstance().getInfo(
					holding.getProduct().getId());
			if (indexItem != null) {
				indexLevel = indexItem.level;
			}

			// Fund is checked before bond, so a type matching both gets the fund label.
			if (StringUtils.isFund(holding.getProductType())) {
				netValueLabel.setText(R.string.fund_nav_short_label);
			} else if (StringUtils.isBond(holding.getProductType())) {
				netValueLabel.setText(R.string.bund_lixi_label);
			} else {
				netValueLabel.setText(R.string.stock_jing_zhi_label);
			}
		}
		// For stock types, layout20 and layout21 are shown, plus layout22 for index types. Other
		// types hide all three. updateFutureQuote can hide layout20 again outside trade time.
		if (StringUtils2.isStockType(holding.getProduct())) {
			layout20.setVisibility(View.VISIBLE);
			layout21.setVisibility(View.VISIBLE);
			if (StringUtils2.isIndexType(holding.getProduct())) {
				layout22.setVisibility(View.VISIBLE);
			} else {
				layout22.setVisibility(View.GONE);
			}
		} else {
			layout20.setVisibility(View.GONE);
			layout21.setVisibility(View.GONE);
			layout22.setVisibility(View.GONE);
		}
	}

	/**
	 * The timer is cancelled before the already-selected check, so re-clicking the current tab
	 * still cancels it. Each branch marks its own button selected and the other two unselected
	 * before swapping the content of container.
	 */
	void switchTab(View v) {
		timer.cancel();
		timer.purge();
		switch (v.getId()) {
		case R.id.BT_base_data:
			if (baseDataButton.isSelected()) {
				return;
			}
			baseDataButton.setSelected(true);
			relationBlockButton.setSelected(false);
			winnersListButton.setSelected(false);
			titleLayout.setBackgroundColor(getResources().getColor(
					R.color._ffffff));
			container.removeAllViews();
			container.addView(basicDataView);
			break;
		case R.id.BT_winners_list:
			if (winnersListButton.isSelected()) {
				return;
			}
			winnersListButton.setSelected(true);
			titleLayout.setBackgroundColor(getResources().getColor(
					R.color._ffffff));
			baseDataButton.setSelected(false);
			relationBlockButton.setSelected(false);
			container.removeAllViews();
			// Winners data is fetched only once; after a successful parse, winnersData is cached
			// and later visits reuse it. While a request is pending, container stays empty because
			// it was cleared above.
			if (winnersData == null) {
				TokenStore tokenStore = WinnerApplication2.getInstance()
						.getServiceManager().getTokenStore();
				String token = tokenStore.getValue("cloud_server_token", null);
				Map<String, String> params = new HashMap<String, String>();
				// Without a cloud token, no request is sent: the token store is asked to refresh
				// and the empty state is requested.
				if (!TextUtils.isEmpty(token)) {
					params.put("access_token", token);
					params.put("secu_code",
							StringUtils.getSecuCode(holding));
					String url = WinnerApplication2.getInstance()
							.getPreferences()
							.getString("cloud_server_url");
					// A blank preference falls back to the built-in host; otherwise the fixed path
					// is appended to the configured base URL.
					if (StringUtils.isBlank(url))
						url = "https://api.quotes.example/info/v3/stock_hero_info";
					else
						url = url + "/info/v3/stock_hero_info";
					HttpUtils.getWithParams(url, params,
							new StockHttpCallback(this));
				} else {
					tokenStore.refresh();
					showWinnersEmpty();
				}
			} else {
				// Cached data with no entries takes the empty path, and container stays cleared.
				if (winnersData.data == null || winnersData.data.size() == 0) {
					showWinnersEmpty();
					return;
				}
				container.addView(winnersListView);
			}
			break;
		case R.id.BT_relation_block:
			if (relationBlockButton.isSelected()) {
				return;
			}
			relationBlockButton.setSelected(true);
			titleLayout.setBackgroundColor(getResources().getColor(
					R.color._ffffff));
			baseDataButton.setSelected(false);
			winnersListButton.setSelected(false);
			// Row holders from an earlier visit are dropped before the new query, so replies start
			// from an empty map.
			if (brokerRows == null) {
				brokerRows = new HashMap<Integer, BrokerRowHolder>();
			}
			brokerRows.clear();
			// The query replies go to handler. The related-block page is added straight away,
			// before any reply arrives.
			TradeRequests.sendBlockQuery((short) 0, (short) 5, -1, (byte) 0,
					blockQueryParams, holding.getProduct(), handler);
			container.removeAllViews();
			container.addView(relationBlockView);
			break;
		}
	}

	/**
	 * Parses the response with Gson. A non-zero error_no or any exception shows the empty state. A
	 * null message makes Gson return null, and the resulting NullPointerException is caught the
	 * same way. Only a successful parse replaces winnersData.
	 */
	public final void updateWinnersList(String message) {
		try {
			WinnersListData data = new com.google.gson.Gson().fromJson(message,
					WinnersListData.class);
			if (data.error_no != 0) {
				showWinnersEmpty();
				return;
			}
			this.winnersData = data;
			handler.post(new AddContentViewTask(this));
		} catch (Exception e) {
			showWinnersEmpty();
		}
	}

	final void showWinnersEmpty() {
		// Acts only while the winners tab is still selected, so a late failure does not replace
		// the content of another tab.
		if (winnersListButton.isSelected())
			handler.post(new ShowMainViewTask(this));
	}

	public final Timer getTimer() {
		return timer;
	}

	public final void updateRequestPacket(Holding holding,
			RequestPacket request) {
		// Like updateQuote, only posts a task; nothing is touched on the calling thread.
		handler.post(new ZhankuanRefreshTask(this, request, holding));
	}

	/**
	 * The main layout is inflated into this view, and the three tab pages are inflated detached
	 * (null root) so switchTab can swap them into container. All finds below must follow these
	 * inflations.
	 */
	private void initViews() {
		final Context context = getContext();
		inflate(context, R.layout.quote_colligate_stockinfo_view, this);
		basicDataView = inflate(context, R.layout.quote_more_basic_data_view,
				null);
		winnersListView = inflate(context,
				R.layout.quote_more_winners_list_view, null);
		relationBlockView = inflate(context,
				R.layout.quote_more_relation_block_view, null);
		detailTable = (GridView) relationBlockView
				.findViewById(R.id.colligatestock_detail_table);
		emptyView = inflate(getContext(), R.layout.quote_more_empty, null);
		baseDataButton = (Button) findViewById(R.id.BT_base_data);
		winnersListButton = (Button) findViewById(R.id.BT_winners_list);
		relationBlockButton = (Button) findViewById(R.id.BT_relation_block);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		container = (FrameLayout) findViewById(R.id.fl_more_content);
		closeWindowView = findViewById(R.id.close_detail_window);
		openPriceValue = findBasicView(R.id.TV_open_price_value);
		highestPriceValue = findBasicView(R.id.TV_highest_price_value);
		preCloseValue = findBasicView(R.id.TV_pre_close_value);
		lowestPriceValue = findBasicView(R.id.TV_lowest_price_value);
		volumeValue = findBasicView(R.id.TV_cheng_jiao_liang_value);
		currentAmountValue = findBasicView(R.id.TV_current_amount_value);
		turnoverValue = findBasicView(R.id.TV_cheng_jiao_e_value);
		turnoverRateValue = findBasicView(R.id.TV_huan_shou_label_value);
		volumeRateValue = findBasicView(R.id.TV_volume_rate_value);
		orderRateValue = findBasicView(R.id.TV_order_rate_value);
		outerPlateValue = findBasicView(R.id.TV_outerplate_value);
		traysValue = findBasicView(R.id.TV_trays_value);
		purchasePrice = findBasicView(R.id.TV_purchasePrice_value);
		accountableDay = findBasicView(R.id.TV_accountableDay_value);
		interestLayout = (LinearLayout) basicDataView
				.findViewById(R.id.ll_11);
		aptAmount = (TextView) basicDataView.findViewById(R.id.apt_amount);
		aptMoney = (TextView) basicDataView.findViewById(R.id.apt_money);
		kuoWei = (TextView) basicDataView.findViewById(R.id.TV_kuowei);
		faxingNumber = (TextView) basicDataView
				.findViewById(R.id.faxing_number);
		registNumber = (TextView) basicDataView.findViewById(R.id.regist_number);
		layout20 = (LinearLayout) basicDataView.findViewById(R.id.ll_20);
		layout21 = (LinearLayout) basicDataView.findViewById(R.id.ll_21);
		layout22 = (LinearLayout) basicDataView.findViewById(R.id.ll_22);
		stockParameter = (LinearLayout) basicDataView
				.findViewById(R.id.stock_parameter);
		bondParameter = (LinearLayout) basicDataView
				.findViewById(R.id.bond_parameter);
		realtimeAverageRatio = findBasicView(R.id.TV_realtime_average_ratio_value);
		preCloseAverageRatio = findBasicView(R.id.TV_preclose_average_ratio_value);
		weightAverageRatioUD = findBasicView(R.id.TV_weight_average_ratioUD_value);
		recentUD = findBasicView(R.id.TV_recentUD_value);
		marketPeValue = findBasicView(R.id.TV_market_pe_ratio_value);
		marketPbValue = findBasicView(R.id.TV_market_pb_ratio_value);
		floatShares = findBasicView(R.id.TV_liu_tong_value);
		totalMarketValue = findBasicView(R.id.TV_zong_shi_zhi_value);
		totalShares = findBasicView(R.id.TV_zong_gu_ben_value);
		floatMarketValue = findBasicView(R.id.TV_liu_tong_shi_zhi_value);
		stockIncome = findBasicView(R.id.TV_stock_shou_yi_value);
		stockNetValue = findBasicView(R.id.TV_stock_jing_zhi_value);
		netValueLabel = findBasicView(R.id.TV_stock_jing_zhi_label);

		// winner
		if (WinnerApplication2.getInstance().getPreferences()
				.getString("is_show_winners_list")
				.equals("true")) {
			blockViewHolder = new BlockViewHolder(this);
			blockViewHolder.blockName = findWinnersView(R.id.TV_net_balance);
			blockViewHolder.blockPercent = findWinnersView(R.id.TV_net_rate);
			blockViewHolder.leadStockName = findWinnersView(R.id.TV_trading_date);
			blockViewHolder.leadStockValue = findWinnersView(R.id.TV_name);
			// Indexes 0 to 4 are filled on both sides, so riseItems and fallItems must each hold
			// at least five elements with their item objects already created.
			blockViewHolder.riseItems[0].rate = findWinnersView(R.id.TV_buy_rate1);
			blockViewHolder.riseItems[1].rate = findWinnersView(R.id.TV_buy_rate2);
			blockViewHolder.riseItems[2].rate = findWinnersView(R.id.TV_buy_rate3);
			blockViewHolder.riseItems[3].rate = findWinnersView(R.id.TV_buy_rate4);
			blockViewHolder.riseItems[4].rate = findWinnersView(R.id.TV_buy_rate5);
			blockViewHolder.riseItems[0].balance = findWinnersView(R.id.TV_buy_balance1);
			blockViewHolder.riseItems[1].balance = findWinnersView(R.id.TV_buy_balance2);
			blockViewHolder.riseItems[2].balance = findWinnersView(R.id.TV_buy_balance3);
			blockViewHolder.riseItems[3].balance = findWinnersView(R.id.TV_buy_balance4);
			blockViewHolder.riseItems[4].balance = findWinnersView(R.id.TV_buy_balance5);
			blockViewHolder.riseItems[0].departmentName = findWinnersView(R.id.TV_buy_department_name1);
			blockViewHolder.riseItems[1].departmentName = findWinnersView(R.id.TV_buy_department_name2);
			blockViewHolder.riseItems[2].departmentName = findWinnersView(R.id.TV_buy_department_name3);
			blockViewHolder.riseItems[3].departmentName = findWinnersView(R.id.TV_buy_department_name4);
			blockViewHolder.riseItems[4].departmentName = findWinnersView(R.id.TV_buy_department_name5);

			blockViewHolder.fallItems[0].rate = findWinnersView(R.id.TV_sale_rate1);
			blockViewHolder.fallItems[1].rate = findWinnersView(R.id.TV_sale_rate2);
			blockViewHolder.fallItems[2].rate = findWinnersView(R.id.TV_sale_rate3);
			blockViewHolder.fallItems[3].rate = findWinnersView(R.id.TV_sale_rate4);
			blockViewHolder.fallItems[4].rate = findWinnersView(R.id.TV_sale_rate5);
			blockViewHolder.fallItems[0].balance = findWinnersView(R.id.TV_sale_balance1);
			blockViewHolder.fallItems[1].balance = findWinnersView(R.id.TV_sale_balance2);
			blockViewHolder.fallItems[2].balance = findWinnersView(R.id.TV_sale_balance3);
			blockViewHolder.fallItems[3].balance = findWinnersView(R.id.TV_sale_balance4);
			blockViewHolder.fallItems[4].balance = findWinnersView(R.id.TV_sale_balance5);
			blockViewHolder.fallItems[0].departmentName = findWinnersView(R.id.TV_sale_department_name1);
			blockViewHolder.fallItems[1].departmentName = findWinnersView(R.id.TV_sale_department_name2);
			blockViewHolder.fallItems[2].departmentName = findWinnersView(R.id.TV_sale_department_name3);
			blockViewHolder.fallItems[3].departmentName = findWinnersView(R.id.TV_sale_department_name4);
			blockViewHolder.fallItems[4].departmentName = findWinnersView(R.id.TV_sale_department_name5);
		} else {
			findViewById(R.id.fl_winners_list).setVisibility(View.GONE);
		}

		// 债券数据
		tradeValue = (TextView) basicDataView.findViewById(R.id.TV_trade_value);
		belongValue = (TextView) basicDataView
				.findViewById(R.id.TV_belong_value);
		newPriceValue = (TextView) basicDataView
				.findViewById(R.id.TV_newprice_value);
		referPriceValue = (TextView) basicDataView
				.findViewById(R.id.TV_referprice_value);
		matchValue = (TextView) basicDataView.findViewById(R.id.TV_match_value);
		unmatchValue = (TextView) basicDataView
				.findViewById(R.id.TV_unmatch_value);
		transStatusValue = (TextView) basicDataView
				.findViewById(R.id.trans_status_tv);
		tradeLayout = (LinearLayout) basicDataView.findViewById(R.id.ll_16);
		detailLayout1 = (LinearLayout) basicDataView.findViewById(R.id.ll_17);
		detailLayout2 = (LinearLayout) basicDataView.findViewById(R.id.ll_18);
		brokerLayout = (LinearLayout) basicDataView.findViewById(R.id.ll_19);

		// The adapter and every view field are bound before switchTab runs, because the base-data
		// branch uses container, basicDataView and the three buttons.
		blockAdapter = new BlockListAdapter(this);
		detailTable.setAdapter(blockAdapter);
		// Selects the basic-data tab before any click listener is attached, so no listener fires
		// for this first selection.
		switchTab(baseDataButton);
		final ViewClickListener viewClickListener = new ViewClickListener(this);
		baseDataButton.setOnClickListener(viewClickListener);
		winnersListButton.setOnClickListener(viewClickListener);
		relationBlockButton.setOnClickListener(viewClickListener);
		detailTable
				.setOnItemClickListener(new ColligateStockInfoItemClickListener(
						this));
		winnersListView.findViewById(R.id.TV_winners_list_more)
				.setOnClickListener(new DetailClickListener(this));
	}

	/**
	 * 没有板块数据时清空板块列表：the block rows and their holders are dropped and the list shows
	 * no rows.
	 */
	final void clearBlockData() {
		// The stored response and the row holders are cleared before the refresh task is posted,
		// so the task runs against empty block state.
		extendedResponse = null;
		if (brokerRows != null) {
			brokerRows.clear();
		}
		handler.post(new RelationBlockRefreshTask(this));
	}

	static void refreshRelationBlock(ColligateStockInfoView view) {
		// Skips the refresh when another tab is showing; the data is re-requested when the
		// related-block tab is selected again.
		if (view.relationBlockButton.isSelected()) {
			view.handler.post(new RelationBlockRefreshTask(view));
		}
	}

	static void updatePurchasePrice(ColligateStockInfoView view,
			Holding holding) {
		// Precondition: a non-empty code has at least three characters, ending in digits. Example:
		// code "204007" gives days 7, which is in range.
		String code = holding.getStockCode();
		if (!TextUtils.isEmpty(code)) {
			// 代码末三位在1~14之间时显示购回价
			int days = Integer.valueOf(code.substring(code.length() - 3,
					code.length()));
			// Days of 0 or above 14 hide the interest row, just as an empty code does.
			if (days <= 14 && days > 0) {
				float newPrice = holding.getEffectivePrice();
				// The effective price is used when positive; otherwise the buy price is used.
				float rate = newPrice <= 0.0f ? holding.getBuyPrice()
						: newPrice;
				view.interestLayout.setVisibility(View.VISIBLE);
				// Example: interestRate 3.65 and a price of 10 give 3.65 * 10 / 365 + 100 = 100.1,
				// shown as "100.100".
				float price = view.interestRate * rate / 365.0f + 100.0f;
				view.purchasePrice.setText(String.format("%.3f",
						Float.valueOf(price)));
				return;
			}
		}
		view.interestLayout.setVisibility(View.GONE);
	}

	static void showWinnersList(ColligateStockInfoView view) {
		// Only the first entry of the list is shown. The method requires winnersData and
		// blockViewHolder to be non-null.
		if (view.winnersData.data != null && view.winnersData.data.size() != 0) {
			List<WinnersListData.ContentData> data = view.winnersData.data;
			WinnersListData.ContentData first = data.get(0);
			// Rounds to units of 10000 by adding 0.5 away from zero and truncating, e.g. 1234567
			// gives 123.4567 + 0.5, then 123. In the sell branch the figure is negated, so the
			// label, not the sign, tells buy from sell.
			int netBalance = (int) (first.net_balance / 10000.0 + (first.net_balance < 0 ? -0.5 : 0.5));
			// A zero balance takes the sell branch: netBalance is (int)(0 + 0.5) = 0, negated to
			// 0, and the sell label is shown.
			if (first.net_balance > 0.0) {
				view.blockViewHolder.blockName.setTextColor(-898729);
				view.blockViewHolder.blockPercent.setTextColor(-898729);
				view.blockViewHolder.leadStockValue.setText("\u51c0\u4e70\u5165");
			} else {
				view.blockViewHolder.blockName.setTextColor(-16275622);
				view.blockViewHolder.blockPercent.setTextColor(-16275622);
				// The sell label already carries the direction, so a leading minus is stripped
				// from the rate; the stripped value is also written back into the cached entry.
				if (first.net_rate.startsWith("-")) {
					first.net_rate = first.net_rate.substring(1);
				}
				view.blockViewHolder.leadStockValue.setText("\u51c0\u5356\u51fa");
				netBalance = -netBalance;
			}
			view.blockViewHolder.blockPercent.setText(first.net_rate);
			view.blockViewHolder.blockName.setText(String.valueOf(netBalance));
			view.blockViewHolder.leadStockName.setText(first.trading_date);
			// Each list fills rows from index 0. Rows past the list's size keep their previous
			// text and colour.
			for (int i = 0; i < first.buys.size(); i++) {
				view.blockViewHolder.riseItems[i].rate.setText(first.buys.get(i).buy_rate);
				view.blockViewHolder.riseItems[i].rate.setTextColor(-898729);
			}
			for (int i = 0; i < first.buys.size(); i++) {
				// The balance is rounded to units of 10000 with two decimals. Example: 1234567 /
				// 100 + 0.5 = 12346.17, truncated to 12346, then / 100.0 gives "123.46".
				String balance = ""
						+ (long) (first.buys.get(i).buy_balance / 100.0 + 0.5)
						/ 100.0;
				view.blockViewHolder.riseItems[i].balance.setText(balance);
				view.blockViewHolder.riseItems[i].balance.setTextColor(-898729);
			}
			for (int i = 0; i < first.buys.size(); i++) {
				view.blockViewHolder.riseItems[i].departmentName
						.setText(first.buys.get(i).sales_department_name);
			}
			// Sell rows mirror the buy rows, using the sell colour and the same rounding of
			// balances.
			for (int i = 0; i < first.sales.size(); i++) {
				view.blockViewHolder.fallItems[i].rate.setText(first.sales.get(i).sale_rate);
				view.blockViewHolder.fallItems[i].rate.setTextColor(-16275622);
			}
			for (int i = 0; i < first.sales.size(); i++) {
				String balance = ""
						+ (long) (first.sales.get(i).sale_balance / 100.0 + 0.5)
						/ 100.0;
				view.blockViewHolder.fallItems[i].balance.setText(balance);
				view.blockViewHolder.fallItems[i].balance.setTextColor(-16275622);
			}
			for (int i = 0; i < first.sales.size(); i++) {
				view.blockViewHolder.fallItems[i].departmentName
						.setText(first.sales.get(i).sales_department_name);
			}
		} else {
			// Entries missing or empty: show the empty state, which only acts while the winners
			// tab is selected.
			view.showWinnersEmpty();
		}
	}

}
