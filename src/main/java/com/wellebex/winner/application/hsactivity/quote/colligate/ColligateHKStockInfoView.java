/*
 * Shows a stock info block with order ratio, current amount, daily limits, outer plate, volume
 * rate, amplitude and order difference. Its own layout is inflated in both constructors, so its
 * nine value views exist right after construction. updateStock sets level from SecurityInfoTable
 * and picks a label by product type. updateFutureQuote stores price, change rate and trade count
 * in fields and posts an updater that gets only the view and holding. updateQuote posts a trade
 * updater that carries the statistics.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

/**
 * 行情详情页个股信息视图
 * 
 */
public class ColligateHKStockInfoView extends LinearLayout implements
		ColligateDataCallback {

	/** 委比 */
	TextView orderRateView;

	/** 现量 */
	TextView currentAmountView;

	/** 今日涨停 */
	TextView dailyLimitView;

	/** 今日跌停 */
	TextView limitDownView;

	TextView traysView;

	/** 外盘 */
	TextView outerPlateView;

	/** 量比 */
	TextView volumeRateView;

	/** 振幅 */
	TextView amplitudeView;

	/** 委差 */
	TextView diffView;

	float lastPrice;

	/** 涨跌幅 */
	float changeRate;

	/**
	 * Together with lastPrice and changeRate, this is the only quote data updateFutureQuote passes
	 * on, because its updater receives no quote.
	 */
	long tradeCount;

	/**
	 * Reset on every updateStock with a product: taken from SecurityInfoTable when an entry
	 * exists, otherwise set back to 1000.
	 */
	float level = 1000;

	public ColligateHKStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ColligateHKStockInfoView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Inflating with this view as root attaches the children directly, so findViewById resolves
	 * them at once.
	 */
	private void initViews() {
		inflate(getContext(), R.layout.quote_colligate_hk_stockinfo_view, this);
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		traysView = (TextView) findViewById(R.id.TV_trays_value);
		diffView = (TextView) findViewById(R.id.TV_weicha_value);
		volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
		amplitudeView = (TextView) findViewById(R.id.TV_zhenfu_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
	}

	/**
	 * Posts to the looper of the thread that constructed the view, so both update paths run their
	 * tasks there in post order.
	 */
	Handler handler = new Handler();

	@Override
	public final void updateStock(Holding selectedStock) {
		// A null holding, or one with no product, leaves level and the label as they were.
		if (null == selectedStock) {
			return;
		}
		// The label is chosen by product type: fund types first, then bond types, otherwise the
		// third label.
		if(selectedStock.getProduct() != null) {
			SecurityInfoTable.getInstance();
			IndexItem info = SecurityInfoTable.getInfo(selectedStock.getProduct().getCodeInfo());
			// Without info, level falls back to the default of 1000.
			if(info != null){
				level = info.level;
			} else {
				level = 1000;
			}

			((TextView) findViewById(R.id.TV_volume_rate_value)).setText(StringUtils.isFund(selectedStock.getProductType())?R.string.fund_nav_short_label:(StringUtils.isBond(selectedStock.getProductType())?R.string.bund_lixi_label:R.string.jingzi_label));
		}
	}

	@Override
	public final void updateFundInfo(String fundName, String currentScope,
			String smh, String entrustPrice, String redeemPrice) {
	}

	@Override
	public final void updateFutureQuote(Holding selectedStock,
			final StockQuote stockQuote) {
		this.lastPrice = stockQuote.getLastPrice();
		this.changeRate = stockQuote.getChangeRate();
		tradeCount = stockQuote.getTradeCount();
		// Built without the quote, so the three fields above are assigned before posting; a newer
		// quote overwrites them even if this task has not run yet.
		handler.post(new HKStockInfoUpdater(this, selectedStock));
	}

	@Override
	public final void updateQuote(Holding selectedStock, QuoteStatistics stockQuote) {
		// The trade updater carries the statistics and holding itself, so nothing is stored on the
		// view.
		handler.post(new HKStockInfoTradeUpdater(this, stockQuote,selectedStock));
	}

	/**
	 * Resets all nine value views bound in initViews.
	 */
	@Override
	public final void clearData() {
		String string = getResources().getString(R.string.no_data);
		orderRateView.setText(string);
		currentAmountView.setText(string);
		dailyLimitView.setText(string);
		traysView.setText(string);
		diffView.setText(string);
		volumeRateView.setText(string);
		amplitudeView.setText(string);
		limitDownView.setText(string);
		outerPlateView.setText(string);
	}

}
