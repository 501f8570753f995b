/*
 * Screen that lists a stock's individual trades in two modes: recent ticks (query type 1) and
 * ticks from a chosen start time (type 2). The buttons set the type, which sizes a page and sets
 * the view's layout. requestTickData then sends the matching request with tickHandler as the reply
 * target, and showLimitTick and showCurrDayTick pass a reply packet on to TurnChengjiaomingxiView.
 * The start time is picked in a time dialog and turned into a trading-minute index by timeToIndex,
 * which builds its session table once and caches it. The first request goes out when the window
 * attaches, and onResume repeats it only after that.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.pair.ShortPair;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TurnChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener{
	EditText startTimeEdit;
	private LinearLayout searchLayout;
	private Button recentDetailButton;
	private Button queryButton;
	/**
	 * 1 for recent ticks, 2 for the time query; it is set only through setQueryType, so the view's
	 * mode and the page size stay in step.
	 */
	private byte queryType;
	TurnChengjiaomingxiView chengjiaoView;
	private  String timeFormat = "HH:mm";
	/**
	 * Trading sessions as start and end minutes of the day, built by timeToIndex on its first call
	 * and reused after that, so the flags below are fixed from then on.
	 */
	private SegmentRange segments;
	private boolean useTradingSegments = true;
	/**
	 * Set by timeToIndex from whether the product has a base value; together with
	 * useTradingSegments it decides how convertMinute maps minutes.
	 */
	private boolean hasServerSegments = true;
	private int segmentOffset = 0;
	/**
	 * The base value read as hhmm and turned into minutes, e.g. 930 gives 9 * 60 + 30 = 570.
	 */
	private int segmentStart = 1;
	int pageNumber = 1;
	/**
	 * Shares per hand from the last quote reply; the view divides volumes by it.
	 */
	int unitMultiplier;
	/**
	 * Maps a raw session bound relative to segmentStart and segmentOffset only when both flags are
	 * set, else returns the formatMinute result. The flags must be set before this is called,
	 * which is why timeToIndex reads the base value first.
	 */
	private int convertMinute(int minute) {
		if (useTradingSegments && hasServerSegments) {
			return StringUtils.mapMinute(minute, segmentStart, segmentOffset);
		}
		return StringUtils.formatMinute(minute);
	}
	/**
	 * Turns "HH:mm" text into a 1-based position on the trading-minute axis by adding up the
	 * lengths of the sessions before the one that holds the minute. With sessions 570-690 and
	 * 780-900, 13:05 (785) gives 120 + 5 + 1 = 126 and 09:30 gives 1. Text without exactly one
	 * colon, or a product with no ranges, gives 0; a non-numeric part makes parseInt throw.
	 */
	int timeToIndex(String time) {
		String[] split = time.split("\\:");
		if (split.length == 2) {
			int hour = Integer.parseInt(split[0]);
			int minute = Integer.parseInt(split[1]) + hour * 60;
			List<ShortPair> segmentInfo = SecurityInfoTable.getRange(stock.getProduct().getTypeBits());
			int size = segmentInfo.size();
			if (size <= 0) {
				return 0;
			}
			if (segments == null) {
				int baseValue = SecurityInfoTable.getBaseValue(stock.getProduct());
				if (-1 != baseValue) {
					hasServerSegments = true;
					int hours = baseValue / 100;
					segmentStart = hours * 60 + baseValue % 100;
					segmentOffset = SecurityInfoTable.getFactor(stock.getProduct());
				} else {
					hasServerSegments = false;
				}
				List<Integer> segStart = new ArrayList<Integer>();
				List<Integer> segEnd = new ArrayList<Integer>();
				for (int i = 0; i < size; i++) {
					ShortPair sp = segmentInfo.get(i);
					int spFirst = convertMinute(sp.getFirst());
					int spSecond = convertMinute(sp.getSecond());
					// a segment crossing midnight is split at 24:00
					if (sp.getFirst() < 0 && sp.getSecond() > 0) {
						segStart.add(spFirst);
						segEnd.add(1440);
						segStart.add(0);
					} else if (sp.getFirst() < 1440 && sp.getSecond() > 1440) {
						segStart.add(spFirst);
						segEnd.add(1440);
						segStart.add(0);
					} else {
						segStart.add(spFirst);
					}
					// Closes the segment opened last: either the only one, or the part of a split
					// that starts at 0, so each split adds two segments.
					segEnd.add(spSecond);
				}
				segments = new SegmentRange(this, segStart, segEnd);
			}
			int segmentCount = segments.count;
			if (segmentCount <= 0) {
				return 0;
			}
			int totalMinutes = 0;
			for (int i = 0; i < segmentCount; i++) {
				totalMinutes += segments.ends[i] - segments.starts[i];
			}
			int totalCount = 0;
			for (int i = 0; i < segmentCount; i++) {
				int start = segments.starts[i];
				int end = segments.ends[i];
				// Start is inclusive and end exclusive, so a session's closing minute falls
				// through to the code below.
				if((minute >= start) && (minute < end)) {
					return totalCount + (minute - start) + 1;
				} else {
					totalCount += (end - start);
					continue;
				}
			}
			// Before the first session, e.g. 08:00 when the first session starts at 570.
			if (minute < segments.starts[0]) {
				return 0;
			}
			// last segment whose end lies at or before the minute, 0 if none
			int index = 0;
			while (index + 1 < segmentCount && minute >= segments.ends[index + 1]) {
				index++;
			}
			if (index >= segmentCount) {
				index = 0;
			}
			// At or after the last session's end: with the example sessions, 15:00 gives 240 + 2 =
			// 242.
			if (index == segmentCount - 1) {
				return totalMinutes + 2;
			} else {
				// run in broken time
				int segmentStart = segments.starts[0];
				int segmentEnd = segments.ends[0];
				int nextSegmentStart = segments.starts[1];
				int nextSegmentEnd = segments.ends[1];
				if (minute > segmentStart && minute < nextSegmentStart) {
					return (segmentEnd - segmentStart) + 1;
				} else if (minute >= nextSegmentEnd) {
					int deltaMinutes = minute - nextSegmentStart;
					int fd = segmentEnd - segmentStart;
					return deltaMinutes + fd + 1;
				} else {
					return 0;
				}
			}
		}
		return 0;
	}
	int rowsPerPage;
	@Override
	protected final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
		return new TurnChengjiaomingxiTimeSetListener(this);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each button fixes the mode before it sends a request, so the page size matches the new
		// layout.
		if (id == R.id.BTN_recent_trade_detail) {
			setQueryType((byte) 1);
			requestTickData();
		} else if (id == R.id.BTN_trade_detail_query) {
			setQueryType((byte) 2);
			requestTickData();
		} else if (id == R.id.ET_start_time) {
			dateTimeInput = (EditText) v;
			showDialog(DIALOG_TIME);
		}
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.turn_quote_tick_activity);
		chengjiaoView = (TurnChengjiaomingxiView)findViewById(R.id.chengjiaogmingxi_view);
		startTimeEdit=(EditText) findViewById(R.id.ET_start_time);
		searchLayout = (LinearLayout)findViewById(R.id.search_layout);
		// Index codes hide the start-time search row, which leaves only recent ticks.
		if (StringUtils.isIndexCode(stock.getProductType())) {
			searchLayout.setVisibility(View.GONE);
		} else {
			searchLayout.setVisibility(View.VISIBLE);
		}
		startTimeEdit.setOnClickListener(this);
		startTimeEdit.setInputType(InputType.TYPE_NULL);
		// The default start is the first session's opening minute, zero-padded, so 570 becomes
		// "09:30"; with no ranges it is "00:00".
		int minutes = 0;
		if (SecurityInfoTable.getRange(stock.getProductType()).size() > 0) {
			minutes = SecurityInfoTable.getRange(stock.getProductType()).get(0).getFirst();
		}
		int hourOfDay = minutes / 60;
		int minute = minutes % 60;
		startTimeEdit.setText(new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(":")
				.append(minute < 10 ? "0" + minute : minute).toString());
		queryButton = (Button)findViewById(R.id.BTN_trade_detail_query);
		recentDetailButton = (Button)findViewById(R.id.BTN_recent_trade_detail);
		queryButton.setOnClickListener(this);
		recentDetailButton.setOnClickListener(this);
		// Recent ticks is the starting mode; this also gives rowsPerPage its first value before
		// any request is sent.
		setQueryType((byte) 1);
		initGestureDetector();
		chengjiaoView.setOnTouchListener(new TurnChengjiaomingxiTouchListener(this));
		chengjiaoView.setCallback(new TurnChengjiaomingxiVolumeListener(this));
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	@Override
	protected final void loadNextStock(Holding next) {
		ActivityNavigator.openTickDetail((Context) this, next);
	}
	@Override
	protected final void loadPrevStock(Holding prev) {
		ActivityNavigator.openTickDetail((Context) this, prev);
	}
  private boolean attached = false;
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume starts with a new, empty cursor list for the snapshot request.
		cursorList = new ArrayList<Byte>();
		// The first request comes from onAttachedToWindow, which runs after the first onResume, so
		// the first display does not send it twice.
		if (attached) {
			requestTickData();
		}
		// Falls back to 0 when the intent has no per_hand extra.
		chengjiaoView.setPerHand(getIntent().getIntExtra("per_hand", 0));
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		requestTickData();
		attached = true;
	}
	ArrayList<Byte> cursorList;
	/**
	 * A changed stock first refreshes the title; after that the request depends only on queryType,
	 * and each request asks for one row more than rowsPerPage.
	 */
	private void requestTickData() {
		showProgressDialog();
		if (isStockChanged()) {
			updateTitle();
			// Time query: clears the view's rows and page history, restarts at page offset 0 and
			// begins from the index of the typed time.
			if (queryType != 1) {
				chengjiaoView.reset();
				// clear
				pageOffset = 0;
				TradeRequests.
				sendTradeDetailReport(stock.getProduct(), rowsPerPage + 1, tickHandler, (short) timeToIndex(startTimeEdit.getText().toString()), pageOffset);
			} else {
				// Recent ticks: the cursor list plus -1 for both position arguments.
				TradeRequests.
					sendQuoteSnapshot(stock.getProduct(), cursorList, 
							rowsPerPage + 1, tickHandler, (short) -1, (short) -1);
			}
		} else {
			if (queryType != 1) {
				chengjiaoView.reset();
				// clear
				pageOffset = 0;
				TradeRequests.
				sendTradeDetailReport(stock.getProduct(), rowsPerPage + 1, tickHandler, (short) timeToIndex(startTimeEdit.getText().toString()), pageOffset);
			} else {
				TradeRequests.
					sendQuoteSnapshot(stock.getProduct(), cursorList, 
							rowsPerPage + 1, tickHandler, (short) -1, (short) -1);
			}
		}
	}
	/**
	 * Sets the view's mode, then sizes a page as rows per column times the column count: 2 for
	 * recent ticks and 3 for the time query, as in setDisplayMode. Example: height 800 and row
	 * height 40 in query mode give 20 * 3 = 60 rows. Before layout the view's height is 0, so the
	 * screen height is used instead.
	 */
	private void setQueryType(byte queryType) {
		this.queryType = queryType;
		chengjiaoView.setDisplayMode(queryType);
		if (chengjiaoView == null) {
			return;
		}
		int height = chengjiaoView.getHeight();
		if (height == 0) {
			height = getWindowManager().getDefaultDisplay().getHeight();
		}
		int multi = 0;
		if (this.queryType == 1) {
			multi = 2;
		} else if (this.queryType == 2) {
			multi = 3;
		}
		rowsPerPage = (height / chengjiaoView.getRowHeight()) * multi;
		chengjiaoView.setVisibleCount(rowsPerPage);
	}
	short pageOffset;
	public Handler tickHandler = new TurnChengjiaomingxiHandler(this);
	@Override
	public final void updateTitle() {
		super.updateTitle();
		// On this screen the left and right title buttons and the lower title row stay hidden.
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		titleDownLayout.setVisibility(View.GONE);
	}
	/**
	 * Shows a recent-ticks reply, with shouldClear false passed to the view; a null packet or null
	 * raw data changes nothing.
	 */
	static void showLimitTick(TurnChengjiaomingxiActivity activity, TradeTick packet) {
		if (packet != null && packet.getRawData() != null) {
			packet.select(activity.stock.getProduct());
			activity.chengjiaoView.bindQuote(activity.stock);
			activity.chengjiaoView.applyPacket(packet, activity.stock.getProduct(), false);
			activity.chengjiaoView.postInvalidate();
			Log.d("TurnChengjiaomingxiView", "QuoteLimitTickPacket != null");
		}
	}
	/**
	 * Same as showLimitTick, but for a time-query reply and with shouldClear true.
	 */
	static void showCurrDayTick(TurnChengjiaomingxiActivity activity, TradeDetailReport2 packet) {
		if (packet != null && packet.getRawData() != null) {
			packet.select(activity.stock.getProduct());
			activity.chengjiaoView.bindQuote(activity.stock);
			activity.chengjiaoView.applyPacket(packet, activity.stock.getProduct(), true);
			activity.chengjiaoView.postInvalidate();
			Log.d("TurnChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
		}
	}
	@Override
	protected final boolean onShow() {
		return false;
	}
}
