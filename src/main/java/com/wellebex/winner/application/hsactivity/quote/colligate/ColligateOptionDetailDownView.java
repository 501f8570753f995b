/*
 * Option detail panel that inflates its own layout in both constructors and holds six text views.
 * Only updateFutureQuote does any work: it records the holding, then posts a
 * ColligateOptionDetailDownUpdater to the view's Handler, which later reads that holding back
 * through this view. clearData resets every field to the no-data string, and updateStock,
 * updateQuote and updateFundInfo do nothing.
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

public class ColligateOptionDetailDownView extends LinearLayout implements ColligateDataCallback {
	
	TextView	nameView, codeView, contractUnitView, priceView, startDateView, endDateView;
	
	/**
	 * Shared by all instances; the updater overwrites it with the product's level from
	 * SecurityInfoTable.
	 */
	static int unitDivisor = 1000;
	
	/**
	 * The posted updater reads this field instead of its own holding, so a later call made before
	 * the updater runs changes which product it selects.
	 */
	Holding stock;
	
	Handler handler = new Handler();

	public ColligateOptionDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ColligateOptionDetailDownView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_down_view, this);
		nameView = (TextView) findViewById(R.id.TV_name_value);
		codeView = (TextView) findViewById(R.id.TV_code_value);
		contractUnitView = (TextView) findViewById(R.id.TV_contract_unit_value);
		priceView = (TextView) findViewById(R.id.TV_price_value);
		startDateView = (TextView) findViewById(R.id.TV_startdate_value);
		endDateView = (TextView) findViewById(R.id.TV_enddate_value);
	}

	@Override
	public final void updateStock(Holding stock) {
	}

	@Override
	public final void updateQuote(Holding stock, QuoteStatistics quote) {
		
	}
	
	@Override
	public final void clearData() {
		String noData = getResources().getString(R.string.no_data);
		nameView.setText(noData);
		codeView.setText(noData);
		contractUnitView.setText(noData);
		priceView.setText(noData);
		startDateView.setText(noData);
		endDateView.setText(noData);
	}

	@Override
	public final void updateFundInfo(String assets, String profitAssets, String holdingBalance,
			String corssBalanceText, String holdingFunds) {
	}

	@Override
	public final void updateFutureQuote(Holding stock, StockQuote quote) {
		// This must be set before posting because the updater selects the quote key from it.
		this.stock = stock;
		handler.post(new ColligateOptionDetailDownUpdater(this, quote, stock));
	}

}
