/*
 * Right-hand option panel with seven value fields, inflated from its own layout. Updates arrive in
 * two kinds, both posted to its Handler. updateQuote posts a ColligateOptionRightQuoteUpdater for
 * the total money, total volume, average price and previous-settlement fields. updateFutureQuote
 * posts a ColligateOptionRightInfoUpdater for the limit-down, daily-limit and settlement fields.
 * The info updater may store holdVolume, which the quote updater divides by, so the order in which
 * the two run affects the average price shown.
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

public class ColligateOptionDetailRightView extends LinearLayout implements ColligateDataCallback {

	TextView totalMoneyView, totalVolumeView, averagePriceView, dailyLimitView, limitDownView, settlementView,
			prevSettlementView;

	/**
	 * Set by the info updater only for products whose type is zero; while it is 0, the quote
	 * updater skips dividing by it.
	 */
	int holdVolume = 0;

	/**
	 * Static and shared by all instances; the info updater replaces the initial 1000 with the
	 * product's level when SecurityInfoTable has an entry.
	 */
	static int unitDivisor = 1000;

	/**
	 * Bound to the constructing thread's looper, so both kinds of updater run there in posting
	 * order.
	 */
	Handler handler = new Handler();

	public ColligateOptionDetailRightView(Context context) {
		super(context);
		initViews();
	}

	public ColligateOptionDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_right_view, this);
		totalVolumeView = (TextView) findViewById(R.id.TV_zong_shou_value);
		averagePriceView = (TextView) findViewById(R.id.TV_average_price_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settlementView = (TextView) findViewById(R.id.TV_jie_suan_value);
		prevSettlementView = (TextView) findViewById(R.id.TV_zuo_jie_value);
		totalMoneyView = (TextView) findViewById(R.id.TV_total_money_value);
	}

	@Override
	public final void updateStock(Holding stock) {
	}

	@Override
	public final void updateQuote(Holding stock, QuoteStatistics quote) {
		handler.post(new ColligateOptionRightQuoteUpdater(this, quote, stock));
	}

	@Override
	public final void clearData() {
		// Every one of the seven fields is reset, including those that only the info updater
		// fills.
		String noData = getResources().getString(R.string.no_data);
		totalVolumeView.setText(noData);
		averagePriceView.setText(noData);
		dailyLimitView.setText(noData);
		limitDownView.setText(noData);
		settlementView.setText(noData);
		prevSettlementView.setText(noData);
		totalMoneyView.setText(noData);
	}

	@Override
	public final void updateFundInfo(String assets, String profitAssets, String holdingBalance,
			String corssBalanceText, String holdingFunds) {
	}

	/**
	 * 初始化期权信息
	 */
	@Override
	public final void updateFutureQuote(Holding stock, StockQuote quote) {
		handler.post(new ColligateOptionRightInfoUpdater(this, quote, stock));
	}

}
