package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 翻页列表
 * <p>
 * A list that turns pages at its edges. The touch listener notes where a drag starts and which way
 * it goes; the scroll listener then calls the PageScrollCallback's onReachTop or onReachBottom when
 * the edge row could not move any further, and onVisibleRangeChanged whenever the list comes to
 * rest. loading stops repeat callbacks until the next move.
 */
public class MovePageListView extends ListView {

	/**
	 * Y of the touch that began the current gesture.
	 */
	int startY;
	/**
	 * Screen Y of the first row when the drag began.
	 */
	int topY = Integer.MAX_VALUE;
	/**
	 * Screen Y of the last row when the drag began.
	 */
	int bottomY = Integer.MAX_VALUE;
	/**
	 * True when the finger moves up, so the next page comes from the bottom.
	 */
	boolean loadFromBottom = false;
	/**
	 * Set when an edge callback has run, cleared by the next move or up.
	 */
	boolean loading = false;

	PageScrollCallback scrollCallback;

	public MovePageListView(Context context) {
		super(context);
		attachListeners();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attachListeners();
	}

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		attachListeners();
	}

	/**
	 * Sets up the paging listeners. Subclasses that extend it call super.init() first.
	 */
	protected void init() {
		attachListeners();
	}

	private void attachListeners() {
		setOnTouchListener(new MovePageTouchListener(this));
		setOnScrollListener(new MovePageScrollListener(this));
		setOnKeyListener(new MovePageKeyListener(this));
	}

	/**
	 * 设置翻页回调
	 */
	public void setPageScrollCallback(PageScrollCallback callback) {
		this.scrollCallback = callback;
	}
}
