/*
 * Fills a block of quote detail figures from two callbacks that both post their work to one
 * Handler, so the tasks run in post order on that handler's thread. updateFutureQuote copies
 * several StockQuote values into fields and then posts a task that is given only this view.
 * updateQuote posts a task that carries the statistics and the holding. The text views are bound
 * in onFinishInflate, so callbacks or clearData that run earlier hit null fields.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;

public class ColligateFundDetailDownView extends LinearLayout implements ColligateDataCallback {

	private float defaultValue = 1000;
	
	/** 开盘价 */
	TextView openPriceView;

	/** 最高 */
	TextView highestPriceView;

	/** 昨收 */
	TextView preClosePriceView;

	/** 最低 */
	TextView lowestPriceView;

	/** 成交量 */
	TextView volumeView;

	/** 现量 */
	TextView currentAmountView;

	/** 成交额 */
	TextView turnoverView;

	/** 换手 */
	private TextView turnoverRateView;

	/** 量比 */
	TextView volumeRateView;

	/** 委比 */
	TextView orderRateView;

	/** 外盘 */
	TextView outerPlateView;

	TextView traysView;
	LinearLayout firstLayout;
	LinearLayout secondLayout;
	TextView firstValueView;
	TextView secondValueView;
	View dividerView;

	/**
	 * Values copied from the latest StockQuote so they outlive the call; a newer quote overwrites
	 * them even if an earlier posted task has not run yet.
	 */
	float averagePrice = 0;
	private float spread;
	long tradeCount;
	String netValueText;
	String turnoverText;

	public ColligateFundDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateFundDetailDownView(Context context) {
		super(context);
	}

	/**
	 * For a view built from XML, the children exist only from here on; until this runs, every view
	 * field is null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		openPriceView = findTextView(R.id.TV_open_price_value);
		highestPriceView = findTextView(R.id.TV_highest_price_value);
		preClosePriceView = findTextView(R.id.TV_pre_close_value);
		lowestPriceView = findTextView(R.id.TV_lowest_price_value);
		volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
		currentAmountView = findTextView(R.id.TV_current_amount_value);
		turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
		turnoverRateView = findTextView(R.id.TV_huan_shou_label_value);
		volumeRateView = findTextView(R.id.TV_volume_rate_value);
		orderRateView = findTextView(R.id.TV_order_rate_value);
		outerPlateView = findTextView(R.id.TV_outerplate_value);
		traysView = findTextView(R.id.TV_trays_value);
		
		firstLayout = (LinearLayout)findViewById(R.id.ll_7);
		secondLayout = (LinearLayout)findViewById(R.id.ll_8);
		firstValueView	= (TextView)findViewById(R.id.TV_ll_7_value);
		secondValueView	= (TextView)findViewById(R.id.TV_ll_8_value);
		dividerView		= findViewById(R.id.fa_divide_line_2);
	}

	private TextView findTextView(int id) {
		return (TextView) findViewById(id);
	}

	/**
	 * Built with no Looper argument, so it posts to the looper of the thread that constructed the
	 * view; the callbacks route all widget work through it.
	 */
	Handler handler = new Handler();

	/**
	 * Left empty: this view takes data only from updateFutureQuote and updateQuote.
	 */
	@Override
	public final void updateFundInfo(String fundName, String currentScope,
			String smh, String entrustPrice, String redeemPrice) {
	}

	@Override
	public final void updateStock(Holding selectedStock) {
	}

	@Override
	public final void updateFutureQuote(Holding selectedStock,
			StockQuote stockQuote) {
		holding = selectedStock;
		averagePrice = stockQuote.getAveragePrice();
		// Spread is kept scaled by 10000, so a spread of 0.0025 is stored as 25.0.
		spread = stockQuote.getSpread() * 10000.0F;
		tradeCount = stockQuote.getTradeCount();
		netValueText = stockQuote.formatNetValue();
		turnoverText = stockQuote.formatTurnover();
		// The task receives only this view, so the fields above are assigned before posting.
		handler.post(new ColligateFundDetailTextTask(this));
	}

	@Override
	public final void updateQuote(Holding selectedStock,
			QuoteStatistics stockQuote) {
		// Here the statistics and holding travel inside the task, so nothing is stored on the
		// view.
		handler.post(new ColligateFundDetailBindTask(this, stockQuote,
				selectedStock));
	}

	/**
	 * Last holding given to updateFutureQuote; null until the first call.
	 */
	private Holding holding;

	@Override
	public final void clearData() {
		// Only the open, high, previous-close, low, volume and turnover views are reset; the other
		// value views keep their last text.
		String string = getResources().getString(R.string.no_data);
		openPriceView.setText(string);
		highestPriceView.setText(string);
		preClosePriceView.setText(string);
		lowestPriceView.setText(string);
		volumeView.setText(string);

		turnoverView.setText(string);
	}
}
