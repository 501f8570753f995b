/*
 * Custom view that draws individual trades and keeps them current with live pushes. Packets arrive
 * through applyPacket and push reports through deliver; both post a runnable to the view's queue
 * instead of changing the items directly. prepareItems and trimToVisible fit items to one screen,
 * and pageHistory holds the data-row count of each prepared page, which notifyLastItem and
 * rollback pass to the callback for paging. displayMode chooses the layout: mode 1 shows time,
 * price and volume on each row, while mode 2 groups rows under time headers and is the only mode
 * that reacts to gestures. The view subscribes to pushes only while its window is visible.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ReportData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.List;

public class TurnChengjiaomingxiView extends View implements Subscriber {
	private final int cellPadding;
	private final int cellSpacing;
	private Context context;
	Holding quote;
	private GestureDetector gestureDetector;
	int rowHeight;
	/**
	 * Index in items of the first row drawn; prepareItems resets it to 0.
	 */
	int startIndex;
	/**
	 * Rows on one screen across all columns, set by the activity and recomputed from the height by
	 * the static helpers.
	 */
	int visibleCount;
	boolean dirty;
	List<MingXiItem> items;
	private float textSizeSp;
	private int textHeight;
	private float numberWidth;
	private List<ShortPair> timeRanges;
	/**
	 * True when the last prepared list held more rows than fit on one screen.
	 */
	boolean hasMore;
	float scrollOffset;
	long lastQueryTime;
	long lastTouchTime;
	private TurnVolumeStepListener callback;
	float lastX;
	float lastY;
	int perHand;
	/**
	 * Data-row count of each prepared page, newest last; header rows are not counted.
	 */
	List<Short> pageHistory;

	public TurnChengjiaomingxiView(Context context) {
		super(context);
		this.cellPadding = 16;
		this.cellSpacing = 5;
		this.context = null;
		this.quote = null;
		visibleCount = 50;
		textSizeSp = 14;
		textHeight = 0;
		numberWidth = 0;
		rowHeight = 0;
		lastX = 0;
		lastY = 0;
		timeRanges = null;
		items = null;
		perHand = 0;
		pageHistory = new ArrayList<Short>();
		this.context = context;
		// context is assigned before init because init reads resources through it.
		init();
	}

	public TurnChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.cellPadding = 16;
		this.cellSpacing = 5;
		this.context = null;
		this.quote = null;
		visibleCount = 50;
		textSizeSp = 14;
		textHeight = 0;
		numberWidth = 0;
		rowHeight = 0;
		lastX = 0;
		lastY = 0;
		timeRanges = null;
		items = null;
		perHand = 0;
		pageHistory = new ArrayList<Short>();
		this.context = context;
		init();
	}
	private void init() {
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);
		gestureDetector = new GestureDetector(new TurnChengjiaomingxiGestureListener(this));
		items = new ArrayList<MingXiItem>();
		textSizeSp = StringUtils.scaleFont(StringUtils.getDimension(R.dimen.font_smaller));
		textHeight = context.getResources().getDimensionPixelSize(R.dimen.mingxi_text_size);
		// rowHeight is fixed here and the activity also uses it to size pages; onDraw later
		// changes textHeight but not this value.
		rowHeight = textHeight + 10;
	}
	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// Only query mode feeds the gesture detector; the base handler runs in every mode, so
		// clicks still work.
		if (displayMode == 2) {
			gestureDetector.onTouchEvent(motionevent);
		}
		return super.onTouchEvent(motionevent);
	}
	/**
	 * Passes the newest page's data-row count to the callback; does nothing when there is no
	 * callback or no history.
	 */
	protected final void notifyLastItem() {
		if (callback != null && pageHistory.size() > 0) {
			Short shortval = pageHistory.get(pageHistory.size() - 1);
			callback.increase(shortval.shortValue());
		}
	}
	public final void setCallback(TurnVolumeStepListener callback) {
		this.callback = callback;
	}
	/**
	 * Needs at least two pages. With history [40, 38, 35] the callback gets 38 and the history
	 * becomes [40], because both the current and previous entries are dropped.
	 */
	protected final void rollback() {
		if (callback != null && pageHistory.size() > 1) {
			Short short1 = pageHistory.get(pageHistory.size() - 2);
			callback.decrease(short1.shortValue());
			pageHistory.remove(pageHistory.size() - 1);
			pageHistory.remove(pageHistory.size() - 1);
		}
	}
	public final void setVisibleCount(int count) {
		visibleCount = count;
	}
	public final int getRowHeight() {
		return rowHeight;
	}
	public final void applyPacket(ReportData reportData, Identifier identifier, boolean shouldClear) {
		// shouldClear is passed unchanged to the runnable, which runs later on the view's queue.
		post(new ChengjiaomingxiTickSetter(this, reportData, identifier, shouldClear));
	}
	/**
	 * Builds the session list for a holding: saved segments from settings first, then the table's
	 * ranges, then 09:30-11:30 and 13:00-15:00 when both are empty. Each pair is copied into a new
	 * timeRanges list, and a null holding or product leaves the old ranges in place.
	 */
	public final void setQuote(Holding nnHolding) {
		quote = nnHolding;
		if (quote == null) return;
		if (quote.getProduct() == null) return;
		List<ShortPair> timeList;
		if (WinnerApplication2.getInstance().getSettingsStore().getSavedSegments(quote.getProduct()) == null) {
			timeList = SecurityInfoTable.getRange(quote.getProductType());
		} else {
			timeList = WinnerApplication2.getInstance().getSettingsStore().getSavedSegments(quote.getProduct());
		}
		if (timeList == null || timeList.size() == 0) {
			timeList = new ArrayList<ShortPair>();
			timeList.add(new ShortPair((short)(9 * 60 + 30), (short) (11 * 60 + 30)));
			timeList.add(new ShortPair((short)(13 * 60), (short) (15 * 60)));
		}
		timeRanges = new ArrayList<ShortPair>();
		for (int i = 0; i < timeList.size(); i ++) {
			ShortPair range = timeList.get(i);
			timeRanges.add(new ShortPair(range.getFirst(), range.getSecond()));
		}
	}
	/**
	 * Inverse of the activity's time index. Example: ranges 570-690 and 780-900, index 126: 570 +
	 * 125 is past 690, so 125 - 120 = 5 and 780 + 5 = 785 (13:05); index 121 gives 780 (13:00), as
	 * timeToIndex counts it. The last range's end is a traded minute too: index 241 gives 900 (15:00).
	 * Index 0 gives 565 for the two listed market types.
	 */
	public final int indexToMinute(int index) {
		// Shifts to 0-based, so index 0 becomes -1; for market types other than the two listed, -1
		// goes through the loop and gives the first start less one, e.g. 569.
		int toFirst = index - 1;
		if(-1 == toFirst) {
			if (4096 == quote.getProduct().getMarketType()) {
				return 565;
			} else if (12288 == quote.getProduct().getMarketType()) {
				return 565;
			}
		}
		if (timeRanges == null) {
			return 0;
		}
		int indexOffset = 0;
		for (int i = 0; i < timeRanges.size(); i ++) {
			ShortPair range = timeRanges.get(i);
			int rangeSize = 0;
			int abs = range.getSecond() - range.getFirst();
			// The last range also counts its end minute, while earlier ranges stop one minute
			// short. An index past every range leaves indexOffset at 0, so the result is 0.
			if (range.getFirst() + toFirst < range.getSecond() + (i == timeRanges.size() - 1 ? 1 : 0)) {
				int startMin = range.getFirst() + toFirst;
				indexOffset += startMin;
				break;
			}
			rangeSize += abs;
			toFirst -= rangeSize;
		}
		// Sessions given as negative minutes, before midnight, wrap into the day, e.g. -30 becomes
		// 1410.
		if (indexOffset < 0) {
			indexOffset += 24 * 60;
		}
		return indexOffset % (24 * 60);
	}
	public final void bindQuote(Holding nnHolding) {
		// Unlike setQuote this does not rebuild timeRanges; getCodes reads quote, so after
		// PushManager.update it reports the new product.
		quote = nnHolding;
		quote.getProduct();
		PushManager.update(this);
	}
	@Override
  protected void onWindowVisibilityChanged(int visibility) {
  	super.onWindowVisibilityChanged(visibility);
  	// Subscribing only while visible means a hidden screen receives no push reports.
  	if (visibility == View.VISIBLE) {
  		PushManager.add(this);
  	} else {
  		PushManager.remove(this);
  	}
  }
	/**
	 * Set by setDisplayMode; onDraw divides the width by it.
	 */
	int columnCount;
	/**
	 * Number of slots numberWidth splits a column into.
	 */
	private int rowFactor;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if((items == null) || (items.size() == 0)) return;
		int width = getWidth();
		int height = getHeight();
		int bodyWidth = width - getPaddingLeft() - getPaddingRight();
		int bodyHeight = height - getPaddingTop() - getPaddingBottom();
		int left = 0 + getPaddingLeft();
		int top = 0 + getPaddingTop();

		int itemWidth = bodyWidth / columnCount;
		numberWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
		// Read again on every draw, so this height, not the one from init, is used to centre text;
		// rowHeight does not change.
		textHeight = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(StringUtils.toPixels(textSizeSp));
		paint.setColor(StockColors.colorDarkText);
		paint.setStyle(android.graphics.Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		paint.setAntiAlias(true);

		String volumeValue = null;
		int deltaDecTextHeight = (rowHeight - textHeight) / 2;
		int perColumnCount = visibleCount / columnCount;
		int containerHeight = 0;
		numberWidth = (itemWidth - 10) / rowFactor;
		// Row index at which the next column begins.
		int nextLine = perColumnCount;
		for (int i = 0; i < visibleCount; i ++) {
			if (i >= nextLine) {
				nextLine += perColumnCount;
				left += itemWidth;
				containerHeight = 0;
			}
			paint.setTextAlign(Paint.Align.LEFT);
			// Stops at the end of the data, so the remaining slots stay empty.
			if (startIndex + i >= items.size()) {
				break;
			}
			MingXiItem mingXiItem = items.get(startIndex + i);
			if (displayMode == 1) {
				// time
				paint.setColor(StockColors.getColorById(R.color._676769));
				float timeWidth = 0;
				paint.setTextAlign(Paint.Align.LEFT);
				timeWidth = paint.measureText(mingXiItem.getTime());
				float timeSlotWidth = numberWidth;
				// A time wider than its slot makes the slot 3 px wider than the text, which pushes
				// the price to the right.
				if (timeWidth > numberWidth) {
					timeSlotWidth = timeWidth + 3;
				}
				int offset = 0;
				{
					canvas.drawText(mingXiItem.getTime(), 
							left + offset, top + containerHeight
							+ rowHeight - deltaDecTextHeight, paint);
				}
				// price
				offset += (int)timeSlotWidth;
				float priceWidth = 0;
				paint.setColor(mingXiItem.getPriceColor());
				paint.setTextAlign(Paint.Align.LEFT);
				priceWidth = paint.measureText(mingXiItem.getPrice());
				float priceSlotWidth = numberWidth;
				if (priceWidth > numberWidth) {
					priceSlotWidth = priceWidth + 3;
				}
				{
					canvas.drawText(mingXiItem.getPrice(), 
							left + offset, top + containerHeight
							+ rowHeight - deltaDecTextHeight, paint);
				}
				// volume
				offset += (((int)numberWidth) * 2);
				{
					volumeValue = mingXiItem.getVolume();
					// a wide price leaves less room, so the volume may be shortened
					if (priceSlotWidth > numberWidth) {
						float diffWidth = priceSlotWidth - numberWidth;
						float volumeWidth = paint.measureText(volumeValue);
						if (volumeWidth > numberWidth - diffWidth) {
							// Keeps as many characters as fit the room left beside the price less
							// "..." at the average width. Example: width 60 over 6 characters is 10
							// each; with room 52 and "..." 12 wide, 4 are kept.
							float avgCharWidth = volumeWidth / volumeValue.length();
							volumeValue = volumeValue.substring(0, 
									Math.max(0, (int)((numberWidth - diffWidth - paint.measureText("...")) / avgCharWidth)))
									+ "...";
						}
					}
					paint.setColor(mingXiItem.getVolumeColor());
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(volumeValue, 
							left + offset - 40, top + containerHeight
							+ rowHeight - deltaDecTextHeight, paint);
				}
				containerHeight += rowHeight;
			} else if (displayMode == 2){
				// Header rows are copies made by prepareItems and show only their time, centred in
				// the column.
				if (mingXiItem.isHeader()) {
					paint.setColor(getResources().getColor(R.color.indexbar_marqueen_bg));
					paint.setTextAlign(Paint.Align.LEFT);
					paint.setColor(StockColors.getColorById(R.color._676769));
					paint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(mingXiItem.getTime(), 
							left + itemWidth / 2, top + containerHeight
							+ rowHeight - deltaDecTextHeight, paint);
					containerHeight += rowHeight;
				} else {
					{
						int offset = 0;
						paint.setColor(mingXiItem.getPriceColor());
						paint.setTextAlign(Paint.Align.LEFT);
						int deltaX = 0;
						int deltaY = 0;
						// The price starts 20 px into the column.
						canvas.drawText(mingXiItem.getPrice(), 
								left + offset + deltaX + 20, top + containerHeight
								+ rowHeight + deltaY - deltaDecTextHeight, paint);
						// volume
						offset += (((int)numberWidth) * 2);
						paint.setColor(mingXiItem.getVolumeColor());
						paint.setTextAlign(Paint.Align.RIGHT);
						deltaX = 0;
						deltaY = 0;
						canvas.drawText(mingXiItem.getVolume(), 
								left + offset + deltaX - 40, top + containerHeight
								+ rowHeight + deltaY - deltaDecTextHeight, paint);
					}
					containerHeight += rowHeight;
				}
			}
		}
	}

	byte displayMode;

	/**
	 * Mode 3 is stored as mode 1 with a single column; values other than 1 to 3 leave the column
	 * settings unchanged.
	 */
	public final void setDisplayMode(byte i) {
		displayMode = i;
		if (displayMode == 1) {
			columnCount = 2;
			rowFactor = 3;
		} else if (displayMode == 2) {
			columnCount = 3;
			rowFactor = 2;
		} else if (displayMode == 3) {
			displayMode = 1;
			columnCount = 1;
			rowFactor = 3;
		}
	}
	/**
	 * Unlike reset, this keeps pageHistory.
	 */
	public final void clearItems() {
		if (items != null) {
			items.clear();
			invalidate();
		}
	}
	/**
	 * Clears both the rows and the page history; the activity calls it before each new time query.
	 */
	public final void reset() {
		if (items != null) {
			items.clear();
			pageHistory.clear();
			invalidate();
		}
	}
	@Override
	public final void deliver(MainPushReport mainPushReport) {
		// Reports for other products are ignored; a matching one goes to a runnable posted to the
		// view's queue.
		if ((quote != null) && (mainPushReport.contains(quote.getProduct()))) {
			post(new ChengjiaomingxiTickUpdater(this, mainPushReport));
		}
	}
	@Override
	public final List<Identifier> getCodes() {
		// Null when no holding is bound, otherwise a one-item list holding its product.
		ArrayList<Identifier> codes = null;
		if (quote != null) {
			codes = new ArrayList<Identifier>();
			codes.add(quote.getProduct());
		}
		return codes;
	}
	public final void setPerHand(int perHand) {
		this.perHand = perHand;
	}
	// drops the oldest items so that only one screen of rows is kept
	static void trimToVisible(TurnChengjiaomingxiView view) {
		// Rows per column times columns, e.g. content height 600, rowHeight 30 and 3 columns give
		// 60.
		view.visibleCount = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / view.rowHeight * view.columnCount;
		int surplus = view.items.size() - view.visibleCount;
		// Nothing is removed when the surplus is zero or negative.
		for (int i = 0; i < surplus; i++) {
			view.items.remove(0);
		}
	}
	// in query mode a header row is inserted before each new time; records the page size
	static void prepareItems(TurnChengjiaomingxiView view) {
		view.startIndex = 0;
		view.visibleCount = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / view.rowHeight * view.columnCount;
		List<MingXiItem> grouped = new ArrayList<MingXiItem>();
		int headerCount;
		if (view.displayMode == 2) {
			int index = 0;
			String lastTime = null;
			headerCount = 0;
			int position = 0;
			while (index < view.items.size()) {
				MingXiItem item = view.items.get(index);
				// A header is a copy of the first item in each run of equal times; headerCount
				// counts only headers placed within the first visibleCount positions.
				if (!view.items.get(index).getTime().equals(lastTime)) {
					MingXiItem header = new MingXiItem(item);
					header.markHeader();
					if (position < view.visibleCount) {
						headerCount++;
					}
					grouped.add(position, header);
					position++;
					grouped.add(position, item);
				} else {
					grouped.add(position, item);
				}
				lastTime = item.getTime();
				index++;
				position++;
			}
			view.items = grouped;
		} else {
			headerCount = 0;
		}
		// Example: visibleCount 6 and times A, A, B, B, B, C give hA, A, A, hB, B, B, B, hC, C.
		// The headers at positions 0 and 3 count but the one at 7 does not, so 6 - 2 = 4 is
		// recorded and hasMore is true.
		if (view.items.size() > view.visibleCount) {
			view.pageHistory.add(Short.valueOf((short) (view.visibleCount - headerCount)));
			view.hasMore = true;
		} else {
			view.pageHistory.add(Short.valueOf((short) (view.items.size() - headerCount)));
			view.hasMore = false;
		}
		view.dirty = true;
	}
	static int trendColor(float value, float reference) {
		// The first color is returned when value is below reference, and the second otherwise,
		// equal values included.
		return value < reference ? -16275622 : -898729;
	}
}
