/*
 * Shows a five-level buy/sell price board and implements ColligateDataCallback. initViews inflates
 * the layout, attaches one click listener to all ten rows, tags price cells with 2 for buy and 1
 * for sell, and fills every price and amount cell with "--". updateFutureQuote stores the quote
 * detail and reads the price unit and decimal precision from SecurityInfoTable. updateQuote posts
 * a PriceInfoUpdateTask to uiHandler, so the work runs on the looper of the thread that built the
 * view. clearData, updateFundInfo and updateStock do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trades.R;

public class TradeFivePriceInfoView extends FrameLayout implements ColligateDataCallback {
	private Context context;
	/**
	 * Number of decimals shown; it is 2 until updateFutureQuote reads it from SecurityInfoTable.
	 */
	public int precision;
	/**
	 * Starts at 1000 and becomes the table entry's level when an entry exists for the product
	 * type.
	 */
	private int priceUnit;
	/**
	 * Shared by all ten rows; onClick receives the row view that was clicked.
	 */
	private View.OnClickListener rowClickListener;
	TextView buyPrice1;
	TextView buyPrice2;
	TextView buyPrice3;
	TextView buyPrice4;
	TextView buyPrice5;
	TextView sellPrice1;
	TextView sellPrice2;
	TextView sellPrice3;
	TextView sellPrice4;
	TextView sellPrice5;
	TextView buyAmount1;
	TextView buyAmount2;
	TextView buyAmount3;
	TextView buyAmount4;
	TextView buyAmount5;
	TextView sellAmount1;
	TextView sellAmount2;
	TextView sellAmount3;
	TextView sellAmount4;
	TextView sellAmount5;
	private TextView upperLimitText;
	private TextView lowerLimitText;
	/**
	 * The last detail passed to updateFutureQuote; updateQuote does not change it.
	 */
	StockQuote detail;
	PriceClickCallback changeListener;
	/**
	 * Created in the constructor, so it posts to the looper of the constructing thread.
	 */
	Handler uiHandler;

	public TradeFivePriceInfoView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);

		// Both constructors set these same defaults before initViews, so a change here must be
		// mirrored in the other one.
		this.precision = 2;
		this.priceUnit = 1000;
		this.rowClickListener = new PriceInfoClickListener(this);
		this.uiHandler = new Handler();

		this.context = context;
		this.initViews();
	}

	public TradeFivePriceInfoView(Context context, AttributeSet attr) {
		super(context, attr);

		this.precision = 2;
		this.priceUnit = 1000;
		this.rowClickListener = new PriceInfoClickListener(this);
		this.uiHandler = new Handler();

		this.context = context;
		this.initViews();
	}

	private void initViews() {
		// Attaches the layout to this frame, so the findViewById calls below search it.
		inflate(getContext(), R.layout.trade_five_sellbuy_view, this);

		// The listener goes on each row container rather than on its text cells.
		this.findViewById(R.id.sell5_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.sell4_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.sell3_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.sell2_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.sell1_tr).setOnClickListener(rowClickListener);

		this.findViewById(R.id.buy1_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.buy2_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.buy3_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.buy4_tr).setOnClickListener(rowClickListener);
		this.findViewById(R.id.buy5_tr).setOnClickListener(rowClickListener);

		this.buyPrice1 = (TextView) this.findViewById(R.id.buy1_price_tv);
		// Tag 2 marks buy-side price cells; the sell-side cells below get 1.
		this.buyPrice1.setTag(Integer.valueOf(2));
		this.buyPrice2 = (TextView) this.findViewById(R.id.buy2_price_tv);
		this.buyPrice2.setTag(Integer.valueOf(2));
		this.buyPrice3 = (TextView) this.findViewById(R.id.buy3_price_tv);
		this.buyPrice3.setTag(Integer.valueOf(2));
		this.buyPrice4 = (TextView) this.findViewById(R.id.buy4_price_tv);
		this.buyPrice4.setTag(Integer.valueOf(2));
		this.buyPrice5 = (TextView) this.findViewById(R.id.buy5_price_tv);
		this.buyPrice5.setTag(Integer.valueOf(2));
		// Placeholders until data arrives.
		this.buyPrice1.setText("--");
		this.buyPrice2.setText("--");
		this.buyPrice3.setText("--");
		this.buyPrice4.setText("--");
		this.buyPrice5.setText("--");

		this.sellPrice1 = (TextView) this.findViewById(R.id.sell1_price_tv);
		this.sellPrice1.setTag(Integer.valueOf(1));
		this.sellPrice2 = (TextView) this.findViewById(R.id.sell2_price_tv);
		this.sellPrice2.setTag(Integer.valueOf(1));
		this.sellPrice3 = (TextView) this.findViewById(R.id.sell3_price_tv);
		this.sellPrice3.setTag(Integer.valueOf(1));
		this.sellPrice4 = (TextView) this.findViewById(R.id.sell4_price_tv);
		this.sellPrice4.setTag(Integer.valueOf(1));
		this.sellPrice5 = (TextView) this.findViewById(R.id.sell5_price_tv);
		this.sellPrice5.setTag(Integer.valueOf(1));
		this.sellPrice1.setText("--");
		this.sellPrice2.setText("--");
		this.sellPrice3.setText("--");
		this.sellPrice4.setText("--");
		this.sellPrice5.setText("--");

		this.buyAmount1 = (TextView) this.findViewById(R.id.buy1_amount_tv);
		this.buyAmount2 = (TextView) this.findViewById(R.id.buy2_amount_tv);
		this.buyAmount3 = (TextView) this.findViewById(R.id.buy3_amount_tv);
		this.buyAmount4 = (TextView) this.findViewById(R.id.buy4_amount_tv);
		this.buyAmount5 = (TextView) this.findViewById(R.id.buy5_amount_tv);
		this.buyAmount1.setText("--");
		this.buyAmount2.setText("--");
		this.buyAmount3.setText("--");
		this.buyAmount4.setText("--");
		this.buyAmount5.setText("--");

		this.sellAmount1 = (TextView) this.findViewById(R.id.sell1_amount_tv);
		this.sellAmount2 = (TextView) this.findViewById(R.id.sell2_amount_tv);
		this.sellAmount3 = (TextView) this.findViewById(R.id.sell3_amount_tv);
		this.sellAmount4 = (TextView) this.findViewById(R.id.sell4_amount_tv);
		this.sellAmount5 = (TextView) this.findViewById(R.id.sell5_amount_tv);
		this.sellAmount1.setText("--");
		this.sellAmount2.setText("--");
		this.sellAmount3.setText("--");
		this.sellAmount4.setText("--");
		this.sellAmount5.setText("--");

		// The limit texts are looked up here but not filled.
		this.upperLimitText = (TextView) this.findViewById(R.id.upper_price_wenzi_tv);
		this.lowerLimitText = (TextView) this.findViewById(R.id.lowwer_price_wenzi_tv);
	}

	@Override
	public final void clearData() {
	}

	@Override
	public final void updateFundInfo(final String s, final String s2, final String s3, final String s4, final String s5) {
	}

	@Override
	public final void updateFutureQuote(final Holding newItem, final StockQuote detail) {
		this.detail = detail;
		SecurityInfoTable.getInstance();
		// newItem must be non-null, since its product type and product drive both lookups.
		final IndexItem securityFactor = SecurityInfoTable.getInfo(newItem.getProductType());
		// Without a table entry, the previous priceUnit stays.
		if (securityFactor != null) {
			priceUnit = securityFactor.level;
		}
		this.precision = SecurityInfoTable.decimalsOf(newItem.getProduct());
	}

	@Override
	public final void updateQuote(final Holding newItem, final QuoteStatistics quoteStatistics) {
		// The task carries both arguments, and the view does not change until it runs.
		this.uiHandler.post(new PriceInfoUpdateTask(this, quoteStatistics, newItem));
	}

	@Override
	public final void updateStock(final Holding newItem) {
	}

	/**
	 * Returns 0, 1 or -1 like a comparator; for example, 10.000001 and 10.0 give 0, while 10.01
	 * and 10.0 give 1.
	 */
	static int compareValues(final float f, final float f1) {
		// Values closer than 0.00001 count as equal.
		return Math.abs(f - f1) < 0.00001f ? 0 : (f > f1 ? 1 : -1);
	}
}
