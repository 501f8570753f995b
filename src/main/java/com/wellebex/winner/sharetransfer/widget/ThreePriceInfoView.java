/*
 * Shows a three-level sell and buy ladder with prices, amounts and limit-price views, and receives
 * quote callbacks as a ColligateDataCallback. initViews inflates three_buy_sell_view, attaches one
 * shared click listener to all six rows and starts every price and amount at "--".
 * updateFutureQuote stores the quote and the product's price unit and decimal places. updateQuote
 * hands each QuoteStatistics to a PriceInfoUpdater posted on the handler, so ladder text is
 * written when that runnable runs, not inside the callback.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;

public class ThreePriceInfoView extends FrameLayout implements ColligateDataCallback {
	// 买卖盘价格
	TextView sell3PriceTv;
	TextView sell2PriceTv;
	TextView sell1PriceTv;
	TextView buy1PriceTv;
	TextView buy2PriceTv;
	TextView buy3PriceTv;
	// 买卖盘价格监听
	PriceSelectListener listener;
	// 卖三总量
	TextView sell3AmountTv;
	TextView sell2AmountTv;
	TextView sell1AmountTv;
	TextView buy1AmountTv;
	TextView buy2AmountTv;
	TextView buy3AmountTv;

	/**
	 * In initViews the sell price views are tagged with 1 and the buy price views with 2.
	 */
	public int SELL_TYPE = 1;
	public int BUY_TYPE = 2;

	private TextView upperPriceTv;// 涨停
	private TextView lowerPriceTv;// 跌停

	// 判断是否需要刷新的标志 默认刷新
	private boolean refreshEnabled = true;

	public int decimalPlaces = 2;
	private int priceUnit = 1000;// 最小变动单位

	private View limitSplitView;

	// 行情信息
	StockQuote quoteInfo;

	public ThreePriceInfoView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public ThreePriceInfoView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	public ThreePriceInfoView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.initViews();
	}

	private Context context;

	/**
	 * Though declared after the constructors, this initializer runs right after the super
	 * constructor returns and before initViews, so all six rows get a non-null listener.
	 */
	private OnClickListener clickListener = new TablePriceClickListener(this);

	private void initViews() {
		this.inflate(getContext(), R.layout.three_buy_sell_view, this);
		// 卖三
		findViewById(R.id.sell3_tr).setOnClickListener(clickListener);
		// 卖二
		findViewById(R.id.sell2_tr).setOnClickListener(clickListener);
		// 卖一
		findViewById(R.id.sell1_tr).setOnClickListener(clickListener);
		// 买一
		findViewById(R.id.buy1_tr).setOnClickListener(clickListener);
		// 买二
		findViewById(R.id.buy2_tr).setOnClickListener(clickListener);
		// 买三
		findViewById(R.id.buy3_tr).setOnClickListener(clickListener);
		// 买价格

		buy1PriceTv = (TextView) findViewById(R.id.buy1_price_tv);
		buy1PriceTv.setTag(BUY_TYPE);
		buy2PriceTv = (TextView) findViewById(R.id.buy2_price_tv);
		buy2PriceTv.setTag(BUY_TYPE);
		buy3PriceTv = (TextView) findViewById(R.id.buy3_price_tv);
		buy3PriceTv.setTag(BUY_TYPE);
		buy1PriceTv.setText("--");
		buy2PriceTv.setText("--");
		buy3PriceTv.setText("--");

		// 卖价格
		sell1PriceTv = (TextView) findViewById(R.id.sell1_price_tv);
		sell1PriceTv.setTag(SELL_TYPE);
		sell2PriceTv = (TextView) findViewById(R.id.sell2_price_tv);
		sell2PriceTv.setTag(SELL_TYPE);
		sell3PriceTv = (TextView) findViewById(R.id.sell3_price_tv);
		sell3PriceTv.setTag(SELL_TYPE);
		sell1PriceTv.setText("--");
		sell2PriceTv.setText("--");
		sell3PriceTv.setText("--");

		// 买量
		buy1AmountTv = (TextView) findViewById(R.id.buy1_amount_tv);
		buy2AmountTv = (TextView) findViewById(R.id.buy2_amount_tv);
		buy3AmountTv = (TextView) findViewById(R.id.buy3_amount_tv);
		buy1AmountTv.setText("--");
		buy2AmountTv.setText("--");
		buy3AmountTv.setText("--");

		// 卖量
		sell1AmountTv = (TextView) findViewById(R.id.sell1_amount_tv);
		sell2AmountTv = (TextView) findViewById(R.id.sell2_amount_tv);
		sell3AmountTv = (TextView) findViewById(R.id.sell3_amount_tv);
		sell1AmountTv.setText("--");
		sell2AmountTv.setText("--");
		sell3AmountTv.setText("--");

		// 涨跌分隔线
		limitSplitView = findViewById(R.id.limit_split);
		upperPriceTv = (TextView) findViewById(R.id.upper_price_wenzi_tv);
		lowerPriceTv = (TextView) findViewById(R.id.lowwer_price_wenzi_tv);

	}

	public final void setListener(PriceSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public final void clearData() {

	}

	/**
	 * Restores the same "--" placeholders that initViews sets for all six prices and amounts; the
	 * limit-price views are left as they are.
	 */
	public final void clearPrices() {
		buy1PriceTv.setText("--");
		buy2PriceTv.setText("--");
		buy3PriceTv.setText("--");
		sell1PriceTv.setText("--");
		sell2PriceTv.setText("--");
		sell3PriceTv.setText("--");

		buy1AmountTv.setText("--");
		buy2AmountTv.setText("--");
		buy3AmountTv.setText("--");
		sell1AmountTv.setText("--");
		sell2AmountTv.setText("--");
		sell3AmountTv.setText("--");
	}

	@Override
	public final void updateStock(Holding stock) {

	}

	@Override
	public final void updateFutureQuote(Holding stock, StockQuote quote) {
		this.quoteInfo = quote;
		// If the table has no entry for the product type, priceUnit keeps its previous value,
		// which is 1000 before any match; decimalPlaces is overwritten on every call.
		IndexItem item = SecurityInfoTable.getInstance().getInfo(stock.getProductType());
		if (item != null) {
			priceUnit = item.level;
		}
		decimalPlaces = SecurityInfoTable.decimalsOf(stock.getProduct());
	}

	@Override
	public final void updateFundInfo(String first, String second, String third, String fourth,
			String fifth) {

	}

	/**
	 * Created during construction, so it is bound to the Looper of the thread that builds the
	 * view. updateQuote posts here, so view text is changed on that thread whichever thread
	 * delivers the callback.
	 */
	Handler handler = new Handler();

	@Override
	public final void updateQuote(Holding stock, QuoteStatistics quote) {
		// Each call posts its own PriceInfoUpdater carrying this view, the quote and the holding;
		// several quick callbacks queue several runnables, which run in posting order.
		handler.post(new PriceInfoUpdater(this, quote, stock));
	}
}
