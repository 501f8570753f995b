/*
 * List variant of the trade base class. Each content change binds the ListView with id
 * android.R.id.list, its optional empty view and the shared click and scroll listeners, then posts
 * a focus task. Scroll callbacks feed onListScrolled, which turns reaching a list edge into an
 * onLoadNextPage or onLoadPreviousPage call with the new offset in nextOffset, or into a
 * rate-limited edge toast. Subclasses supply the page loads and the adapter.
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

/**
 * 交易界面基类(ListActivity版本). 所有的交易界面需要继承这个类,而不是AbstractActivity.
 * 
 */
public abstract class AbstractTradeListActivity extends AbstractTradeActivity {
	public ListAdapter listAdapter;

	/**
	 * 滚动监听
	 */
	protected AbsListView.OnScrollListener scrollListener;

	/**
	 * 按键监听
	 */
	protected View.OnKeyListener keyListener;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public ListView listView;// listview

	protected short pageSize = 5;

	/**
	 * Rows stepped back for an upward page in onListScrolled.
	 */
	protected short pageStep = 20;

	/**
	 * Offset of the loaded page; onListScrolled replaces it with nextOffset after each call, so
	 * the load hooks still see the old value here.
	 */
	protected int currentOffset = 0;
	protected boolean isDownwardPaging = true;

	protected int pageIndex = 0;
	protected int lastLoadedPage = -1;
	protected boolean isReversed = true;

	private Handler handler6 = new Handler();
	private boolean contentInitialized = false;
	protected List<Holding> dataList = new ArrayList<Holding>();

	private Runnable postLoadTask = new FocusRunnable(this);

	private AdapterView.OnItemClickListener itemClickListener = new TradeListItemClickListener(
			this);

	@Override
	public void onContentChanged() {
		// Runs on every setContentView and throws unless the layout has a ListView with id
		// android.R.id.list; the first run does not apply listAdapter, later runs put the stored
		// adapter onto the new ListView.
		super.onContentChanged();

		View emptyView = findViewById(android.R.id.empty);
		listView = (ListView) findViewById(android.R.id.list);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is '"
							+ "android.R.id.list" + "' or '" + "R.id.HList"
							+ "'");
		}

		if (emptyView != null && listView != null) {
			listView.setEmptyView(emptyView);
		}

		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}

		if (listView != null) {
			listView.setOnScrollListener(getScrollListener());
		}

		if (contentInitialized) {
			if (listView != null) {
				setListAdapter(listAdapter);
			}
		}
		// Posted rather than run, so the focus task executes after this callback returns.
		handler6.post(postLoadTask);
		contentInitialized = true;

	}

	/**
	 * 加载第一页
	 */
	protected static int getDefaultPageOffset() {
		return 0;
	}

	/**
	 * Sets the adapter for the list view.
	 */
	public final void setListAdapter(ListAdapter adapter) {
		// Synchronized so the field and the view's adapter change together; listView must already
		// be bound by onContentChanged.
		synchronized (this) {
			this.listAdapter = adapter;
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Get the activity's list view widget.
	 */
	public final ListView getListView() {
		return listView;
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {

	}

	private View.OnTouchListener touchListener;

	protected final View.OnTouchListener getTouchListener() {
		if (touchListener == null) {
			touchListener = new TradeListTouchListener(this);
		}
		return touchListener;
	}

	protected final View.OnKeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new TradeListKeyListener(this);
		}
		return keyListener;
	}

	protected final AbsListView.OnScrollListener getScrollListener() {
		if (scrollListener == null) {
			scrollListener = new TradeListScrollListener(this);
		}
		return scrollListener;
	}

	protected void onLoadPreviousPage() {
	}

	protected void onLoadNextPage() {
	}

	/**
	 * 是否可以显示翻页提示信息,有冷却时间...
	 */
	boolean canShowPageToast = true;

	/**
	 * One toast per cooldown: the flag blocks further calls, and the runnable is posted to run
	 * 3000 ms later.
	 */
	protected final void showPageEdgeTip(boolean nextPage) {
		if (!canShowPageToast) {
			return;
		}
		canShowPageToast = false;
		handler6.postDelayed(new TradeListRefreshRunnable(this)/* task */,
				3000/* delayMillis */);
		StringUtils.showToast(nextPage ? "已经是最后一页了" : "已经是第一页了");
	}

	/**
	 * 列表滚动到边缘时翻页或提示已到边缘
	 */
	void onListScrolled(int firstVisibleItem, int lastVisibleItem,
			int totalItemCount) {
		// Downward and reversed, reaching the last row sets nextOffset to currentOffset +
		// totalItemCount - 1 (0 + 20 - 1 = 19) and asks for the next page; not reversed, it shows
		// the last-page tip. Upward at the top row it steps back pageStep: offset 15 gives -5,
		// clamped to 0, then loads the previous page, while offset 0 shows the first-page tip
		// instead.
		if (isDownwardPaging) {
			if (isReversed) {
				if (lastVisibleItem == totalItemCount - 1) {
					nextOffset = (short) (currentOffset + totalItemCount - 1);
					onLoadNextPage();
				}
			} else if (lastVisibleItem == totalItemCount - 1) {
				showPageEdgeTip(!isReversed);
			}
		} else if (firstVisibleItem == 0) {
			nextOffset = (short) (currentOffset - pageStep);
			if (nextOffset < 0) {
				nextOffset = 0;
				if (currentOffset == 0) {
					showPageEdgeTip(isDownwardPaging);
				} else {
					onLoadPreviousPage();
				}
			} else {
				onLoadPreviousPage();
			}
		}
		// Runs on every call, so when no edge branch set nextOffset, currentOffset takes the value
		// left from an earlier call.
		currentOffset = nextOffset;
	}

	int pendingIndex = 0;
	boolean isLoading = false;
	/**
	 * Offset computed for the page load that onListScrolled requests, cast to short.
	 */
	short nextOffset = 0;
}
