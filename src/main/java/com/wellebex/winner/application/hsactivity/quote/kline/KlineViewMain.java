/*
 * Lays out a K-line chart inside a LinearLayout and drives its data requests. setPeriod and the
 * date picker lead to requestData, which batches ex-rights and series requests into one QuoteBatch
 * sent with the shared handler. Results are passed in through applyDataPacket, applyQuoteResult,
 * setKlineSeries and setIndicatorData. inflateLayout must run first, because most methods use
 * klineView without a null check. Week and month charts need an extra daily-range request before
 * their display mode is applied.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockday.IntPair;
import com.wellebex.a.c.a.a.indicator.IndexMarketData;
import com.wellebex.a.c.a.a.indicator.KLine;
import com.wellebex.a.c.a.a.indicator.KlineSeries;
import com.wellebex.a.c.a.a.indicator.OrderDetailReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.SimplifiedExRightsReport;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.i.packet.entry.QuoteEntry;
import com.wellebex.a.c.a.a.i.report.ExRightsMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.callback.PositionListener;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteObjectStockView;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockChangeListener;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.Calendar;

public class KlineViewMain extends LinearLayout {
	ToggleButton toggleButton;
	MyTabView tabView;
	KlineView klineView;
	private Context context;
	/**
	 * Number of bars that setPeriod requests: longPeriod (240) in full screen, shortPeriod (90)
	 * otherwise.
	 */
	private final short shortPeriod;
	private final short longPeriod;
	QuoteObjectStockView stockView;
	/**
	 * Cycle code sent with each series request. 16 is the value setPeriod uses for the daily
	 * period, and 128 and 144 trigger the extra range request in applyDisplayParams.
	 */
	short periodType;
	Holding stock;
	long currentDate;
	QuoteStatistics indicatorData;
	/**
	 * Set from the first quote only, while StringUtils.isUnset still reports it as unset.
	 */
	float lastPrice;
	boolean enabled;
	private int startIndex;
	/**
	 * True after a request with a start offset above 0; it is passed to klineView along with the
	 * next series.
	 */
	private boolean hasMoreData;
	private LinearLayout legendLayout;
	StockChangeListener stockChangeListener;
	boolean fullScreen;
	/**
	 * Mode and parameter for applyIndicatorAction. Modes 0 and 1 are applied again whenever a new
	 * series arrives. Portrait layouts start in mode 0, while landscape layouts keep 3.
	 */
	int displayMode;
	int displayParam;

	private OnClickListener clickListener;
	/**
	 * Position that attachView passes to showItemsPopup. selectIndicator sets it, using -1 for an
	 * unknown view id.
	 */
	int indicatorIndex;

	/**************
	 * 行情基础数据回调界面
	 * 
	 */
	private PositionListener callback;

	View container;

	/**
	 * Both constructors set identical defaults and create the click listener, period listener and
	 * message handler; context is kept for inflateLayout.
	 */
	public KlineViewMain(Context context) {
		super(context);
		shortPeriod = (short) 90;
		longPeriod = (short) 240;
		this.periodType = 16;
		startIndex = 0;
		enabled = true;
		hasMoreData = false;
		fullScreen = false;
		displayMode = 3;
		displayParam = -1;
		this.clickListener = new KlineClickListener(this);
		indicatorIndex = 0;
		this.callback = new KlinePeriodListener(this);
		this.handler = new KlineMessageHandler(this);

		this.context = context;

	}

	public KlineViewMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		shortPeriod = (short) 90;
		longPeriod = (short) 240;
		this.periodType = 16;
		startIndex = 0;
		enabled = true;
		hasMoreData = false;
		fullScreen = false;
		displayMode = 3;
		displayParam = -1;
		this.clickListener = new KlineClickListener(this);
		indicatorIndex = 0;
		this.callback = new KlinePeriodListener(this);
		this.handler = new KlineMessageHandler(this);

		this.context = context;

	}

	public final void setStockView(QuoteObjectStockView view) {
		this.stockView = view;
	}

	public final void applyDataPacket(Holding holding) {
		this.stock = holding;
		// Before inflateLayout the stock is only stored; the chart picks it up later in
		// setKlineSeries.
		if (null != this.klineView) {
			this.klineView.updateStock(this.stock);
		}
	}

	public final void setContainer(View view) {
		this.container = view;
	}

	public final void setIndicatorData(QuoteStatistics data) {
		this.indicatorData = data;
		this.klineView.postInvalidate();
	}

	public final void applyQuoteResult(StockQuote quote) {
		if (this.stock != null) {
			if (this.klineView == null) {
				return;
			}

			// The quote is keyed to this stock's product with selectKey before any field is read.
			quote.selectKey(this.stock.getProduct());
			this.klineView.updateFutureQuote(this.stock, quote);
			this.stock.setStockCode(quote.getDisplayName());
			this.stock.setStockName(quote.getCode());
			this.stock.setCurrentPrice(quote.getDisplayPrice());
			if (StringUtils.isUnset(this.lastPrice)) {
				this.lastPrice = quote.getDisplayPrice();
			}

		}
	}

	/**
	 * Returns true unless applyDisplayParams sends a further request. A null series or item list
	 * clears the chart's data, and nothing happens until both stock and klineView exist.
	 */
	public final Boolean setKlineSeries(
			KlineSeries series) {
		if (this.stock != null && this.klineView != null) {
			if (series != null && series.getItems() != null) {// 收到
				// K线
				// 统计指标数据
				this.klineView.setPaused(true);
				this.klineView.setKlineData(series, this.handler,
						this.hasMoreData);
				this.klineView.updateStock(this.stock);
				this.klineView.setPaused(false);
				// Modes 0 and 1 are applied again to the new series. For week and month charts
				// this may start the range request and return false.
				if (this.displayMode == 1 || this.displayMode == 0) {
					return this.applyDisplayParams(this.displayMode,
							this.displayParam);
				}

				this.klineView.postInvalidate();
				return true;
			} else {// 没有
				// K线
				// 统计指标数据
				this.klineView.setKlineData(null, this.handler,
						this.hasMoreData);
				return true;
			}
		} else {
			return true;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * 初始化layout
	 * 
	 * @param landscape
	 */
	public final void inflateLayout(final boolean landscape) {
		// Landscape turns on the full-screen request size and keeps displayMode; portrait forces
		// mode 0.
		inflate(context, R.layout.quote_kline_main_view, this);

		klineView = (KlineView) this.findViewById(R.id.kline_view);
		klineView.setLandscapeMode(landscape);
		fullScreen = landscape;
		if (!landscape) {
			this.displayMode = 0;
		}
		klineView.setParentLayout(legendLayout);
		klineView.setDataLoader(callback);

	}

	public final KlineView getKlineView() {
		return klineView;
	}

	/**
	 * 选中指标action监听
	 * 
	 * @param viewId
	 */
	public final void selectIndicator(int viewId) {
		// Each view id maps to a chart indicator type and a separate popup index; for example,
		// R.id.rsi gives type 1 and index 3. R.id.volume only shows the moving averages and keeps
		// the current type. An unknown id sets the index to -1 without touching the type.
		switch (viewId) {
		case R.id.macd:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(0);
			this.indicatorIndex = 1;
			break;
		case R.id.rsi:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(1);
			this.indicatorIndex = 3;
			break;
		case R.id.wr:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(2);
			this.indicatorIndex = 9;
			break;
		case R.id.asi:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(8);
			this.indicatorIndex = 10;
			break;
		case R.id.bias:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(5);
			this.indicatorIndex = 12;
			break;
		case R.id.kdj:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(3);
			this.indicatorIndex = 2;
			break;
		case R.id.vr:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(9);
			this.indicatorIndex = 13;
			break;
		case R.id.volume:
			this.klineView.setMaVisible(true);
			this.indicatorIndex = 0;
			break;
		case R.id.vol:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(12);
			this.indicatorIndex = 4;
			break;
		case R.id.psy:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(4);
			this.indicatorIndex = 6;
			break;
		case R.id.dmi:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(11);
			this.indicatorIndex = 8;
			break;
		case R.id.boll:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(6);
			this.indicatorIndex = 5;
			break;
		case R.id.dma:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(7);
			this.indicatorIndex = 11;
			break;
		case R.id.obv:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(10);
			this.indicatorIndex = 7;
			break;
		case R.id.cci:
			this.klineView.setMaVisible(false);
			this.klineView.setIndicatorType(13);
			this.indicatorIndex = 14;
			break;
		default:
			this.indicatorIndex = -1;
			break;
		}

		this.klineView.postInvalidate();
	}

	/**
	 * 选中周期变化监听
	 * 
	 * @param periodId
	 */
	public final void setPeriod(int periodId) {

		// Unknown period ids fall back to 64, the same code as the 15-minute period.
		switch (periodId) {
		case R.string.Period1Minute:
			this.periodType = 192;
			break;
		case R.string.PeriodDay:
			this.periodType = 16;
			break;
		case R.string.PeriodMonth:
			this.periodType = 144;
			break;
		case R.string.PeriodWeek:
			this.periodType = 128;
			break;
		case R.string.Period5Minute:
			this.periodType = 48;
			break;
		case R.string.Period15Minute:
			this.periodType = 64;
			break;
		case R.string.Period30Minute:
			this.periodType = 80;
			break;
		case R.string.Period60Minute:
			this.periodType = 96;
			break;
		default:
			this.periodType = 64;
			break;
		}

		// A period change resets the selection offset and the paging start, sends a minute-history
		// request on its own, and then asks for the first page. stock must already be set, because
		// its product is read here.
		this.klineView.selectedOffset = 0;
		this.startIndex = 0;
		this.klineView.setPriceType(this.periodType);
		StockMinuteHistoryReport historyReport = new StockMinuteHistoryReport();
		historyReport.update(this.stock.getProduct());
		ConnectionManager.sendOnMainChannel(historyReport, this.handler);

		int count;
		if (this.fullScreen) {
			count = this.longPeriod;
		} else {
			count = this.shortPeriod;
		}

		int start = this.startIndex;
		this.requestData(start, (short) count);
	}

	public final void attachView(View view) {
		this.klineView.showItemsPopup(view, this.indicatorIndex);
	}

	public final void showDatePicker() {

		long date = this.klineView.getSelectedDate();
		// values with more than eight digits are reduced to yyyyMMdd form
		if (date / 100000000L > 0L) {
			// Example: 1501011530 becomes 150101 + 19900000 = 20050101.
			date = date / 10000L + 19900000L;
		}

		int year = (int) (date / 10000L);
		// The month is made zero-based, so 20050101 gives year 2005, month 0 and day 1.
		int month = (int) (date % 10000L / 100L - 1L);
		int day = (int) (date % 100L);

		(new KlineDatePickerDialog(this, this.getContext(), new KlineDatePickListener(this), year,
				month, day)).show();
	}

	/**
	 * Package-level entry point to the private requestData.
	 */
	static void access$4100(KlineViewMain main, int start, short period) {
		main.requestData(start, period);
	}

	private void requestData(int start, short period) {
		// Nothing is sent without a stock and an inflated chart.
		if (this.stock != null) {
			if (this.klineView == null) {
				return;
			}

			QuoteBatch bundle = new QuoteBatch();
			// Ex-rights data is requested only while the chart has no trade data. Stock types use
			// ExRightsMessage, and only when no marker data is held yet; other types use
			// SimplifiedExRightsReport.
			if (!this.klineView.hasTradeData()) {
				if (StringUtils.isStockType(stock.getProductType())) {
					if (!this.klineView.hasMarkerData()) {
						ExRightsMessage exRights = new ExRightsMessage();
						exRights.submit(this.stock.getProduct());
						bundle.addRequest(exRights);
					}
				} else {
					SimplifiedExRightsReport rightsReport = new SimplifiedExRightsReport();
					rightsReport.update(this.stock.getProduct());
					bundle.addRequest(rightsReport);
				}
			}

			KlineSeries series;
			// The series request type follows the product: index types get OrderDetailReport,
			// K-line types get KLine, and everything else gets the plain KlineSeries.
			if (StringUtils.isIndexType(this.stock.getProduct()
					.getTypeBits())) {
				series = new OrderDetailReport();
			} else if (StringUtils2.isKLineType(this.stock
					.getProduct())) {
				series = new KLine();
			} else {
				series = new KlineSeries();
			}

			series.setLength(start);
			series.setSource(stock.getProduct());
			series.setPeriod(period);
			series.setCycleType(periodType);
			bundle.addRequest(series);
			// A start above 0 marks a follow-up page. The basic data is cleared so that
			// applyDisplayParams requests the week or month ranges again for the new series.
			this.hasMoreData = start > 0;
			this.klineView
					.setBasicData((IndexMarketData) null);
			ConnectionManager.sendOnMainChannel(bundle, this.handler);
		}
	}

	public Handler handler;

	public final void applyTabView(MyTabView view) {
		this.tabView = view;
	}

	public final void setStockChangeListener(StockChangeListener listener) {
		this.stockChangeListener = listener;
	}

	/**
	 * Stores the mode and parameter and then applies them to the chart. Returns false only when it
	 * has just sent the daily-range request; the early exits that apply nothing also return true.
	 */
	public final boolean applyDisplayParams(int mode, int param) {
		this.displayMode = mode;
		this.displayParam = param;
		SimplifiedExRightsReport tradeData = this.klineView.getTradeData();
		// week and month lines need the daily ranges of the ex-rights dates first
		if ((this.periodType == 128 || this.periodType == 144)
				&& (mode == 1 || mode == 0)
				&& tradeData != null) {
			// Without basic data, nothing is applied and true is returned if no series is loaded
			// or if the trade data has no entry for this product.
			if (this.klineView.getBasicData() == null) {
				if (this.klineView.getKlineSeries() == null) {
					return true;
				} else {
					IntPair[] ranges = null;
					Identifier product = this.stock.getProduct();
					QuoteEntry entry = product != null ? tradeData.find(product) : null;
					if (entry != null && entry.records != null) {
						Calendar.getInstance();
						int size = entry.records.size();
						if (size > 0) {
							ranges = new IntPair[size];

							for (int i = 0; i < size; ++i) {
								ranges[i] = KlineSeries
										.buildDateRange(
												KlineSeries.toDateInt(entry.records
														.get(i).time),
												periodType);
							}
						}

						if (ranges != null) {
							IndexMarketData basicData = new IndexMarketData();
							basicData.setSource(this.stock.getProduct());
							// The ranges are sent with cycle 16, the daily code from setPeriod,
							// and the mode is not applied on this call.
							basicData.setPeriod((short) 16);
							basicData.setEntries(ranges);
							ConnectionManager.sendOnMainChannel(basicData,
									this.handler);
							return false;
						} else {
							// An entry with no records stores empty basic data, so this call and
							// later ones go straight to applyIndicatorAction.
							this.klineView
									.setBasicData(new IndexMarketData());
						}
					} else {
						return true;
					}
				}
			}

			this.klineView.applyIndicatorAction(mode, param);
			return true;
		} else {
			this.klineView.applyIndicatorAction(mode, param);
			return true;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A second finger going down is consumed here unless in full screen, so multi-finger
		// gestures reach the children only in full-screen mode.
		return event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
				&& !this.fullScreen ? true : super.dispatchTouchEvent(event);
	}

	/**
	 * Forwards a message to the quote stock view, but only when both a stock and that view are
	 * set.
	 */
	static void access$5600(KlineViewMain main, Message message) {
		if (main.stock != null && main.stockView != null) {
			main.stockView.handleMessage(message);
		}
	}

	/**
	 * Runs KlineRedrawTask on the UI thread; the view's context must be an Activity for the cast
	 * to succeed.
	 */
	static void access$5700(KlineViewMain main) {
		((Activity) main.getContext()).runOnUiThread(new KlineRedrawTask(main));
	}
}
