/*
 * Shows a futures detail block of prices, volume, turnover, change rate, daily limits, position
 * figures and volume rate. updateFutureQuote keeps the trade count in a field and posts a task
 * that carries the quote and the holding. updateQuote posts a second task that carries the
 * QuoteStatistics. Both tasks go through the view's Handler. The thirteen value views are bound in
 * onFinishInflate, which has to run before clearData.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;

public class ColligateFutureDetailDownView extends LinearLayout implements ColligateDataCallback {

	/** 开盘价 */
	TextView openPriceView;

	/** 最高 */
	TextView highestPriceView;

	/** 昨结 */
	TextView preSettlementPriceView;

	/** 最低 */
	TextView lowestPriceView;

	/** 成交量 */
	TextView volumeView;

	/** 成交额 */
	TextView turnoverView;

	/** 涨幅 */
	TextView changeRateView;

	/** 平均价 2*/
	TextView averagePriceView;

	/** 今日涨停 2*/
	TextView dailyLimitView;

	/** 今日跌停 2*/
	TextView limitDownView;
	
	/** 持仓量 2*/
	TextView positionView;
	
	/** 日增仓 2*/
	TextView dailyIncreaseView;
	
	/** 量比 2*/
	TextView volumeRateView;
	
	/**
	 * Left empty: the stock and fund-info callbacks carry nothing this view shows.
	 */
	@Override
	public final void updateStock(Holding selectedStock) {
	}

	@Override
	public final void updateFundInfo(String fundName, String currentScope,
			String smh, String entrustPrice, String redeemPrice) {
	}

	float currentPrice;
	/**
	 * Set on the caller's thread before each post; a newer quote replaces it while an older task
	 * still holds its own quote.
	 */
	long tradeCount;

	@Override
	public final void updateFutureQuote(Holding selectedStock,
			final StockQuote stockQuote) {
		tradeCount = stockQuote.getTradeCount();
		// The quote and holding go into the task directly, so only the trade count passes through
		// a field.
		handler.post(new ColligateFutureQuoteUpdateTask(this, stockQuote,
				selectedStock));
	}

	@Override
	public final void updateQuote(Holding selectedStock,
			QuoteStatistics stockQuote) {
		handler.post(new ColligateFutureDetailBindTask(this, stockQuote,selectedStock));
	}

	/**
	 * Resets every one of the thirteen value views; calling it before onFinishInflate fails on
	 * null fields.
	 */
	@Override
	public final void clearData() {
		String string = getResources().getString(R.string.no_data);
		openPriceView.setText(string);
		highestPriceView.setText(string);
		preSettlementPriceView.setText(string);
		lowestPriceView.setText(string);
		volumeView.setText(string);
		turnoverView.setText(string);
		changeRateView.setText(string);
		averagePriceView.setText(string);
		dailyLimitView.setText(string);
		limitDownView.setText(string);
		positionView.setText(string);
		dailyIncreaseView.setText(string);
		volumeRateView.setText(string);
	}

	public ColligateFutureDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateFutureDetailDownView(Context context) {
		super(context);
	}

	/**
	 * Posts to the looper of the thread that constructed the view, so both quote callbacks hand
	 * widget updates to that thread.
	 */
	Handler handler = new Handler();

	/**
	 * Binds all thirteen value views by id; any id absent from the layout leaves its field null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		openPriceView = findTextView(R.id.TV_open_price_value);
		highestPriceView = findTextView(R.id.TV_highest_price_value);
		preSettlementPriceView = findTextView(R.id.TV_pre_settlement_price_value);
		lowestPriceView = findTextView(R.id.TV_lowest_price_value);
		volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
		turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
		changeRateView = findTextView(R.id.TV_zhang_fu_value);
		averagePriceView = findTextView(R.id.TV_average_price2_value);
		dailyLimitView = findTextView(R.id.TV_dailylimit2_value);
		limitDownView = findTextView(R.id.TV_limitdown2_value);
		positionView	=	findTextView(R.id.TV_chi_cang_value);
		dailyIncreaseView	= findTextView(R.id.TV_zeng_cang_value);
		volumeRateView	=	findTextView(R.id.TV_volume_rate2_value);
		
	}

	private TextView findTextView(int id) {
		return (TextView) findViewById(id);
	}
}
