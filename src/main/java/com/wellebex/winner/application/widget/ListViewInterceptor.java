package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 可拖动排序的列表
 * <p>
 * A long press on a row lifts it: a snapshot of the row follows the finger while the row itself
 * stays in the list (the adapter hides it). Whenever the finger enters another row the swap
 * listener is told, and on release the move listener gets the start and end rows. Near the top or
 * bottom edge the list scrolls by itself. Without listeners it behaves as a plain ListView.
 */
public class ListViewInterceptor extends ListView {

	private StockMoveListener moveListener;
	private StockSwapListener swapListener;

	private final GestureDetector gestureDetector;
	private final Paint dragPaint = new Paint();

	/**
	 * Snapshot of the lifted row, null when no drag is going on.
	 */
	private Bitmap dragBitmap;
	/**
	 * Row where the drag began and the row it is over now.
	 */
	private int startPosition = INVALID_POSITION;
	private int dragPosition = INVALID_POSITION;
	/**
	 * Finger y, and the distance from the finger to the top of the lifted row.
	 */
	private int dragY;
	private int dragOffset;

	public ListViewInterceptor(Context context) {
		this(context, null);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new LongPressListener());
		// The lifted row is drawn see-through so the gap below it stays visible.
		dragPaint.setAlpha(180);
	}

	public final void setMoveListener(StockMoveListener listener) {
		this.moveListener = listener;
	}

	public final void setSwapListener(StockSwapListener listener) {
		this.swapListener = listener;
	}

	public final boolean isDragging() {
		return dragBitmap != null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (moveListener != null || swapListener != null) {
			gestureDetector.onTouchEvent(ev);
		}
		if (isDragging()) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isDragging()) {
			if (moveListener != null || swapListener != null) {
				gestureDetector.onTouchEvent(ev);
			}
			// The long press may have started the drag just now.
			if (!isDragging()) {
				return super.onTouchEvent(ev);
			}
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			dragTo((int) ev.getX(), (int) ev.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			stopDrag();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Lifts the row under (x, y). Header and footer rows stay where they are.
	 */
	private void startDrag(int x, int y) {
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION || position < getHeaderViewsCount()
				|| position >= getCount() - getFooterViewsCount()) {
			return;
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row == null) {
			return;
		}
		row.setDrawingCacheEnabled(true);
		row.buildDrawingCache();
		Bitmap cache = row.getDrawingCache();
		if (cache == null) {
			row.setDrawingCacheEnabled(false);
			return;
		}
		// A copy, since the row may rebuild or drop its cache while the drag goes on.
		dragBitmap = Bitmap.createBitmap(cache);
		row.setDrawingCacheEnabled(false);
		dragOffset = y - row.getTop();
		dragY = y;
		startPosition = position;
		dragPosition = position;
		// Hides the lifted row in the list.
		if (swapListener != null) {
			swapListener.onSwap(position, position);
		}
		requestDisallowInterceptTouchEvent(true);
		invalidate();
	}

	private void dragTo(int x, int y) {
		dragY = y;
		int position = pointToPosition(x, y);
		if (position != INVALID_POSITION && position != dragPosition && position >= getHeaderViewsCount()
				&& position < getCount() - getFooterViewsCount()) {
			int from = dragPosition;
			dragPosition = position;
			if (swapListener != null) {
				swapListener.onSwap(from, position);
			}
		}
		// Scrolls while the finger is in the top or bottom quarter.
		int edge = getHeight() / 4;
		if (y < edge) {
			smoothScrollBy(-(edge - y) / 2, 0);
		} else if (y > getHeight() - edge) {
			smoothScrollBy((y - (getHeight() - edge)) / 2, 0);
		}
		invalidate();
	}

	private void stopDrag() {
		int from = startPosition;
		int to = dragPosition;
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		startPosition = INVALID_POSITION;
		dragPosition = INVALID_POSITION;
		requestDisallowInterceptTouchEvent(false);
		invalidate();
		if (moveListener != null && from != INVALID_POSITION) {
			moveListener.onMove(from, to);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, 0, dragY - dragOffset, dragPaint);
		}
	}

	/**
	 * Starts the drag on a long press.
	 */
	final class LongPressListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (!isDragging()) {
				startDrag((int) e.getX(), (int) e.getY());
			}
		}
	}
}
