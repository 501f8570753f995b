/*
 * A vertical list widget with a fixed header row: the constructor stacks a header strip, a thin
 * divider and a refreshable list body, and most public methods forward either to the list body
 * (refresh, paging, scrolling) or to the inner list container (adapter, clicks, selection). Header
 * cells are built by setTitles from columnParams, whose width is the screen width split into
 * columns. setColumnCount and setHorizontalPadding change that width, so they must run before
 * setTitles to shape new cells. After setTitles the header holds the first title cell followed by
 * columnLayout with the remaining cells, and getColumnView and setColumnText index into that
 * layout.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

public class PullHListView extends LinearLayout {

	/**
	 * Width of one header cell in pixels: the screen width divided by maxColumns at construction,
	 * or by the count given to setColumnCount.
	 */
	private int columnWidth;
	private final int maxColumns = 4;
	private LinearLayout.LayoutParams columnParams;
	private float textSize;
	private int textColor;
	InnerRefreshListView listBody;
	private float defaultTextSize;
	/**
	 * Given the header strip in the constructor but not added to this layout here; it receives the
	 * adapter, item click, selection, text filter and context menu calls.
	 */
	MyContainner listContainer;
	/**
	 * headerLayout is the top strip; columnLayout is rebuilt by each setTitles call and holds
	 * every cell after the first.
	 */
	LinearLayout headerLayout, columnLayout;

	public PullHListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attribute indexes 0, 1 and 3 of the HListView styleable give the text size, text color
		// and header background; the size falls back to the font_small dimension converted to sp,
		// and the color falls back to black.
		TypedArray a = context.obtainStyledAttributes(attrs, com.wellebex.winner.R.styleable.HListView);
		float defaultSizeValue = StringUtils.getDimension(R.dimen.font_small);
		defaultTextSize = StringUtils.pxToSp(defaultSizeValue);
		textSize = a.getFloat(0, defaultTextSize);
		textColor = a.getColor(1, context.getResources().getColor(android.R.color.black));
		Drawable drawable = a.getDrawable(3);
		a.recycle();
		// With a 1080 px wide screen this gives 1080 / 4 = 270 px per column.
		columnWidth = getResources().getDisplayMetrics().widthPixels / maxColumns;
		// setTitles hands this same instance to every header cell, and
		// setHorizontalPadding changes its width in place.
		columnParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		listContainer = new MyContainner(context, attrs);
		headerLayout = new LinearLayout(context);
		if (drawable != null) {
			headerLayout.setBackgroundDrawable(drawable);
		}
		headerLayout.setOrientation(LinearLayout.HORIZONTAL);
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(
		        R.dimen.title_height)));
		listContainer.headerLayout = headerLayout;
		listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.addView(headerLayout);
		View line = new View(getContext());
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StringUtils.dipToPx(0.5f)));
		line.setBackgroundColor(StockColors.getColorById(R.color._d6d6d9));
		this.addView(line);
		listBody = new InnerRefreshListView(this, context, attrs);
		// Height 0 with weight 1 makes the list body take whatever height the header and divider
		// leave.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
		this.addView(listBody, params2);
		
		//item的margin
		final LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)getLayoutParams();
		// The scroll range is set only when layout params already exist, from the left plus right
		// margin.
		if(lp!=null){
			listContainer.setScrollRange(lp.leftMargin+lp.rightMargin);
		}
	}

	public PullHListView(Context context) {
		super(context);
	}

	public final void refresh() {
		listBody.refresh();
	}

	/**
	 * Ends the loading shown at either end of the list.
	 */
	public final void stopRefreshing() {
		listBody.stopRefreshing();
	}

	/**
	 * The page shown (1-based) and whether pages lie before and after it, for the texts at the two
	 * ends of the list.
	 */
	public final void setPageState(int page, boolean hasPrevious, boolean hasNext) {
		listBody.setPageState(page, hasPrevious, hasNext);
	}

	/**
	 * New rows have arrived: ends the loading and redraws.
	 */
	public final void onDataLoaded() {
		listBody.refresh();
	}

	public final void setTextColor2(int color) {
		this.textColor = color;
		updateTextColor(headerLayout);
	}

	public final void setScrollListener(ActionCallback callback) {
		listBody.setScrollListener(callback);
	}

	public final View getColumnView(int columnIndex) {
		// Child 0 of the header is the first title cell and child 1 is columnLayout, so
		// columnIndex 1 maps to columnLayout child 0; this holds only after setTitles has run.
		return ((ViewGroup) headerLayout.getChildAt(1)).getChildAt(columnIndex - 1);
	}

	public final void scrollToPosition(int position, boolean async, boolean smooth) {
		listBody.scrollToPosition(position, async, smooth);
	}

	@Override
	public void setOnCreateContextMenuListener(OnCreateContextMenuListener onCreateContextMenuListener) {
		// Context menu requests go to the inner list container so they attach to its rows instead
		// of to this wrapper.
		listContainer.setOnCreateContextMenuListener(onCreateContextMenuListener);
	}

	public final void setHorizontalPadding(int left, int right) {
		headerLayout.setPadding(left, 0, right, 0);
		// Every cell shares columnParams, so each width is cut by an equal share of the total
		// padding plus one pixel (integer division); with columnWidth 270, left 20 and right 20
		// that is 270 - 40 / 4 - 1 = 259.
		columnParams.width = columnWidth - (left + right) / maxColumns - 1;
		listContainer.setChildPadding(left, right);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public final void setHeaderGray() {
		headerLayout.setBackgroundResource(R.color.gray);
	}

	public final void setTitles(String[] lables, final int[] sortables, OnClickListener listener) {
		Context context = getContext();
		// Old cells are dropped first, so calling this again replaces the header rather than
		// appending to it.
		headerLayout.removeAllViews();
		columnLayout = new LinearLayout(context);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		columnLayout.setLayoutParams(titleParams);
		//第一个特别处理
		TextView firstHead = new TextView(context);
		firstHead.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		firstHead.setEllipsize(TruncateAt.END);
		firstHead.setSingleLine();
		firstHead.setLayoutParams(columnParams);
		firstHead.setTextColor(StockColors.getColorById(R.color._676769));
		firstHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
		
		firstHead.setText(lables[0]);
		headerLayout.addView(firstHead);
		for (int i = 1; i < lables.length; i++) {
			TextView header = new TextView(context);
			header.setEllipsize(TruncateAt.END);
			header.setSingleLine();
			header.setLayoutParams(columnParams);
			header.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			header.setText(lables[i]);
			header.setTextColor(textColor);
			header.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
			// When sortables is given, each cell is tagged with its index i for the click listener
			// and given the _676769 color instead of textColor; cells whose sortables entry is not
			// -1 are underlined. sortables is read at the same index i, so it must be at least as
			// long as lables.
			if (sortables != null) {
				header.setTag(i);
				if (sortables[i] != -1) {
					header.getPaint().setFlags(header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					header.getPaint().setAntiAlias(true);
				}
				header.setTextColor(StockColors.getColorById(R.color._676769));
			}
			header.setOnClickListener(listener);
			columnLayout.addView(header);
		}
		
		headerLayout.setMinimumHeight(StringUtils.dipToPx(35));
		headerLayout.setBackgroundColor(context.getResources().getColor(R.color._f6f6f8));
		headerLayout.addView(columnLayout);
	}

	private void updateTextColor(LinearLayout layout) {
		if (layout == null) {
			return;
		}
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			// Nested layouts such as columnLayout are walked recursively; any other child is cast
			// to TextView, so the header may only hold text cells and layouts.
			if (v instanceof LinearLayout) {
				updateTextColor((LinearLayout) v);
			} else {
				((TextView) v).setTextColor(textColor);
			}
		}
	}

	public final void setAdapter(ListAdapter adapter) {
		listContainer.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listContainer.setOnItemClickListener(listener);
	}

	public final void resetSelection() {
		listContainer.setSelection(0);
	}

	public final void disableTextFilter() {
		listContainer.setTextFilterEnabled(false);
	}

	public final void setColumnText(int column, String text) {
		// Negative columns and null text are ignored; column 0 is the first cell and column n is
		// columnLayout child n - 1.
		if (column < 0) {
			return;
		}
		if (text == null) {
			return;
		}
		if (column == 0) {
			int flag = ((TextView) headerLayout.getChildAt(column)).getPaintFlags();
			flag |= Paint.UNDERLINE_TEXT_FLAG;
			((TextView) headerLayout.getChildAt(column)).setText(text);
			((TextView) headerLayout.getChildAt(column)).setPaintFlags(flag);
		} else {
			// Cells after the first also get the sortable title color; the underline flag is OR-ed
			// into the existing flags, so other paint flags survive.
			int flag = ((TextView) columnLayout.getChildAt(column - 1)).getPaintFlags();
			flag |= Paint.UNDERLINE_TEXT_FLAG;
			((TextView) columnLayout.getChildAt(column - 1)).setText(text);
			((TextView) columnLayout.getChildAt(column - 1)).setTextColor(StockColors.getColorById(R.color.quote_title_sortable_color));
			((TextView) columnLayout.getChildAt(column - 1)).setPaintFlags(flag);
		}

	}

	public final void setColumnTextOnUi(int column, String text) {
		Runnable runnable = new HeaderTextUpdater(this, column, text);
		// Main-thread callers apply the change at once; other threads post it to this view's queue
		// so the header views are only touched on the main thread.
		if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			runnable.run();
		} else {
			post(runnable);
		}

	}

	public final void setColumnCount(int count) {
		// A count of 0 would divide by zero, and counts above maxColumns - 1 are refused.
		if (count == 0) {
			return;
		}
		if (count > maxColumns - 1) {
			return;
		}
		this.columnWidth = getResources().getDisplayMetrics().widthPixels / count;
		// A new params object is made, so cells built by earlier setTitles calls keep their old
		// width; 1080 px over 3 columns gives 360 px for cells built later.
		columnParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.MATCH_PARENT);
	}
}
