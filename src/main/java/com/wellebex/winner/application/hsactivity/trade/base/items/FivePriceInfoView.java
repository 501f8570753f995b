/*
 * Shows a five-level order book: five bid and five offer prices with their volumes, plus upper and
 * lower limit rows and two extra rows that clearAllViews hides. The constructors inflate the
 * layout, bind every view and attach one shared click listener to the rows. Quote updates and
 * limit texts are wrapped in updater runnables and posted to handler, so the view changes run on
 * the thread whose looper that handler uses. updateFutureQuote derives the limit texts from a
 * StockQuote scaled by priceUnit. updatePriceViews writes the ten levels directly and colours each
 * price against the holding's formatted price.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;

/**
 * Of the callback methods, updateQuote and updateFutureQuote change the view, and both do so
 * through handler.post; the other three have empty bodies.
 */
public class FivePriceInfoView extends FrameLayout implements ColligateDataCallback {
	TextView kcbVolumeView;
	TextView kcbMoneyView;
	TableRow kcbVolumeRow;
	TableRow kcbMoneyRow;

	TextView buy1PriceView;
	TextView buy2PriceView;
	TextView buy3PriceView;
	TextView buy4PriceView;
	TextView buy5PriceView;

	TextView sell1PriceView;
	TextView sell2PriceView;
	TextView sell3PriceView;
	TextView sell4PriceView;
	TextView sell5PriceView;

	TextView buy1AmountView;
	TextView buy2AmountView;
	TextView buy3AmountView;
	TextView buy4AmountView;
	TextView buy5AmountView;

	TextView sell1AmountView;
	TextView sell2AmountView;
	TextView sell3AmountView;
	TextView sell4AmountView;
	TextView sell5AmountView;

	/**
	 * Limit price rows; setLimitHidden shows or hides them together with limitSplitView.
	 */
	private TableRow upperRow;
	private TableRow lowerRow;

	TextView upperPriceView;
	TextView lowerPriceView;

	private View limitSplitView;

	/**
	 * Labels of the limit rows, written by setLimitWenzi with a null check on each.
	 */
	private TextView upperWenziView;

	private TextView lowerWenziView;

	FivePriceListener listener;

	/**
	 * Last StockQuote passed to updateFutureQuote, stored even on the closed-market path.
	 */
	StockQuote quote;

	/**
	 * Set by setLimitHidden; its initial true value hides nothing until that method runs.
	 */
	private boolean limitHidden = true;
	/**
	 * Public, and reassigned on every updateFutureQuote call from SecurityInfoTable.decimalsOf.
	 */
	public int decimalDigits = 2;

	/**
	 * Divisor that turns raw StockQuote values into prices: 1000 until an IndexItem for the
	 * product type supplies its level. After that, the last level found is kept, even for a later
	 * product whose type has no entry.
	 */
	private int priceUnit = 1000;

	private Context context;

	/**
	 * All three constructors store the context and call bindViews, so the full view tree exists as
	 * soon as construction ends.
	 */
	public FivePriceInfoView(Context context) {
		super(context);
		this.context = context;
		bindViews();
	}

