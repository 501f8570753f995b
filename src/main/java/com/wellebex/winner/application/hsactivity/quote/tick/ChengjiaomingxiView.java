/*
 * A ListView that shows trade ticks through ChengjiaomingxiAdapter. While its window is visible it
 * subscribes to push reports through PushManager. Report data arrives through updateReportData,
 * which queues a TickDataLoader on the view's message queue instead of loading at once.
 * setQuoteModel builds the trading periods that indexToMinute uses to turn a tick index back into
 * a minute of the day. Fling gestures page through the ticks by calling the TickCallback with
 * entries from selectedIndexes.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.ReportData;
import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChengjiaomingxiView extends ListView implements Subscriber {

	ChengjiaomingxiAdapter adapter;

	float scale;

	private TickCallback callback;

	private final int firstColumnWidth = 16;

	private final int secondColumnWidth = 11;

	private Context context = null;

	Holding quoteModel = null;

	GestureDetector gestureDetector;

	private byte timeType;

	private int firstMode, secondMode;

	int rowHeight = 60;

	int offsetX, offsetY;

	private int textSize = 0;

	private float downX = 0.0f;

	private int itemHeight = 0;

	private List<ShortPair> timeRanges = null;

	LinkedList<MingXiItem> tickEntries = null;

	int perHand = 0;

	ListView self;

	boolean loading;

	boolean ignoreTouch;

	/**
	 * Colour bounds taken from the previous tick row: its turnover and its profit field.
	 */
	float priceLow;
	float priceHigh;

	/**
	 * Set once a page has been shown, and whether another page follows it; the drag gestures page
	 * only while both allow it.
	 */
	boolean dirty;
	boolean hasMore;

	public ChengjiaomingxiView(Context context) {
		super(context);
		this.context = context;
		this.self = this;
		initView();
	}

	public ChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.self = this;
		initView();
	}

	private void initView() {
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);
		gestureDetector = new GestureDetector(new ChengjiaomingxiGestureListener(this));
		tickEntries = new LinkedList<MingXiItem>();
		textSize = context.getResources().getDimensionPixelSize(R.dimen.mingxi_text_size);
		// Row height is the text size from resources plus 22 pixels.
		itemHeight = textSize + 22;
		adapter = new ChengjiaomingxiAdapter(this);
		setAdapter(adapter);
	}



	/**
	 * Needs at least one selected index and passes the most recent one to increase.
	 */
	protected final void onFlingLeft() {
		if (callback != null) {
			if (selectedIndexes.size() > 0)
				callback.increase(selectedIndexes.get(selectedIndexes.size() - 1));
		}
	}

	float lastX = 0, lastY = 0;

	public final void setCallback(TickCallback callback) {
		this.callback = callback;
	}

	protected final void onFlingRight() {
		if (callback != null) {
			// Needs at least two entries. It calls decrease with the second-to-last index, then
			// removes the last two entries.
			if (selectedIndexes.size() > 1) {
				callback.decrease(selectedIndexes.get(selectedIndexes.size() - 2));
				selectedIndexes.remove(selectedIndexes.size() - 1);
				selectedIndexes.remove(selectedIndexes.size() - 1);
			}
		}
	}

	public final void setCompactMode() {
		this.rowHeight = 15;
	}

	public final void setOffsets(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public final void updateReportData(ReportData data, Identifier issueCode, boolean resetOnly) {
		Log.e("test", "----" + data.getCount());
		// The loader runs later on the UI thread, so the entries change only after this call
		// returns.
		post(new TickDataLoader(this, data, issueCode, resetOnly));
	}

	public final void setQuoteModel(Holding quoteModel) {
		this.quoteModel = quoteModel;
		if (this.quoteModel == null) {
			return;
		}
		if (this.quoteModel.getProduct() == null) {
			return;
		}
		List<ShortPair> list = null;
		// Periods come from the settings store for the product, or else from SecurityInfoTable by
		// product type.
		if (WinnerApplication2.getInstance().getSettingsStore().getRanges(quoteModel.getProduct()) == null) {
			list = SecurityInfoTable.getRange(quoteModel.getProductType());
		} else {
			list = WinnerApplication2.getInstance().getSettingsStore().getRanges(quoteModel.getProduct());
		}
		// With no periods from either source, 9:30–11:30 (570–690) and 13:00–15:00 (780–900) are
		// used.
		if (list == null || list.size() == 0) {
			list = new ArrayList<ShortPair>();
			list.add(new ShortPair((short) (9 * 60 + 30), (short) (11 * 60 + 30)));
			list.add(new ShortPair((short) (13 * 60), (short) (15 * 60)));
		}

		// Each pair is copied into a new ShortPair, so timeRanges holds none of the source list's
		// objects.
		timeRanges = new ArrayList<ShortPair>();
		for (int i = 0; i < list.size(); i++) {
			ShortPair pair = list.get(i);
			timeRanges.add(new ShortPair(pair.getFirst(), pair.getSecond()));
		}

	}

	public final int indexToMinute(int index) {

		// With the default periods, index 1 gives 570 (9:30). Index 121 passes the 120-minute
		// morning, so change becomes 0 in the second period and the result is 780 (13:00).
		int change = index - 1;
		if (-1 == change) {
			// Index 0 returns 9:25 for market types 4096 and 12288; this line needs quoteModel to
			// be set.
			if (4096 == quoteModel.getProduct().getMarketType())
				return 9 * 60 + 25;
			else if (12288 == quoteModel.getProduct().getMarketType())
				return 9 * 60 + 25;

		}

		int minute = 0;

		if (timeRanges == null)
			return 0;

		// An index past the end of all periods leaves minute at 0.
		for (int i = 0; i < timeRanges.size(); i++) {
			ShortPair range = timeRanges.get(i);
			int length = range.getSecond() - range.getFirst();

			if (range.getFirst() + change < range.getSecond()) {
				minute += (range.getFirst() + change);
				break;
			}

			change -= length;

		}
		// A negative result is moved into the previous day, and the modulo keeps the value within
		// 0–1439.
		if (minute < 0) {
			minute += (24 * 60);
		}
		minute = minute % (24 * 60);

		return minute;
	}

	public final void updateQuoteModel(Holding quoteModel) {
		this.quoteModel = quoteModel;
		this.quoteModel.getProduct();
		// Lets PushManager pick up the new product that getCodes now returns.
		PushManager.update(this);
	}

	@Override
	protected void onWindowVisibilityChanged(int i) {
		super.onWindowVisibilityChanged(i);
		// Subscribes only while visible and unsubscribes on any other visibility.
		if (i == View.VISIBLE) {
			PushManager.add(this);
		} else {
			PushManager.remove(this);
		}
	}

	public final void setTimeType(byte type) {
		timeType = type;
		// Types 1 and 2 swap the two column modes. Type 3 is stored as 1 but uses modes 1 and 3.
		// Any other type changes only timeType.
		if (type == 1) {
			firstMode = 2;
			secondMode = 3;
		} else if (type == 2) {
			firstMode = 3;
			secondMode = 2;
		} else if (3 == type) {
			this.timeType = 1;
			firstMode = 1;
			secondMode = 3;
		}

	}

	public final void clearEntries() {
		if (tickEntries != null) {
			tickEntries.clear();
			invalidate();
		}

	}

	@Override
	public final void deliver(MainPushReport report) {
		if (quoteModel != null) {
			report.load(quoteModel.getProduct());
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		// Returns null rather than an empty list when no quote model is set.
		List<Identifier> list = null;
		if (quoteModel != null) {
			list = new ArrayList<Identifier>();
			list.add(quoteModel.getProduct());
		}
		return list;
	}

	public final void setPerHand(int perHand) {
		this.perHand = perHand;

	}

	boolean resetLoading() {
		// Always returns false after clearing the loading flag.
		loading = false;
		return false;
	}

	void measureVisibleHeight() {
		getHeight();
		getPaddingTop();
		getPaddingBottom();
	}

	void measureContentHeight() {
		getHeight();
		getPaddingTop();
		getPaddingBottom();
	}

	/**
	 * 低于比较值时返回下跌色，否则返回上涨色
	 */
	static int priceColor(float value, float base) {
		return value < base ? -16275622 : -898729;
	}

	List<Short> selectedIndexes = new ArrayList<Short>();
}
