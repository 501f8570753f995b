/*
 * Shows a stock's trade ticks in a ChengjiaomingxiView. A quote snapshot is requested through
 * TradeRequests with handler18 as the reply handler, first when the window is attached and again
 * on later resumes; requestTickPage asks for further pages. The show methods select the product in
 * a reply packet, refresh the view's quote model, queue the data for the view and redraw it.
 * timeToIndex turns an "HH:mm" time into a 1-based minute index within the product's trading
 * periods, which it builds on its first call and caches in priceRange.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.TradeDetail;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.pair.ShortPair;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener {

	static int DEFAULT_PAGE_SIZE = 20;

	EditText startTimeEdit;
	PullToRefreshScrollView scrollView;
	private Button queryButton;
	private RelativeLayout searchLayout;

	short step;
	private byte timeType;
	private String timeFormat = "HH:mm";

	int startMinute = 0;
	int endMinute = 0;
	ArrayList<Byte> tickList;
	/**
	 * Passed as the query type on every snapshot request.
	 */
	int queryType = 62;
	private boolean rangeEnabled = true;
	/**
	 * rangeValid, rangeEnd and rangeFactor are set in timeToIndex before the period bounds pass
	 * through toMinutes, so toMinutes relies on that order.
	 */
	boolean rangeValid = true;
	/**
	 * Set only after onAttachedToWindow has sent its request, so onResume sends a request only
	 * once the window has been attached.
	 */
	private boolean attached = false;
	int rangeFactor = 0;
	/**
	 * Earliest tick time in the last reply and how many ticks share it; a pulled-up page starts
	 * there.
	 */
	int currentTime = 0;
	int currentCount = 0;

	int rangeEnd = 1;

	int unit = 1;

	int offset = 0;
	/**
	 * Built on the first call to timeToIndex and reused by every later call.
	 */
	TradingPeriods priceRange;

	ChengjiaomingxiView tickView;
	boolean pending = false;

	/**
	 * Reply handler for both the snapshot request and the tick page request.
	 */
	public Handler handler18 = new ChengjiaomingxiHandler(this);

	/**
	 * Uses the opening-time adjustment only while the SecurityInfoTable lookup in timeToIndex
	 * found a base value; otherwise StringUtils.normalize is applied.
	 */
	private int toMinutes(int timePiece) {
		if (rangeEnabled && rangeValid)
			return StringUtils.adjustTime(timePiece, rangeEnd, rangeFactor);
		else
			return StringUtils.normalize(timePiece);
	}

	@Override
	protected final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
		return new ChengjiaomingxiTimeSetListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The query button switches to time type 2, and requestData3 sends nothing under that
		// type. A click on the start-time field stores it as the dialog's target input and opens
		// the time picker.
		if (id == R.id.BTN_trade_detail_query) {
			setTimeType((byte) 2);
			requestData3();
		} else if (id == R.id.ET_start_time) {
			dateTimeInput = (EditText) v;
			showDialog(DIALOG_TIME);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_tick_activity);
		tickView = (ChengjiaomingxiView) findViewById(R.id.chengjiaogmingxi_view);
		startTimeEdit = (EditText) findViewById(R.id.ET_start_time);
		searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		if (StringUtils.checkProductType(stock.getProductType())) {
			searchLayout.setVisibility(View.GONE);
		} else {
			searchLayout.setVisibility(View.GONE);
		}
		startTimeEdit.setOnClickListener(this);
		// TYPE_NULL keeps the soft keyboard from opening, so the time can only be set through the
		// picker.
		startTimeEdit.setInputType(InputType.TYPE_NULL);
		List<ShortPair> list = SecurityInfoTable.getRange(stock.getProductType());
		if (list.size() > 0) {
			SecurityInfoTable.getRange(stock.getProductType()).get(0);
		}
		queryButton = (Button) findViewById(R.id.BTN_trade_detail_query);
		queryButton.setOnClickListener(this);
		setTimeType((byte) 1);
		initGestureDetector();
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll);
		scrollView.setOnRefreshListener(new ChengjiaomingxiRefreshListener(this));
		tickView.setOnTouchListener(new TouchListener(this));
		tickView.setCallback(new ChengjiaomingxiVolumeListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected final void loadNextStock(Holding holding) {
		ActivityNavigator.openTickDetail((Context) this, holding);
	}

	@Override
	protected final void loadPrevStock(Holding holding) {
		ActivityNavigator.openTickDetail((Context) this, holding);
	}

	@Override
	protected void onResume() {
		super.onResume();

		searchButton.setVisibility(View.GONE);
		// A fresh list is made on each resume before any request is sent with it.
		tickList = new ArrayList<Byte>();
		if (attached) {
			Log.d("ChengjiaomingxiActivity", "onResume  requestData()");
			requestData3();
		}
		tickView.setPerHand(this.getIntent().getIntExtra("per_hand", 0));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		requestData3();
		Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");

		attached = true;

	}

	/**
	 * Sends a snapshot request only when StringUtils.isValid accepts the start-time text and the
	 * time type is 1. When the stock has changed, the title is refreshed first.
	 */
	final void requestData3() {
		if (StringUtils.isValid(startTimeEdit.getText().toString())) {
			if (isStockChanged()) {
				updateTitle();
				if (timeType != 1)
					return;
				TradeRequests.sendQuoteSnapshot(stock.getProduct(), tickList, queryType, handler18, (short) -1, (short) -1);
				return;
			}

			if (timeType != 1)
				return;
			else {
				TradeRequests.sendQuoteSnapshot(stock.getProduct(), tickList, queryType, handler18, (short) -1, (short) -1);
			}
		}
	}

	/**
	 * Keeps the activity's time type and the view's column modes in step.
	 */
	private void setTimeType(byte type) {
		timeType = type;
		tickView.setTimeType(type);
	}

	@Override
	public final void updateTitle() {
		super.updateTitle();
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimensionSize(R.dimen.font_large));
		childTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimensionSize(R.dimen.font_large));
		titleDownLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
	}

	void showLimitTick(TradeTick packet) {
		if (packet != null && packet.getRawData() != null) {
			packet.select(stock.getProduct());
			tickView.updateQuoteModel(stock);
			tickView.updateReportData(packet, stock.getProduct(), false);
			tickView.postInvalidate();
			Log.d("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
		}
	}

	/**
	 * Unlike the other two show methods, this one passes true as resetOnly to the view.
	 */
	void showCurrentDayTick(TradeDetailReport2 packet) {
		if (packet != null && packet.getRawData() != null) {
			packet.select(stock.getProduct());
			tickView.updateQuoteModel(stock);
			tickView.updateReportData(packet, stock.getProduct(), true);
			tickView.postInvalidate();
			Log.d("ChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
		}
	}

	void showTickDetail(TradeDetail packet) {
		if (packet.getRawData() != null) {
			packet.select(stock.getProduct());
			tickView.updateQuoteModel(stock);
			tickView.updateReportData(packet, stock.getProduct(), false);
			tickView.postInvalidate();
			Log.d("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
		}
	}

	/**
	 * Both values are cast to short, and 60 is added to the count. A count of 20 requests 80
	 * ticks; a sum above 32767 wraps to a negative short.
	 */
	void requestTickPage(int start, int count) {
		TradeRequests.sendTradeDetail(stock.getProduct(), handler18, (short) start, (short) (count + 60));
	}

	/**
	 * 将 "HH:mm" 格式的时间换算为交易时段内的序号，无法换算时返回 0
	 */
	int timeToIndex(String time) {
		// A string without exactly one colon yields index 0. A part that is not a number makes
		// Integer.parseInt throw.
		String[] parts = time.split("\\:");
		if (parts.length != 2) {
			return 0;
		}
		int hour = Integer.parseInt(parts[0]);
		// Minute of the day: "10:15" gives 615.
		int minute = Integer.parseInt(parts[1]) + hour * 60;
		List<ShortPair> list = SecurityInfoTable.getRange(stock.getProduct().getCodeType());
		if (list.size() <= 0) {
			return 0;
		}
		// The opening time is read as HHMM: 930 gives 9*60+30 = 570 for rangeEnd.
		if (priceRange == null) {
			int openTime = SecurityInfoTable.getBaseValue(stock.getProduct());
			if (-1 != openTime) {
				rangeValid = true;
				int hours = openTime / 100 * 60;
				rangeEnd = openTime % 100 + hours;
				rangeFactor = SecurityInfoTable.getFactor(stock.getProduct());
			} else {
				rangeValid = false;
			}
			int size = list.size();
			List<Integer> starts = new ArrayList<Integer>();
			List<Integer> ends = new ArrayList<Integer>();
			for (int i = 0; i < size; i++) {
				ShortPair pair = list.get(i);
				int start = toMinutes(pair.getFirst());
				int end = toMinutes(pair.getSecond());
				// A period that runs past midnight is stored as two periods, [start, 1440) and [0,
				// end).
				if (pair.getFirst() < 0 && pair.getSecond() > 0) {
					// 跨越零点的时段拆成两段
					starts.add(Integer.valueOf(start));
					ends.add(Integer.valueOf(1440));
					starts.add(Integer.valueOf(0));
					ends.add(end);
				} else if (pair.getFirst() < 1440 && pair.getSecond() > 1440) {
					starts.add(Integer.valueOf(start));
					ends.add(Integer.valueOf(1440));
					starts.add(Integer.valueOf(0));
					ends.add(end);
				} else {
					starts.add(Integer.valueOf(start));
					ends.add(end);
				}
			}
			priceRange = new TradingPeriods(this, starts, ends);
		}
		int count = priceRange.count;
		// With no periods there is nothing to index, so 0 is returned.
		if (count <= 0) {
			return 0;
		}
		int total = 0;
		for (int i = 0; i < count; i++) {
			total += priceRange.ends[i].intValue() - priceRange.starts[i].intValue();
		}
		int passed = 0;
		for (int i = 0; i < count; i++) {
			int start = priceRange.starts[i].intValue();
			int end = priceRange.ends[i].intValue();
			// With periods 570–690 and 780–900, 10:15 (615) gives 615-570+0+1 = 46 and 13:05 (785)
			// gives 785-780+120+1 = 126.
			if (minute >= start && minute < end) {
				return minute - start + passed + 1;
			}
			passed += end - start;
		}
		// Times before the first period map to 0.
		if (minute < priceRange.starts[0].intValue()) {
			return 0;
		}
		int period = 0;
		// Stops at the first period whose end the time has passed; if there is none, period falls
		// back to 0.
		for (; period < count; period++) {
			if (minute > priceRange.ends[period].intValue()) {
				break;
			}
		}
		if (period >= count) {
			period = 0;
		}
		// With a single period this branch is always taken and returns total+2, so starts[1] and
		// ends[1] below are only read when there are at least two periods.
		if (period == count - 1) {
			return total + 2;
		}
		int firstStart = priceRange.starts[0].intValue();
		int firstEnd = priceRange.ends[0].intValue();
		int secondStart = priceRange.starts[1].intValue();
		int secondEnd = priceRange.ends[1].intValue();
		int result;
		// A time in the midday gap, such as 700 with periods 570–690 and 780–900, takes the else
		// branch: 690-570 = 120, which gives 121, the morning's last index.
		if (minute <= firstStart || minute >= secondStart) {
			if (minute < secondEnd) {
				return 0;
			}
			result = minute - secondStart + firstEnd - firstStart;
		} else {
			result = firstEnd - firstStart;
		}
		return result + 1;
	}

	@Override
	protected final boolean onShow() {
		return false;
	}

}
