/*
 * Shows a one-line quote header for a single holding: name and code, latest price, change,
 * open/high/low, amount, volume, turnover ratio and quote time. setStock stores the holding, picks
 * its price format, stops any running minute timer and calls requestQuote, which sends a field
 * query and a minute-history request whose replies go to handler. The static helpers updateQuote,
 * startMinuteTimer and advanceMinute take the view as a parameter and write its fields (preClose,
 * unitSize, totalAmount, date, secondsToMinute) and text views directly. Push data is shown only
 * after markPriceReady has run, while active is true and paused is false; handleMessage switches
 * those flags by message code.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.stockwinner.sczq.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

public class QuoteObjectStockView extends LinearLayout {
    Context context = null;
	/**
	 * Made visible only in the 9997 branch of handleMessage, and only for a product that
	 * StringUtils2.isKcbStock accepts; the 9998 branch hides it again.
	 */
	private LinearLayout kcbAptLayout = null;
	private TextView kcbAptAmountView = null;
	private TextView kcbAptMoneyView = null;

	/**
	 * Both constructors store the context and call initViews, so the layout is inflated whether
	 * the view is built in code or from XML.
	 */
	public QuoteObjectStockView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public QuoteObjectStockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * setStock appends to this list and nothing here clears it, so each call adds one more entry.
	 */
	private List<Identifier> stocks;
	TextView stockNameCodeView;
	TextView tradeStatusView;
	TextView timeView;
	TextView newPriceView;
	TextView riseAndRatioView;
	TextView openView;
	TextView highView;
	TextView lowView;
	TextView moneyView;
	TextView volumeView;
	TextView changeHandRatioView;
	private ImageButton leftForwardButton;
	private ImageButton rightForwardButton;
	ImageView titleAImage;
	ImageView titleBImage;
	ImageView titleCImage;
	Holding stock;
	DecimalFormat priceFormat;
	/**
	 * Always two decimals with at least one integer digit, e.g. 5 becomes "5.00" and 0.456 becomes
	 * "0.46".
	 */
	DecimalFormat percentFormat = new DecimalFormat("#0.00");
	/**
	 * Starts at -1; updateQuote fills the price views only when preClose is not -1, and onPushData
	 * passes its current value to UpdateQuoteTask.
	 */
	float preClose = -1f;
	/**
	 * Scaled amount used as the turnover denominator in handleMessage; while it is 0 the ratio
	 * stays "--".
	 */
	float totalAmount;
	/**
	 * Set only through markPriceReady; until then onPushData ignores every push.
	 */
	boolean priceReady = false;
	/**
	 * Divisor from raw integer prices to displayed prices, e.g. raw 12345 / 1000 = 12.345;
	 * updateQuote replaces it with the market level when one is found.
	 */
	int unitSize = 1000;
	private boolean active = true;
	public Timer refreshTimer;
	String dateKey;
	Date date;
	private String placeholder = "";
	Calendar calendar = Calendar.getInstance();
	/**
	 * Stays -1 until a push for a stock accepted by isKcbStock supplies a status code.
	 */
	int dealFlag = -1;
	int index = 1;

	/**
	 * Static setter that also returns true, so it can be used inside an expression; once it runs,
	 * onPushData starts accepting pushes.
	 */
	static boolean markPriceReady(QuoteObjectStockView view) {
		view.priceReady = true;
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
	}

	/**
	 * Inflates the layout into this view and looks up every child view that later methods write
	 * to, so it must run before setStock or any update.
	 */
	private void initViews() {
		stocks = new ArrayList<Identifier>();
		inflate(getContext(), R.layout.stock_object_view, this);
		List<Holding> list = WinnerApplication2.getInstance().getDataHolder().models;
		leftForwardButton = (ImageButton) findViewById(R.id.left_forward_btn);
		rightForwardButton = (ImageButton) findViewById(R.id.right_forward_btn);
		// Forward buttons appear only when the data holder has two or more holdings; a null list
		// or a single holding hides both. One listener serves both buttons.
		if (list != null && list.size() > 1) {
			leftForwardButton.setVisibility(View.VISIBLE);
			rightForwardButton.setVisibility(View.VISIBLE);
			ForwardClickListener listener = new ForwardClickListener(this);
			leftForwardButton.setOnClickListener(listener);
			rightForwardButton.setOnClickListener(listener);
		} else {
			leftForwardButton.setVisibility(View.GONE);
			rightForwardButton.setVisibility(View.GONE);
		}

		kcbAptLayout = (LinearLayout) this.findViewById(R.id.kcb_apt_ll);
		kcbAptAmountView = (TextView) this.findViewById(R.id.kcb_apt_amount_value);
		kcbAptMoneyView = (TextView) this.findViewById(R.id.kcb_apt_money_value);

		titleAImage = (ImageView) findViewById(R.id.title_a_iv);
		titleBImage = (ImageView) findViewById(R.id.title_b_iv);
		titleCImage = (ImageView) findViewById(R.id.title_c_iv);
		stockNameCodeView = (TextView) findViewById(R.id.stock_name_code_tv);
		tradeStatusView = (TextView) findViewById(R.id.trade_status_tv);
		timeView = (TextView) findViewById(R.id.time_tv);
		newPriceView = (TextView) findViewById(R.id.new_price);
		riseAndRatioView = (TextView) findViewById(R.id.rise_and_ratio_tv);
		openView = (TextView) findViewById(R.id.open_data);
		highView = (TextView) findViewById(R.id.high_data);
		lowView = (TextView) findViewById(R.id.low_data);
		changeHandRatioView = (TextView) findViewById(R.id.change_hand_ratio_data);
		moneyView = (TextView) findViewById(R.id.money_data);
		volumeView = (TextView) findViewById(R.id.volume_data);
		findViewById(R.id.close).setOnClickListener(
				new CloseClickListener(this));
	}

	/**
	 * The holding must be non-null with a product, because its product drives the price format,
	 * the request and every later lookup.
	 */
	public final void setStock(Holding stock) {
		this.stock = stock;
		priceFormat = SecurityInfoTable.formatFor(stock.getProduct());
		stocks.add(this.stock.getProduct());

		StringUtils.isHandFreeType(stock.getProductType());
		if (!StringUtils.isExcluded(stock.getProduct())
				&& !StringUtils.isBlank(stock.getProduct().getCode())) {
			StringUtils.isHandFreeType(stock.getProductType());
		}

		// Stops the previous holding's minute ticks before new data is requested; startMinuteTimer
		// cancels again before creating the next timer.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}

		requestQuote();
	}

	private void requestQuote() {
		// The bytes below are the field ids sent with the query, in this order; sendQuoteFields
		// takes a List, so each byte is boxed into one.
		List<Identifier> list = new ArrayList<Identifier>();
		list.add(stock.getProduct());

		// quote field ids requested for the header
		byte[] values = new byte[] { '1', '2', '3', 1, '.', '/', '0', 'H', 2,
				12, 14, 8, 77, 9 + 108, 10 + 108, -9 };
		List<Byte> types = new ArrayList<Byte>();
		for (int i = 0; i < values.length; i++) {
			types.add(values[i]);
		}
		TradeRequests.sendQuoteFields(stock.getProduct(), types, handler);

		// Binds the minute-history report to this product before it goes out on the main channel;
		// both replies reach the same handler.
		StockMinuteHistoryReport history = new StockMinuteHistoryReport();
		history.update(stock.getProduct());
		ConnectionManager.sendOnMainChannel(history, handler);
	}

	/**
	 * Set true only by message 9997 and cleared at the start of every handleMessage call.
	 */
	boolean paused = false;
	/**
	 * Created by the field initializers, which run before the constructor body calls initViews, so
	 * it already exists when requestQuote and the timers use it.
	 */
	Handler handler = new QuoteObjectMessageHandler(this);

	/**
	 * Always rebuilds tradeInfo, but posts RefreshMValueTask only while timeView is visible.
	 * Called from onPushData for these stocks, from startMinuteTimer and from advanceMinute.
	 */
	final void updateTradeInfo() {
		tradeInfo = StringUtils.buildTradeInfo(date, dealFlag, stock, stock.getState(),
				dateKey);

		if (timeView.getVisibility() == View.VISIBLE) {
			handler.post(new RefreshMValueTask(this));
		}
	}

	String tradeInfo;
	String timeText;
	int statusCode;
	int secondsToMinute;

	/**
	 * All three flags must allow updates, and pushes that do not contain this product are skipped.
	 */
	public final void onPushData(MainPushReport report) {
		if (priceReady && active && !paused) {
			if (report.contains(stock.getProduct())) {
				if (StringUtils2.isKcbStock(stock.getProduct())) {
					dealFlag = report.getStatusCode();
					updateTradeInfo();
				}

				float nowPrice = report.getPreClose();
				// The current preClose is copied into a final local, so the posted UpdateQuoteTask
				// uses the value from the moment of this push.
				final float finalPreClose = preClose;
				final String changeHand = report.formatChangeRatio();
				final String amplitude = report.formatVolume();
				handler.post(new UpdateQuoteTask(this, finalPreClose,
						report, nowPrice, changeHand, amplitude));
			}
		}
	}

	public final void handleMessage(Message msg) {
		// Clearing paused first means every code except 9997 ends in an unpaused state; 987 only
		// marks the view inactive.
		paused = false;
		if (msg.what == 987) {
			active = false;
		} else if (msg.what == 9997) {
			paused = true;
			Bundle bundle = msg.getData();
			String openPriceText = bundle.getString("openPrice");
			openView.setText(openPriceText);
			openView.setTextColor(bundle.getInt("openPriceColor"));
			String maxPriceText = bundle.getString("maxPrice");
			highView.setText(maxPriceText);
			highView.setTextColor(bundle.getInt("maxPriceColor"));
			String minPriceText = bundle.getString("minPrice");
			lowView.setText(minPriceText);
			lowView.setTextColor(bundle.getInt("minPriceColor"));
			String closePriceText = bundle.getString("closePrice");
			newPriceView.setText(closePriceText);
			newPriceView.setTextColor(bundle.getInt("closePriceColor"));
			String rangeText = bundle.getString("range");
			riseAndRatioView.setText(rangeText);
			riseAndRatioView.setTextColor(bundle.getInt("rangeColor"));
			String time = bundle.getString("time");

			String kcb_pan_amount = bundle.getString("kcb_pan_amount");
			String kcb_pan_money = bundle.getString("kcb_pan_money");
			kcbAptAmountView.setText(kcb_pan_amount);
			kcbAptMoneyView.setText(kcb_pan_money);

			// The KCB block is shown only for stocks accepted by isKcbStock, although its two
			// values are set for every stock.
			if(StringUtils2.isKcbStock(stock.getProduct())){
				kcbAptLayout.setVisibility(View.VISIBLE);
			}else{
				kcbAptLayout.setVisibility(View.GONE);
			}


			String moneyText = bundle.getString("money");
			moneyView.setText(moneyText);
			String amountText = bundle.getString("amount");
			volumeView.setText(amountText);

			// Turnover = dealAmount * volume / totalAmount * 100; e.g. 2000 * 100 / 10000000 * 100
			// = 2 before formatting, then "%" is appended.
			float dealAmount = bundle.getLong("TotalDealAmount");
			String message = "--";
			// A blank product type or a totalAmount of 0 leaves "--", so the division never runs
			// with a zero denominator.
			if (StringUtils.isBlank(stock.getProductType())) {
				message = "--";
			} else {
				if (totalAmount != 0) {
					message = SecurityInfoTable.twoDecimalFormat
							.format(dealAmount * stock.getVolume() / totalAmount
									* 100)
							+ "%";
				}
			}
			changeHandRatioView.setText(message);
		} else if (msg.what == 9998) {
			// Reactivates, hides the KCB block and asks for a fresh quote; every other unknown
			// code does the same without touching the block.
			active = true;
			kcbAptLayout.setVisibility(View.GONE);
			requestQuote();
		} else {
			active = true;
			requestQuote();
		}
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getIndex() {
		return index;
	}

	// Fills the header views from a full quote record
	static void updateQuote(QuoteObjectStockView view, FieldQueryReport data) {
		// Field 118 must hold an integer text, or Integer.valueOf throws a NumberFormatException.
		view.statusCode = Integer.valueOf(data.getText((byte) 118));
		String text;
		float floatValue;
		// totalAmount comes from field 12, from field 8 times 100, or from field 14, depending on
		// the stock kind. If the chosen field is absent, the previous value is kept.
		// Each newly read amount is scaled, so "3.5" from field 14 becomes 35000, and "2" from
		// field 8 becomes 2000000.
		if (view.stock.getProduct().getCodeType() == 2) {
			if (data.getText((byte) 12) != null) {
				text = data.getText((byte) 12);
				floatValue = Float.valueOf(text);
				view.totalAmount = floatValue * 10000.0F;
			}
		} else if (StringUtils.isCapitalInHundreds(view.stock.getProductType())) {
			if (data.getText((byte) 8) != null) {
				floatValue = Float.parseFloat(data.getText((byte) 8)) * 100.0F;
				view.totalAmount = floatValue * 10000.0F;
			}
		} else if (data.getText((byte) 14) != null) {
			text = data.getText((byte) 14);
			floatValue = Float.valueOf(text);
			view.totalAmount = floatValue * 10000.0F;
		}
		SecurityInfoTable.getInstance();
		// The market level becomes the price divisor; with no entry for these type bits unitSize
		// keeps its previous value (1000 at first).
		IndexItem marketInfo = SecurityInfoTable.getInfo(view.stock.getProduct().getTypeBits());
		if (marketInfo != null) {
			view.unitSize = (int) marketInfo.level;
		}
		// Raw field 2 divided by the unit, e.g. 10500 / 1000 = 10.5; settled types read field 77
		// instead.
		view.preClose = Float.parseFloat(data.getField((byte) 2).toString()) / view.unitSize;
		if (StringUtils.isSettledType(view.stock.getProductType())
				|| StringUtils.isSettledSubType(view.stock.getProductType())) {
			view.preClose = Float.parseFloat(data.getField((byte) 77).toString()) / view.unitSize;
		}
		// Two fields formatted by type, then two spaces and the holding's product name.
		String nameCodeText = StringUtils2.formatStockName(view.stock.getProductType(),
				data.getField((byte) 1).toString(), data.getField((byte) -48).toString())
				+ "  " + view.stock.getProductName();
		String newPriceText = data.getField((byte) 49).toString();
		String highText = data.getField((byte) 47).toString();
		String lowText = data.getField((byte) 48).toString();
		String openText = data.getField((byte) 46).toString();
		String moneyText = StringUtils.formatAmount(data.getField((byte) 51).toString(), 2);
		int handUnit = DataUtils.getLevel(view.stock.getProduct());
		// Volume is divided by the hand unit unless the unit is 0 or the type is hand-free; e.g.
		// 123456 / 100 = 1234, with the remainder dropped by long division.
		int divisor = handUnit != 0 && !StringUtils.isHandFreeType(view.stock.getProductType()) ? handUnit : 1;
		long volume = Long.valueOf(data.getField((byte) 50).toString()) / divisor;
		String sign = "";
		float stockNewPrice = view.stock.getEffectivePrice();
		String riseText;
		// An invalid effective price gives "--"; otherwise the change is taken against the
		// holding's buy price, e.g. 11 - 10 = 1 and 1 * 100 / 10 = 10 becomes "+…  +10.00".
		if (StringUtils.isInvalidPrice(stockNewPrice)) {
			riseText = "--";
		} else {
			float stockPreClose = view.stock.getBuyPrice();
			float change = stockNewPrice - stockPreClose;
			if (change > 0.0F) {
				sign = "+";
			}
			riseText = sign + view.priceFormat.format(change) + "  " + sign
					+ view.percentFormat.format(change * 100.0F / stockPreClose);
		}
		String volumeText = StringUtils.formatAmount(String.valueOf(volume), 2);
		int unit = view.unitSize;
		// No price view is written while preClose is still -1.
		if (view.preClose != -1.0F) {
			float unitValue = unit;
			float newPrice = Float.parseFloat(newPriceText) / unitValue;
			float highPrice = Float.parseFloat(highText) / unitValue;
			float lowPrice = Float.parseFloat(lowText) / unitValue;
			float openPrice = Float.parseFloat(openText) / unitValue;
			if (!TextUtils.isEmpty(nameCodeText)) {
				view.stockNameCodeView.setText(nameCodeText);
			}
			// Each price is colored by StockColors against preClose, so high, low and open can
			// differ in color from the latest price.
			int newPriceColor = StockColors.colorForChange(newPrice, view.preClose);
			view.riseAndRatioView.setText(riseText);
			// Paused views color the change like the latest price; otherwise a fixed color
			// constant is used.
			if (view.paused) {
				view.riseAndRatioView.setTextColor(newPriceColor);
			} else {
				view.riseAndRatioView.setTextColor(-6579300);
			}
			view.newPriceView.setText(view.priceFormat.format(newPrice));
			view.newPriceView.setTextColor(newPriceColor);
			view.highView.setText(view.priceFormat.format(highPrice));
			int highColor = StockColors.colorForChange(highPrice, view.preClose);
			view.highView.setTextColor(highColor);
			int lowColor = StockColors.colorForChange(lowPrice, view.preClose);
			view.lowView.setText(view.priceFormat.format(lowPrice));
			view.lowView.setTextColor(lowColor);
			int openColor = StockColors.colorForChange(openPrice, view.preClose);
			view.openView.setText(view.priceFormat.format(openPrice));
			view.openView.setTextColor(openColor);
			// Reset to "--" on each full record; the 9997 branch of handleMessage writes the
			// computed ratio.
			view.changeHandRatioView.setText("--");
			if (!StringUtils.isBlank(view.stock.getProductType())) {
				view.moneyView.setText(moneyText);
			}
			view.volumeView.setText(volumeText);
			String ratioText = "0.00%";
			String changeText = "0.00";
			// Needs a nonzero preClose and a nonzero latest price; otherwise "0.00  0.00%" is
			// shown. E.g. preClose 10 and price 10.5 give ratio "+5.00%" and a change of 0.5 with
			// a "+" sign.
			if (!StringUtils.isZero(view.preClose) && newPrice != 0.0F) {
				String changeSign = "";
				if (newPrice - view.preClose > 0.0F) {
					changeSign = "+";
				}
				ratioText = changeSign + view.percentFormat.format((newPrice - view.preClose) * 100.0F / view.preClose) + "%";
				changeText = changeSign + view.priceFormat.format(newPrice - view.preClose);
			}
			view.riseAndRatioView.setText(changeText + "  " + ratioText);
		}
	}

	// Shows the quote time and schedules a tick at each following full minute
	static void startMinuteTimer(QuoteObjectStockView view, Date date) {
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		// Quote times are always formatted in GMT+8, whatever the device time zone.
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		view.date = date;
		view.updateTradeInfo();
		view.timeText = format.format(date);
		view.handler.post(new RefreshNValueTask(view));
		Calendar instance = Calendar.getInstance();
		instance.setTime(date);
		view.secondsToMinute = 60;
		// Seconds until the next full minute, e.g. 09:30:42 gives 18; at exactly :00 it gives 60,
		// a whole minute.
		view.secondsToMinute = 60 - instance.get(Calendar.SECOND);
		instance.add(Calendar.SECOND, view.secondsToMinute);
		// Only one timer runs per view: the old one is cancelled before it is replaced.
		if (view.refreshTimer != null) {
			view.refreshTimer.cancel();
			view.refreshTimer.purge();
		}
		view.refreshTimer = new Timer();
		RefreshTimerTask task = new RefreshTimerTask(view);
		// First tick after secondsToMinute seconds (18 s in the example), then every 60 s.
		view.refreshTimer.schedule(task, view.secondsToMinute * 1000, 60000L);
	}

	// Moves the shown quote time forward to the next minute
	static void advanceMinute(QuoteObjectStockView view) {
		Calendar instance = Calendar.getInstance();
		instance.setTime(view.date);
		// The first tick adds the remaining seconds (09:30:42 + 18 = 09:31:00); secondsToMinute is
		// then set to 60, so later ticks add whole minutes.
		instance.add(Calendar.SECOND, view.secondsToMinute);
		view.date = instance.getTime();
		view.secondsToMinute = 60;
		view.updateTradeInfo();
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		view.timeText = format.format(view.date);
		view.handler.post(new RefreshNValueAltTask(view));
	}
}
