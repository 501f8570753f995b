/*
 * Shows a right-hand futures panel with volumes, order ratio, outer plate, daily limits,
 * settlement prices, total position and daily increase. The eleven value views are bound in
 * onFinishInflate. updateFutureQuote and updateQuote each post a task built from this view, the
 * received data and the holding, so no callback data is kept in fields. The stock and fund-info
 * callbacks do nothing, and clearData resets the whole panel.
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

public class ColligateFutureDetailRightView extends LinearLayout implements
		ColligateDataCallback {

	/** 总手 */
	TextView totalVolumeView;

	/** 现手 */
	TextView currentHandView;

	/** 委比 */
	TextView orderRateView;

	/** 外盘 */
	TextView outerPlateView;

	TextView traysView;

	/** 今日涨停 */
	TextView dailyLimitView;

	/** 今日跌停 */
	TextView limitDownView;

	/** 结算 */
	TextView settlementView;

	/** 前结 */
	TextView prevSettlementView;

	/** 总持 */
	TextView totalPositionView;

	/** 日增 */
	TextView dailyIncreaseView;

	float defaultValue = 1000;

	/**
	 * Bound to the constructing thread's looper; every update posted through it runs there in post
	 * order.
	 */
	Handler handler = new Handler();

	/**
	 * The children exist only from here on for a view built from XML, so each view field is null
	 * before this runs.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		totalVolumeView = (TextView) findViewById(R.id.TV_zong_shou_value);
		currentHandView = (TextView) findViewById(R.id.TV_xian_shou_value);
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
		traysView = (TextView) findViewById(R.id.TV_trays_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settlementView = (TextView) findViewById(R.id.TV_jie_suan_value);
		prevSettlementView = (TextView) findViewById(R.id.TV_qian_jie_value);
		totalPositionView = (TextView) findViewById(R.id.TV_zong_chi_value);
		dailyIncreaseView = (TextView) findViewById(R.id.TV_ri_zeng_value);
	}

	public ColligateFutureDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ColligateFutureDetailRightView(Context context) {
		super(context);

	}

	@Override
	public final void updateFutureQuote(Holding selectedStock,
			StockQuote stockQuote) {
		// The task holds the quote and holding until the Handler runs it, so this method returns
		// before any text changes.
		handler.post(new FutureRightUpdater(this, stockQuote,selectedStock));
	}

	@Override
	public final void updateStock(Holding selectedStock) {
	}

	@Override
	public final void updateQuote(Holding selectedStock, QuoteStatistics stockQuote) {
		// Statistics updates use a separate task type but the same Handler, so they keep their
		// order relative to quote updates.
		handler.post(new FutureRightTradeUpdater(this, stockQuote,selectedStock));
	}

	@Override
	public final void updateFundInfo(String fundName, String currentScope,
			String smh, String entrustPrice, String redeemPrice) {
	}

	/**
	 * Covers every one of the eleven value views.
	 */
	@Override
	public final void clearData() {
		String string = getResources().getString(R.string.no_data);
		totalVolumeView.setText(string);
		currentHandView.setText(string);
		orderRateView.setText(string);
		outerPlateView.setText(string);
		traysView.setText(string);
		dailyLimitView.setText(string);
		limitDownView.setText(string);

		settlementView.setText(string);
		prevSettlementView.setText(string);
		totalPositionView.setText(string);
		dailyIncreaseView.setText(string);
	}
}