	public FivePriceInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bindViews();
	}

	public FivePriceInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		bindViews();
	}

	/**
	 * 设置涨跌幅价格的显隐
	 * 
	 * @param hide
	 */
	public final void setLimitHidden(boolean hide) {
		// The volume texts are recoloured on every call, whatever the value of hide.
		limitHidden = hide;
		// 黑色
		int black = StockColors.getColorById(R.color.black);
		buy1AmountView.setTextColor(black);
		buy2AmountView.setTextColor(black);
		buy3AmountView.setTextColor(black);
		buy4AmountView.setTextColor(black);
		buy5AmountView.setTextColor(black);
		sell1AmountView.setTextColor(black);
		sell2AmountView.setTextColor(black);
		sell3AmountView.setTextColor(black);
		sell4AmountView.setTextColor(black);
		sell5AmountView.setTextColor(black);
		// Both rows and the split line read the same flag, so they are shown or hidden together.
		upperRow.setVisibility(hide ? GONE : VISIBLE);
		lowerRow.setVisibility(hide ? GONE : VISIBLE);
		limitSplitView.setVisibility(hide ? View.GONE : View.VISIBLE);

	}

	// 初始化views
	private void bindViews() {
		// Every id looked up below must exist in this layout; apart from the two kcb rows, the
		// views are used later without null checks.
		inflate(getContext(), R.layout.trade_five_sellbuy_table, this);

		kcbVolumeRow = (TableRow) findViewById(R.id.kcb_pan_volumn_tr);

		kcbVolumeView = (TextView) findViewById(R.id.kcb_pan_volumn);
		kcbMoneyRow = (TableRow) findViewById(R.id.kcb_pan_money_tr);
		kcbMoneyView = (TextView) findViewById(R.id.kcb_pan_money);

		// All ten level rows, and further down both limit rows, share the single clickListener
		// instance, which is built with a reference to this view.
		findViewById(R.id.sell5_tr).setOnClickListener(clickListener);

		findViewById(R.id.sell4_tr).setOnClickListener(clickListener);

		findViewById(R.id.sell3_tr).setOnClickListener(clickListener);

		findViewById(R.id.sell2_tr).setOnClickListener(clickListener);

		findViewById(R.id.sell1_tr).setOnClickListener(clickListener);

		findViewById(R.id.buy1_tr).setOnClickListener(clickListener);

		findViewById(R.id.buy2_tr).setOnClickListener(clickListener);

		findViewById(R.id.buy3_tr).setOnClickListener(clickListener);

		findViewById(R.id.buy4_tr).setOnClickListener(clickListener);

		findViewById(R.id.buy5_tr).setOnClickListener(clickListener);

		buy1PriceView = (TextView) findViewById(R.id.buy1_price_tv);
		// Buy price views carry Integer tag 2 and sell price views Integer tag 1, while the limit
		// price views get the String "0". Any code reading these tags must expect both types.
		buy1PriceView.setTag(Integer.valueOf(2));
		buy2PriceView = (TextView) findViewById(R.id.buy2_price_tv);
		buy2PriceView.setTag(Integer.valueOf(2));

		buy3PriceView = (TextView) findViewById(R.id.buy3_price_tv);
		buy3PriceView.setTag(Integer.valueOf(2));

		buy4PriceView = (TextView) findViewById(R.id.buy4_price_tv);
		buy4PriceView.setTag(Integer.valueOf(2));

		buy5PriceView = (TextView) findViewById(R.id.buy5_price_tv);
		buy5PriceView.setTag(Integer.valueOf(2));

		// Every price and volume shows "--" until data arrives.
		buy1PriceView.setText("--");
		buy2PriceView.setText("--");
		buy3PriceView.setText("--");
		buy4PriceView.setText("--");
		buy5PriceView.setText("--");

		sell1PriceView = (TextView) findViewById(R.id.sell1_price_tv);
		sell1PriceView.setTag(Integer.valueOf(1));
		sell2PriceView = (TextView) findViewById(R.id.sell2_price_tv);
		sell2PriceView.setTag(Integer.valueOf(1));

		sell3PriceView = (TextView) findViewById(R.id.sell3_price_tv);
		sell3PriceView.setTag(Integer.valueOf(1));

		sell4PriceView = (TextView) findViewById(R.id.sell4_price_tv);
		sell4PriceView.setTag(Integer.valueOf(1));

		sell5PriceView = (TextView) findViewById(R.id.sell5_price_tv);
		sell5PriceView.setTag(Integer.valueOf(1));

		sell1PriceView.setText("--");
		sell2PriceView.setText("--");
		sell3PriceView.setText("--");
		sell4PriceView.setText("--");
		sell5PriceView.setText("--");

		buy1AmountView = (TextView) findViewById(R.id.buy1_amount_tv);
		buy2AmountView = (TextView) findViewById(R.id.buy2_amount_tv);

		buy3AmountView = (TextView) findViewById(R.id.buy3_amount_tv);

		buy4AmountView = (TextView) findViewById(R.id.buy4_amount_tv);

		buy5AmountView = (TextView) findViewById(R.id.buy5_amount_tv);
		buy1AmountView.setText("--");
		buy2AmountView.setText("--");
		buy3AmountView.setText("--");
		buy4AmountView.setText("--");
		buy5AmountView.setText("--");

		sell1AmountView = (TextView) findViewById(R.id.sell1_amount_tv);

		sell2AmountView = (TextView) findViewById(R.id.sell2_amount_tv);

		sell3AmountView = (TextView) findViewById(R.id.sell3_amount_tv);

		sell4AmountView = (TextView) findViewById(R.id.sell4_amount_tv);

		sell5AmountView = (TextView) findViewById(R.id.sell5_amount_tv);
		sell1AmountView.setText("--");
		sell2AmountView.setText("--");
		sell3AmountView.setText("--");
		sell4AmountView.setText("--");
		sell5AmountView.setText("--");

		upperRow = (TableRow) findViewById(R.id.upper_tr);
		lowerRow = (TableRow) findViewById(R.id.lowwer_tr);

		upperRow.setOnClickListener(clickListener);
		lowerRow.setOnClickListener(clickListener);

		upperPriceView = (TextView) findViewById(R.id.upper_price_tv);
		lowerPriceView = (TextView) findViewById(R.id.lowwer_price_tv);
		upperPriceView.setTag("0");
		lowerPriceView.setTag("0");

		limitSplitView = findViewById(R.id.limit_split);

		upperWenziView = (TextView) findViewById(R.id.upper_price_wenzi_tv);
		lowerWenziView = (TextView) findViewById(R.id.lowwer_price_wenzi_tv);
	}

	/**
	 * Field initializers run before any constructor body, so this listener already exists when
	 * bindViews attaches it.
	 */
	private OnClickListener clickListener = new FivePriceRowClickListener(this);

	public final void setListener(FivePriceListener listener) {
		this.listener = listener;
	}

	/**
	 * 更新涨跌价格文字
	 * 
	 * @param upperLimitStr
	 * @param lowerLimitStr
	 */
	public final void setLimitWenzi(String upperLimitStr, String lowerLimitStr) {
		// Writes on the calling thread at once; postLimitWenzi is the deferred route through
		// handler.
		if (null != upperWenziView)
			upperWenziView.setText(upperLimitStr);
		if (null != lowerWenziView)
			lowerWenziView.setText(lowerLimitStr);
	}

	/**
	 * Blanks only the twenty level texts; the limit prices and kcb rows stay as they are, unlike
	 * in clearAllViews.
	 */
	public final void resetPriceViews() {
		buy1PriceView.setText("--");
		buy2PriceView.setText("--");
		buy3PriceView.setText("--");
		buy4PriceView.setText("--");
		buy5PriceView.setText("--");

		sell1PriceView.setText("--");
		sell2PriceView.setText("--");
		sell3PriceView.setText("--");
		sell4PriceView.setText("--");
		sell5PriceView.setText("--");

		buy1AmountView.setText("--");
		buy2AmountView.setText("--");
		buy3AmountView.setText("--");
		buy4AmountView.setText("--");
		buy5AmountView.setText("--");

		sell1AmountView.setText("--");
		sell2AmountView.setText("--");
		sell3AmountView.setText("--");
		sell4AmountView.setText("--");
		sell5AmountView.setText("--");
	}

	/**
	 * Also blanks both limit prices and hides the two kcb rows; nothing in this class makes those
	 * rows visible again.
	 */
	public final void clearAllViews() {
		buy1PriceView.setText("--");
		buy2PriceView.setText("--");
		buy3PriceView.setText("--");
		buy4PriceView.setText("--");
		buy5PriceView.setText("--");

		sell1PriceView.setText("--");
		sell2PriceView.setText("--");
		sell3PriceView.setText("--");
		sell4PriceView.setText("--");
		sell5PriceView.setText("--");

		buy1AmountView.setText("--");
		buy2AmountView.setText("--");
		buy3AmountView.setText("--");
		buy4AmountView.setText("--");
		buy5AmountView.setText("--");

		sell1AmountView.setText("--");
		sell2AmountView.setText("--");
		sell3AmountView.setText("--");
		sell4AmountView.setText("--");
		sell5AmountView.setText("--");

		upperPriceView.setText("--");
		lowerPriceView.setText("--");
		if (null != kcbVolumeRow)
			kcbVolumeRow.setVisibility(View.GONE);
		if (null != kcbMoneyRow)
			kcbMoneyRow.setVisibility(View.GONE);
	}

	@Override
	public final void updateFutureQuote(Holding product, StockQuote quote) {
		// The quote is stored before any branch, so the closed-market path updates it too.
		this.quote = quote;
		// While the market is closed only the quote is stored and the limit texts are not
		// recomputed.
		// The decimals of the texts (postLimitWenzi formats with them) follow the product at any hour.
		decimalDigits = SecurityInfoTable.decimalsOf(product.getProduct());
		if (StringUtils.isMarketClosed())
		{
			
		}else
		{
			SecurityInfoTable.getInstance();
			// Looks up the product type; when no item is found, priceUnit keeps its previous
			// value.
			IndexItem item = SecurityInfoTable.getInfo(product.getProductType());
			if (item != null) {
				priceUnit = item.level;
			}
			// Excluded products show "--" for both limit texts.
			if (StringUtils.isExcluded(product.getProduct())) {
				this.postLimitWenzi("--", "--");
			} else {
				// Here the two texts use the product's number format on getDecimalPlaces and
				// getStatus scaled by priceUnit. With priceUnit 1000, a raw 12345 becomes 12.345
				// before formatting. The return skips the plain branch below.
				if (StringUtils.isKcbProduct(product.getProduct())) {
					String calPrice = SecurityInfoTable.formatFor(
							product.getProduct()).format(
							quote.getDecimalPlaces() * 1.0 / priceUnit);
					String calPreClose = SecurityInfoTable.formatFor(
							product.getProduct()).format(
							quote.getStatus() * 1.0 / priceUnit);
					
					postLimitWenzi(calPrice, calPreClose);
					return;
				}
				// Other products divide getLastPrice and getChangeRate by priceUnit and print them
				// with String.valueOf, without the product format.
				String upperLimitStr = String.valueOf(quote.getLastPrice()
						/ priceUnit);
				String lowerLimitStr = String.valueOf(quote.getChangeRate()
						/ priceUnit);
				this.postLimitWenzi(upperLimitStr, lowerLimitStr);
			}
		}
	}

	/**
	 * Wraps the push report and holding in an updater posted to handler; nothing changes on the
	 * calling thread.
	 */
	public final void postQuoteAj(Holding groupCode, MainPushReport pushReport) {
		final Holding holding = groupCode;
		handler.post(new FivePriceTextUpdater(this, pushReport, holding));
	}

	@Override
	public final void updateQuote(Holding product, QuoteStatistics statistics) {
		// Statistics updates are deferred the same way.
		handler.post(new FivePriceQuoteUpdater(this, statistics, product));
	}

	@Override
	public final void updateStock(Holding groupCode) {
	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates this view,
	 * so every posted updater runs on that thread.
	 */
	Handler handler = new Handler();

	@Override
	public final void clearData() {
	}

	@Override
	public final void updateFundInfo(String limitUp, String limitDown,
			String accuInterest, String enableset, String dayProfit) {
	}

	/**
	 * Posts new limit texts only when statistics.load accepts the product; otherwise the old texts
	 * stay. The upper text comes from formatPreClose and the lower text from the holding's
	 * formatted price.
	 */
	public final void updateLimitPrices(QuoteStatistics statistics, Holding product) {

		// 处理涨跌幅显示
		if (statistics.load(product.getProduct())) {
			this.postLimitWenzi(statistics.formatPreClose(),
					product.getFormattedPrice());

		} 

	}

	/**
	 * Returns at once; the texts change only when handler runs the updater.
	 */
	public final void postLimitWenzi(String upperLimitStr, String lowerLimitStr) {
		// 仅更新涨跌文字，不影响其他
		handler.post(new FivePriceDetailTextUpdater(this, upperLimitStr,
				lowerLimitStr));
	}

	public final void updatePriceViews(Holding product, QuoteRecord quote) {
		// Maps the product's decimal count to a pattern for 0 to 4 places; any other count keeps
		// the two-place default. With 3 places, a bid of 10.5 shows as 10.500.
		int deci = SecurityInfoTable.decimalsOf(product.getProduct());
		DecimalFormat format = new DecimalFormat("0.00");
		if (deci == 2) {
			format = new DecimalFormat("0.00");
		} else if (deci == 3) {
			format = new DecimalFormat("0.000");
		} else if (deci == 0) {
			format = new DecimalFormat("0");
		} else if (deci == 1) {
			format = new DecimalFormat("0.0");
		} else if (deci == 4) {
			format = new DecimalFormat("0.0000");
		}

		// The holding's formatted price is the reference for colouring. When it is blank after
		// trimming, the colours keep their old values while the texts are still replaced. A
		// non-blank value must parse as a float, because Float.valueOf throws
		// NumberFormatException otherwise.
		String price = product.getFormattedPrice();
		buy1PriceView.setText(format.format(quote.getBidPrice1()));

		if (!TextUtils.isEmpty(price.trim())) {
			float lastPrice = Float.valueOf(price);
			// Each level's colour comes from comparing that level's price with the reference
			// price.
			buy1PriceView.setTextColor(StockColors.colorForChange(
					quote.getBidPrice1(), lastPrice));

			buy2PriceView.setTextColor(StockColors.colorForChange(
					quote.getBidPrice2(), lastPrice));

			buy3PriceView.setTextColor(StockColors.colorForChange(
					quote.getBidPrice3(), lastPrice));

			buy4PriceView.setTextColor(StockColors.colorForChange(
					quote.getBidPrice4(), lastPrice));
			buy5PriceView.setTextColor(StockColors.colorForChange(
					quote.getBidPrice5(), lastPrice));

			sell1PriceView.setTextColor(StockColors.colorForChange(
					quote.getOfferPrice1(), lastPrice));

			sell2PriceView.setTextColor(StockColors.colorForChange(
					quote.getOfferPrice2(), lastPrice));

			sell3PriceView.setTextColor(StockColors.colorForChange(
					quote.getOfferPrice3(), lastPrice));
			sell4PriceView.setTextColor(StockColors.colorForChange(
					quote.getOfferPrice4(), lastPrice));
			sell5PriceView.setTextColor(StockColors.colorForChange(
					quote.getOfferPrice5(), lastPrice));
		}

		buy2PriceView.setText(format.format(quote.getBidPrice2()));

		buy3PriceView.setText(format.format(quote.getBidPrice3()));

		buy4PriceView.setText(format.format(quote.getBidPrice4()));
		buy5PriceView.setText(format.format(quote.getBidPrice5()));

		// Volumes go through NumberFormatUtil.formatAmount, independent of the price decimals.
		buy1AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getBidVolume1()));

		buy2AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getBidVolume2()));

		buy3AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getBidVolume3()));

		buy4AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getBidVolume4()));

		buy5AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getBidVolume5()));

		sell1PriceView.setText(format.format(quote.getOfferPrice1()));
		sell2PriceView.setText(format.format(quote.getOfferPrice2()));

		sell3PriceView.setText(format.format(quote.getOfferPrice3()));
		sell4PriceView.setText(format.format(quote.getOfferPrice4()));
		sell5PriceView.setText(format.format(quote.getOfferPrice5()));

		sell1AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getOfferVolume1()));

		sell2AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getOfferVolume2()));

		sell3AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getOfferVolume3()));

		sell4AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getOfferVolume4()));

		sell5AmountView.setText(NumberFormatUtil.formatAmount(quote
				.getOfferVolume5()));

	}

}
