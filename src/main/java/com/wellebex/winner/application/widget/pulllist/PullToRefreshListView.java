package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.widget.ActionCallback;

/**
 * 下拉刷新、上拉加载的列表
 * <p>
 * A vertical stack of a label row, the list and a second label row. Dragging the list down past its
 * first row, or up past its last, by more than a set distance and letting go shows "正在加载..." in
 * that label row and calls the action callback: onShow for a pull from the top (the page before),
 * onHide for a pull from the bottom (the next page). The label stays until stopRefreshing or
 * stopLoadingMore. Subclasses may supply their own list (createListView) or view
 * (createRefreshableView).
 */
public class PullToRefreshListView extends LinearLayout {

	private static final float FRICTION = 2.0f;

	/**
	 * The list inside, or null when the refreshable view is no ListView.
	 */
	public ListView innerListView;

	private View refreshableView;
	private final TextView headerLabel;
	private final TextView footerLabel;
	private final int touchSlop;
	private final int refreshDistance;

	private ActionCallback actionCallback;

	private boolean pullEnabled = true;
	private boolean pullDownEnabled = true;
	private boolean pullUpEnabled = true;

	private boolean refreshing = false;
	private boolean loadingMore = false;

	private boolean beingDragged = false;
	private boolean pullingDown = false;
	private float initialY;

	private String headerIdleText = "下拉加载上一页";
	private String footerIdleText = "上拉加载下一页";

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
		headerLabel = createLabel(context);
		footerLabel = createLabel(context);
		super.addView(headerLabel, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		super.addView(footerLabel, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		attachRefreshableView(createRefreshableView(context, attrs));
	}

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setVisibility(View.GONE);
		return label;
	}

	/**
	 * 创建内部列表
	 */
	protected ListView createListView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.setId(android.R.id.list);
		return listView;
	}

	/**
	 * 创建可刷新的视图，默认为内部列表
	 */
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createListView(context, attrs);
	}

	/**
	 * Puts the view between the two label rows; a null view is skipped, so a subclass that can
	 * only make its view later (after its own constructor has run) hands it in then.
	 */
	protected final void attachRefreshableView(View view) {
		if (view == null || view == refreshableView) {
			return;
		}
		if (refreshableView != null) {
			removeView(refreshableView);
		}
		if (view.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) view.getParent()).removeView(view);
		}
		refreshableView = view;
		innerListView = view instanceof ListView ? (ListView) view : null;
		super.addView(view, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	public final View getRefreshableView() {
		return refreshableView;
	}

	/**
	 * 下拉、上拉的回调：onShow 为下拉（上一页），onHide 为上拉（下一页）
	 */
	public final void setActionCallback(ActionCallback callback) {
		this.actionCallback = callback;
	}

	public final void setScrollListener(ActionCallback callback) {
		setActionCallback(callback);
	}

	public final void setPageNavigator(ActionCallback navigator) {
		setActionCallback(navigator);
	}

	/**
	 * 设置拖动模式
	 * 
	 * @param mode 0 关闭拖动，其他值打开
	 * @param pullDown 是否可以下拉
	 * @param pullUp 是否可以上拉
	 */
	public final void initPullMode(int mode, boolean pullDown, boolean pullUp) {
		pullEnabled = mode != 0;
		pullDownEnabled = pullDown;
		pullUpEnabled = pullUp;
	}

	public final void setListAdapter(ListAdapter adapter) {
		if (innerListView != null) {
			innerListView.setAdapter(adapter);
		}
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (innerListView != null) {
			innerListView.setOnItemClickListener(listener);
		}
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public final void setOnListItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	/**
	 * Texts of the idle label rows for the page shown: whether there is a page before and after.
	 */
	public final void setPageState(int page, boolean hasPrevious, boolean hasNext) {
		headerIdleText = hasPrevious ? "第" + page + "页，下拉加载上一页" : "已经是第一页";
		footerIdleText = hasNext ? "第" + page + "页，上拉加载下一页" : "已经是最后一页";
	}

	/**
	 * 结束加载：下拉的，以及上拉的
	 */
	public final void stopRefreshing() {
		refreshing = false;
		headerLabel.setVisibility(View.GONE);
		stopLoadingMore();
	}

	/**
	 * 结束上拉加载
	 */
	public final void stopLoadingMore() {
		loadingMore = false;
		footerLabel.setVisibility(View.GONE);
	}

	/**
	 * Ends both loading states and redraws the list for new data.
	 */
	public final void refresh() {
		stopRefreshing();
		if (refreshableView != null) {
			refreshableView.invalidate();
		}
	}

	/**
	 * 滚动到指定行
	 * 
	 * @param async 是否放到消息队列中执行
	 * @param smooth 是否平滑滚动
	 */
	public final void scrollToPosition(int position, boolean async, boolean smooth) {
		if (innerListView == null) {
			return;
		}
		Runnable task = new ScrollToPositionTask(innerListView, position, smooth);
		if (async) {
			post(task);
		} else {
			task.run();
		}
	}

	private boolean isReadyForPullDown() {
		return refreshableView != null && !refreshableView.canScrollVertically(-1);
	}

	private boolean isReadyForPullUp() {
		return refreshableView != null && !refreshableView.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!pullEnabled || refreshableView == null) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (beingDragged) {
				return true;
			}
			float dy = ev.getY() - initialY;
			if (dy > touchSlop && pullDownEnabled && !refreshing && isReadyForPullDown()) {
				beingDragged = true;
				pullingDown = true;
			} else if (dy < -touchSlop && pullUpEnabled && !loadingMore && isReadyForPullUp()) {
				beingDragged = true;
				pullingDown = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		default:
			break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!beingDragged) {
			return super.onTouchEvent(ev);
		}
		float distance = (ev.getY() - initialY) / FRICTION;
		TextView label = pullingDown ? headerLabel : footerLabel;
		boolean farEnough = pullingDown ? distance >= refreshDistance : -distance >= refreshDistance;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			label.setVisibility(View.VISIBLE);
			if (farEnough) {
				label.setText(pullingDown ? "松开加载上一页" : "松开加载下一页");
			} else {
				label.setText(pullingDown ? headerIdleText : footerIdleText);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			if (farEnough && ev.getAction() == MotionEvent.ACTION_UP) {
				label.setText("正在加载...");
				label.setVisibility(View.VISIBLE);
				if (pullingDown) {
					refreshing = true;
					if (actionCallback != null) {
						actionCallback.onShow();
					}
				} else {
					loadingMore = true;
					if (actionCallback != null) {
						actionCallback.onHide();
					}
				}
			} else {
				label.setVisibility(View.GONE);
			}
			return true;
		default:
			return true;
		}
	}
}
