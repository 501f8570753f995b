/*
 * Index detail panel with eleven value fields: open, high, pre-close, low, volume, turnover,
 * change, amplitude, and the up, down and flat counts. The text views are looked up once inflation
 * finishes. updateQuote posts a ColligateIndexDetailUpdater to the view's Handler, so the fields
 * are filled later on that handler's thread, and clearData resets every field to the no-data
 * string. Of the other callbacks, only updateFutureQuote does anything, and it only records the
 * holding.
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

public class ColligateIndexDetailDownView extends LinearLayout implements ColligateDataCallback {
	
	/**
	 * Package-visible so that the posted updater can write to them directly.
	 */
	TextView	openPriceView, highestPriceView,preCloseView,lowestPriceView, volumeView, turnoverView, changePercentView, amplitudeView, upCountView, downCountView, flatCountView;
	private Holding stock;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the view, so posted
	 * updaters run on that thread.
	 */
	Handler handler=new Handler();

	public ColligateIndexDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateIndexDetailDownView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		// The fields stay null until this runs, so clearData or a posted updater that runs before
		// inflation would throw a NullPointerException.
		super.onFinishInflate();
		
		openPriceView = findTextView(R.id.TV_open_price_value);
		highestPriceView = findTextView(R.id.TV_highest_price_value);
		preCloseView = findTextView(R.id.TV_pre_close_value);
		lowestPriceView = findTextView(R.id.TV_lowest_price_value);
		volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
		turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
		changePercentView = findTextView(R.id.TV_zhang_fu_value);
		amplitudeView = findTextView(R.id.TV_zhen_fu_value);
		upCountView = findTextView(R.id.TV_shang_zhang_shu_value);
		downCountView = findTextView(R.id.TV_xia_die_shu_value);
		flatCountView = findTextView(R.id.TV_ping_pan_shu_value);
		
	}
	
	private TextView findTextView(int id) {
		return (TextView) findViewById(id);
	}

	@Override
	public final void updateStock(Holding stock) {
	}

	@Override
	public final void updateQuote(Holding stock,QuoteStatistics quote) {
		// The updater keeps references to the quote and holding as passed, and posted updaters run
		// in the order they were posted.
		handler.post(new ColligateIndexDetailUpdater(this, quote, stock));
	}

	@Override
	public final void clearData() {
		// The no-data string is looked up once and written to all eleven fields.
		String noData = getResources().getString(R.string.no_data);
		openPriceView.setText(noData);
		highestPriceView.setText(noData);
		preCloseView.setText(noData);
		lowestPriceView.setText(noData);
		volumeView.setText(noData);
		turnoverView.setText(noData);
		changePercentView.setText(noData);
		amplitudeView.setText(noData);
		upCountView.setText(noData);
		downCountView.setText(noData);
		flatCountView.setText(noData);
	}

	@Override
	public final void updateFundInfo(String assets, String profitAssets, String holdingBalance,
			String corssBalanceText, String holdingFunds) {
	}

	@Override
	public final void updateFutureQuote(Holding stock, StockQuote quote) {
		this.stock = stock;
	}
}
