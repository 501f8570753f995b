/*
 * Base list screen with paging. onContentChanged binds android.R.id.list, attaches the empty view,
 * the click listener and a lazily created scroll listener, and posts ListFocusRunnable after every
 * content change. Paging state is pagePosition, pageSize and direction isForward. handlePageScroll
 * turns the visible range into a target position and passes it to the onPageChanged or
 * onPageRequested hooks. At either end it instead shows a hint, which canShowEndHint limits to one
 * per three seconds.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListActivity extends AbstractTradeActivity {

	protected short initialPageSize = 5;
	// 每页大小 默认20
	public short pageSize = 20;
	public int pagePosition = 0;
	// 翻页方向
	public boolean isForward = true;
	protected int pendingPosition = -1;
	public boolean scrollToEnd = true;
	private boolean listReady = false;
	private AdapterView.OnItemClickListener itemClickListener = new ListSelectListener(this);
	protected View.OnKeyListener keyListener;
	protected AbsListView.OnScrollListener scrollListener;
	private View.OnTouchListener touchListener;
	protected ListView listView;
	protected ListAdapter adapter;
	protected List<Holding> items = new ArrayList<Holding>();
	public int lastPosition = 0;

	private Handler uiThread = new Handler();
	private Runnable updateRunnable = new ListFocusRunnable(this);

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);
		listView = (ListView) findViewById(android.R.id.list);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or"
							+ " a HListView whose id attribute is 'android.R.id.list'"
							+ " or 'R.id.HList'");
		}
		if (emptyView != null) {
			listView.setEmptyView(emptyView);
		}
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}
		if (listView != null) {
			listView.setOnScrollListener(getScrollListener());
		}
		// listReady is false on the first content change, so only later changes re-apply the
		// stored adapter to the newly found list view.
		if (listReady && listView != null) {
			setListAdapter(adapter);
		}
		uiThread.post(updateRunnable);
		listReady = true;
	}

	/**
	 * Provide the adapter for the list.
	 * 
	 * @param adapter
	 *            the list adapter
	 */
	public final void setListAdapter(ListAdapter adapter) {
		// Locked on the activity so the stored adapter and the view's adapter are assigned
		// together.
		synchronized (this) {
			this.adapter = adapter;
			listView.setAdapter(adapter);
		}
	}

	public final ListView getListView() {
		return listView;
	}

	/**
	 * Touch, key and scroll listeners are each created once on first request and reused.
	 */
	protected final View.OnTouchListener getTouchListener() {
		if (touchListener == null) {
			touchListener = new ListTouchListener(this);
		}
		return touchListener;
	}

	protected final View.OnKeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new ListKeyListener(this);
		}
		return keyListener;
	}

	protected final AbsListView.OnScrollListener getScrollListener() {
		if (scrollListener == null) {
			scrollListener = new ListScrollListener(this);
		}
		return scrollListener;
	}

	protected int getExtraCount() {
		return 0;
	}

	protected void onPageIdChanged(long id) {

	}

	protected void onPageChanged(short page) {
	}

	protected void onPageRequested(short page) {
	}

	int scrollOffset = 0;
	boolean isLoadingPage = false;
	// 请求数据的位置
	short targetPosition = 0;
	boolean canShowEndHint = true;

	/**
	 * Show a hint that the page has ended. Further hints are ignored until
	 * the delayed task 3 seconds later runs.
	 * 
	 * @param forward
	 *            true to forward, false to fall back.
	 */
	protected final void showPageEndHint(boolean forward) {
		// If already shown, just ignore.
		if (!canShowEndHint) {
			return;
		}

		canShowEndHint = false;
		// The delayed task runs after 3000 ms; until then canShowEndHint stays false, and
		// enableEndHint sets it true again.
		uiThread.postDelayed(new ListLoadTask(this), 3000);

		StringUtils.showMessage(forward ? "已经是最后一页了" : "已经是第一页了");
	}

	/**
	 * 允许再次显示翻页到头的提示
	 */
	static boolean enableEndHint(AbstractListActivity activity) {
		activity.canShowEndHint = true;
		return true;
	}

	/**
	 * 根据滚动位置请求上一页或下一页，到头时给出提示
	 */
	static void handlePageScroll(AbstractListActivity activity, int firstVisible, int lastVisible, int totalCount) {
		// Forward with scrollToEnd: when the last item is visible the target becomes pagePosition
		// + totalCount - 1, so 0 + 21 - 1 = 20 is passed to onPageChanged. Without scrollToEnd the
		// same position shows the last-page hint, because the flag argument works out to true.
		if (activity.isForward) {
			boolean scrollToEnd = activity.scrollToEnd;
			boolean forward = true;
			if (scrollToEnd) {
				if (lastVisible == totalCount - 1) {
					activity.targetPosition = (short) (activity.pagePosition + totalCount - 1);
					activity.onPageChanged(activity.targetPosition);
				}
			} else if (lastVisible == totalCount - 1) {
				activity.showPageEndHint(activity.scrollToEnd ? false : forward);
			}
		} else if (firstVisible == 0) {
			activity.targetPosition = (short) (activity.pagePosition - activity.pageSize);
			if (activity.targetPosition < 0) {
				activity.targetPosition = 0;
				if (activity.pagePosition == 0) {
					activity.showPageEndHint(activity.isForward);
				} else {
					activity.onPageRequested(activity.targetPosition);
				}
			} else {
				activity.onPageRequested(activity.targetPosition);
			}
		}
		// Assigned in every case, including calls where no branch changed targetPosition, so
		// pagePosition takes its last value.
		activity.pagePosition = activity.targetPosition;
	}

}
