/*
 * Shows DDE data for one stock: a header quote, flow totals, four flow rows with bars, a pie chart
 * and DDX values. Once the window is attached, requestData2 sends the requests. DdxMessageHandler
 * parses the replies and posts FlowDataUpdater or TodayDataUpdater, or reaches StockInfoUpdater
 * through updateTitle, to fill the views. Those classes read and write this activity's
 * package-private fields directly, so the field names and the unitDivisor chosen in
 * onWellebexCreate are shared state. Left and right switching opens the same screen for the
 * neighbouring entry of stockList.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.DdxQuery;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDDEActivity extends AbstractStockActivity {

	private TextView summaryInTitle;

	private TextView summaryOutTitle;

	private TextView summaryNetTitle;

	private TextView ddxUnitText;

	TextView summaryInText;

	TextView summaryOutText;

	TextView summaryNetText;

	TextView superInText;

	TextView superOutText;

	TextView superNetText;

	TextView largeInText;

	TextView largeOutText;

	TextView largeNetText;

	TextView middleInText;

	TextView middleOutText;

	TextView middleNetText;

	TextView smallInText;

	TextView smallOutText;

	TextView smallNetText;

	private TableLayout ddxTable;

	TextView ddxTodayText;

	TextView ddxThreeText;

	TextView ddxTenText;

	InFlowView superNetInflowView;

	InFlowView largeNetInflowView;

	InFlowView middleNetInflowView;

	InFlowView smallNetInflowView;

	PieChartView pieChart;

	/**
	 * Section ids read from the flow data, in the order FlowDataUpdater walks them;
	 * FlowDataUpdater handles only ids 2 to 5.
	 */
	int[] ddxPeriods = { 2, 3, 4, 5 };

	/**
	 * Set after the first request in onAttachedToWindow, so onResume sends requests only once that
	 * first request has been made.
	 */
	private boolean dataRequested;

	/**
	 * Request field bytes for the header quote. ColligateHeadView rebuilds them in each onResume,
	 * and requestData2 copies them into the StockQuote request.
	 */
	private ArrayList<Byte> stockFlags;

	/**
	 * Read by setValueText. Stays 1 until onWellebexCreate picks the unit.
	 */
	private int unitDivisor = 1;
	//页面标题左边控件
	ImageButton leftButton2 ;
	//页面标题右边控件
	ImageButton rightButton2 ;
	//可切换的股票列表
	List<Holding> stockList ;
	ColligateHeadView colligateHeadView;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_stock_dde_activity);
		colligateHeadView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		pieChart = (PieChartView) findViewById(R.id.piechart);

		summaryInTitle = (TextView) findViewById(R.id.summary_in_title);
		summaryOutTitle = (TextView) findViewById(R.id.summary_out_title);
		summaryNetTitle = (TextView) findViewById(R.id.summary_net_title);

		ddxUnitText = (TextView) findViewById(R.id.ddx_unit);

		summaryInText = (TextView) findViewById(R.id.summary_in);
		summaryOutText = (TextView) findViewById(R.id.summary_out);
		summaryNetText = (TextView) findViewById(R.id.summary_net);

		superInText = (TextView) findViewById(R.id.super_in);
		superOutText = (TextView) findViewById(R.id.super_out);
		superNetText = (TextView) findViewById(R.id.super_net);

		largeInText = (TextView) findViewById(R.id.large_in);
		largeOutText = (TextView) findViewById(R.id.large_out);
		largeNetText = (TextView) findViewById(R.id.large_net);

		middleInText = (TextView) findViewById(R.id.middle_in);
		middleOutText = (TextView) findViewById(R.id.middle_out);
		middleNetText = (TextView) findViewById(R.id.middle_net);

		smallInText = (TextView) findViewById(R.id.small_in);
		smallOutText = (TextView) findViewById(R.id.small_out);
		smallNetText = (TextView) findViewById(R.id.small_net);

		superNetInflowView = (InFlowView) findViewById(R.id.super_net_inflow);
		largeNetInflowView = (InFlowView) findViewById(R.id.large_net_inflow);
		middleNetInflowView = (InFlowView) findViewById(R.id.middle_net_inflow);
		smallNetInflowView = (InFlowView) findViewById(R.id.small_net_inflow);

		ddxTable = (TableLayout) findViewById(R.id.ddx_table);

		ddxTodayText = (TextView) findViewById(R.id.ddx_today);
		ddxThreeText = (TextView) findViewById(R.id.ddx_three);
		ddxTenText = (TextView) findViewById(R.id.ddx_ten);
		
		// The DDX table is shown only when the file manager reports the "1-23" flag as not
		// enabled.
		if (!WinnerApplication2.getInstance().getFileManager()
				.isEnabled("1-23")) {
			ddxTable.setVisibility(View.VISIBLE);
		} else {
			ddxTable.setVisibility(View.GONE);
		}

		initGestureDetector();
		String namein = getResources().getString(R.string.dde_summary_in);
		String nameout = getResources().getString(R.string.dde_summary_out);
		String namenet = getResources().getString(R.string.dde_summary_net);

		String unitName;
		int unitDivisor;
		// Subtype 0 uses the yi unit with divisor 100000000; any other subtype uses wan with
		// 10000. The local is copied to the field so that setValueText and the titles use the same
		// unit.
		if (stock.getProduct().getSubtype() == 0) {
			unitName = getResources().getString(R.string.dde_unit_yi);
			unitDivisor = 100000000;
		} else {
			unitName = getResources().getString(R.string.dde_unit_wan);
			unitDivisor = 10000;
		}
		this.unitDivisor = unitDivisor;
		summaryInTitle.setText(namein + unitName);
		summaryOutTitle.setText(nameout + unitName);
		summaryNetTitle.setText(namenet + unitName);
		ddxUnitText.setText(unitName);
	}
	/**
	 * 更新页面标题
	 */
	@Override
	public final void updateTitle() {
		runOnUiThread(new StockInfoUpdater(this));
	}

	/**
	 * 切换到上一只股票
	 */
	@Override
	protected final void goToPreviousStock() {
		// index stays 0 when the stock is null or missing from the list. Adding size - 1 before
		// the modulo wraps backwards: with 5 stocks, index 0 opens index 4.
		int index = 0;
		if (stockList != null) {
			if (stock != null) {
				for (int i = 0; i < stockList.size(); i++) {
					if (stockList.get(i).getProduct().matches(stock.getProduct())) {
						index = i;
						break;
					}
				}
			}
			//切换股票信息
			ActivityNavigator.openStockDde(StockDDEActivity.this, stockList.get((index + stockList.size() - 1) % stockList.size()));
		}
	}

	/**
	 * 切换到下一只股票
	 */
	@Override
	protected final void goToNextStock() {
		// (index + 1) % size wraps forwards: with 5 stocks, index 4 opens index 0. A stock not in
		// the list leaves index 0, so index 1 opens.
		int index = 0;
		if (stockList != null && stock != null) {
			for (int i = 0; i < stockList.size(); i++) {
				if (stockList.get(i).getProduct().matches(stock.getProduct())) {
					index = i;
					break;
				}
			}
		}
		if (stockList != null)
			//切换股票信息
			ActivityNavigator.openStockDde(StockDDEActivity.this, stockList.get((index + 1) % stockList.size()));
	}

	// 根据数值正负返回涨跌颜色
	int getChangeColor(float value) {
		// The float is widened and compared with plus or minus 1e-5, so values that close to zero
		// are shown white instead of red or green.
		double d = value;
		int colorId;
		if (d < -1e-05) {
			colorId = R.color.green;
		} else if (d > 1e-05) {
			colorId = R.color.red;
		} else {
			colorId = R.color.white;
		}
		return getResources().getColor(colorId);
	}

	void setValueText(TextView view, float value) {
		// Two decimals, scaled by the unit divisor chosen in onWellebexCreate.
		view.setText(StringUtils.formatAmount(value, 2, unitDivisor));
	}

	/**
	 * 切换到指定股票
	 */
	@Override
	protected final void loadNextStock(Holding nextStock) {
		ActivityNavigator.openStockDde(StockDDEActivity.this, nextStock);
	}

	/**
	 * 切换到指定股票
	 */
	@Override
	protected final void loadPrevStock(Holding prevStock) {
		ActivityNavigator.openStockDde(StockDDEActivity.this, prevStock);
	}

	/**
	 * @return 总是返回false
	 */
	@Override
	protected final boolean onShow() {
		return false;
	}

	// 数据回调
	ResponseListener dataCallback = new DataCallback(this);

	/**
	 * Receives the replies to the quote batch and DDX requests sent in requestData2.
	 */
	Handler messageHandler = new DdxMessageHandler(this);

	/**
	 * The order matters. The data listener is installed and an empty head sent first, then the
	 * progress dialog is shown. Next the quote batch is sent only if the stock changed; otherwise
	 * only the title is refreshed. The DDX query is sent in both cases, and both requests reply to
	 * messageHandler.
	 */
	private void requestData2() {
		if (stock == null) {
			return;
		}

		KeyValueMessage head = new KeyValueMessage();

		ConnectionManager.replaceListener(dataCallback);
		ConnectionManager.sendOnMainChannel(head, null);
		
		this.showProgressDialog();

		Identifier id = stock.getProduct();
		
		ResponseMessage message;

		if (isStockChanged()) {
			QuoteBatch request = new QuoteBatch();

			StockQuote quote = new StockQuote();
			quote.addKey(id);

			// The header's field bytes go after the stock key, followed by one trailing byte 1;
			// stockFlags must already have been filled by onResume.
			byte[] flagBytes = new byte[stockFlags.size()];
			for (int i = 0; i < flagBytes.length; i++) {
				flagBytes[i] = stockFlags.get(i);
			}
			quote.appendBytes(flagBytes);
			quote.appendByte((byte) 1);
			request.addItem(quote);

			QuoteStatistics statistics = new QuoteStatistics();
			statistics.addInfo(id);
			request.addItem(statistics);

			message = new KeyValueMessage();
			message.setRequest(request);
			ConnectionManager.sendOnMainChannel(message, messageHandler);
		}else{
			updateTitle();
		}
		DdxQuery query = new DdxQuery();
		query.setData(id);
		query.toBytes();
		message = new KeyValueMessage();
		message.setRequest(query);
		ConnectionManager.sendOnMainChannel(message, messageHandler);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * Returns true only when the "app_type" preference equals "examplesec"; a missing preference
	 * gives false.
	 */
	static boolean isAlternateFlowApp() {
		boolean isAlternate = false;
		String app = WinnerApplication2.getInstance().getPreferences().getString("app_type");
		if (app != null && app.equals("examplesec")) {
			isAlternate = true;
		}
		return isAlternate;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh list is made on each resume, so field bytes from an earlier resume are not kept;
		// it is filled only once the header view exists.
		stockFlags = new ArrayList<Byte>();
		if (colligateHeadView != null) {
			ColligateHeadView.fillRequestFields(stock, stockFlags);
		}
		if (dataRequested) {
			requestData2();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Clears the header's previous values when the activity receives a new intent.
		colligateHeadView.clearData();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first request is sent here, once the window is attached, and dataRequested lets
		// later onResume calls refresh the data.
		requestData2();
		Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
		this.dataRequested = true;
	}
}
