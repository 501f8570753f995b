/*
 * Paged list of stock information items for one identifier. Attaching the view requests a page
 * through TradeRequests from the current offset, asking for one more row than the page size, with
 * responses going to resultHandler. Static helpers that take the view as an argument do three
 * jobs: markLoaded enables paging, showInfoList builds an adapter for the current view mode, and
 * showInfoDetail opens the detail popup. Scrolling past the top or the bottom moves the offset by
 * one page and requests again, but only after a page has loaded.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

public class ColligateStockInformationView extends MovePageListView implements PageScrollCallback {
	/**
	 * Rows per page. loadPage proceeds only while this is positive, and it then replaces the value
	 * with its argument, so passing 0 stops every later load.
	 */
	short pageSize = 20;

	String[] stockCodes, stockNames, stockPrices;

	String[] stockExtraA, stockExtraB;

	private Identifier indexInfo;

	boolean hasNextPage;

	/**
	 * Starts at 0 and is moved in steps of pageSize by the paging callbacks.
	 */
	private short offset;


	private boolean loaded;

	/**
	 * Receives the request responses and also runs the adapter tasks that showInfoList posts.
	 */
	ResponseHandler resultHandler = new ColligateInfoMessageHandler(this);

	public ColligateStockInformationView(Context context) {
		super(context);
	}

	public ColligateStockInformationView(Context context, AttributeSet set) {
		super(context, set);
	}

	public ColligateStockInformationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	AdapterView.OnItemClickListener itemClickListener = new ColligateInformationItemClickListener(this);

	GroupedDataAdapter<MyStockInfoItemView> infoAdapter;

	/**
	 * In showInfoList, 0 selects the flat ColligateInfoAdapter and 1 selects the grouped adapter;
	 * any other value builds nothing.
	 */
	byte viewMode;

	String sortField;

	int sortType;

	int selectedPosition;

	private String sortKey;

	public final void resetViewMode() {
		viewMode = 0;
	}

	InfoContentPopup detailView;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnItemClickListener(itemClickListener);
		
		this.setPageScrollCallback(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On first attach, indexInfo is null unless loadPage was called earlier, in which case
		// loadPage returns at once.
		this.loadPage(indexInfo, pageSize);
	}

	private boolean autoHeight = false;

	public final void adjustHeight() {
		ListAdapter adapter = this.getAdapter();
		// Does nothing unless autoHeight is true, and also when there is no adapter.
		if (autoHeight) {
			if (adapter != null) {
				int totalHeight = 0;
				for (int i = 0, len = adapter.getCount(); i < len; i++) {
					View listItem = adapter.getView(i, null, this);
					// Each row reports its natural height.
					listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); // 计算子项View
					totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
				}
				ViewGroup.LayoutParams params = this.getLayoutParams();
				// Adds one divider between each pair of rows: for example, three rows of 40 px
				// with a 2 px divider give 120 + 4 = 124.
				params.height = totalHeight + this.getDividerHeight() * (adapter.getCount() - 1);
				this.setLayoutParams(params);
			}
		}
	}

	public final void loadPage(Identifier info, short pageSize) {
		if (info == null)
			return;

		if (this.pageSize > 0) {
			this.pageSize = pageSize;
			this.indexInfo=info;
			// A new adapter is installed before the request is sent, replacing the rows from the
			// previous page.
			this.setAdapter(new ColligateInfoAdapter(this.getContext(),ColligateInfoTitleView.class));
			// Requests pageSize + 1 rows starting at offset, using the current sort key.
			TradeRequests.sendStockInfoRequest(info.getCode(), this.offset, (short) (this.pageSize + 1),
					this.resultHandler, this.sortKey);
		}
	}

	@Override
	public final void onReachTop() {
		if (!loaded) {
			return;
		}
		// For example, offset 40 with page size 20 moves to 20 and reloads, while at offset 0 a
		// toast says this is already the first page.
		if (offset == 0) {
			StringUtils.showToast("已经是第一页了");
			return;
		}
		this.offset -= this.pageSize;
		this.loadPage(indexInfo, pageSize);
	}

	@Override
	public final void onVisibleRangeChanged(int paramInt1, int paramInt2) {
	}

	@Override
	public final void onReachBottom() {
		if (!loaded) {
			return;
		}
		// While hasNextPage is false, reaching the bottom only shows the last-page toast and
		// leaves the offset unchanged.
		if (!this.hasNextPage) {
			StringUtils.showToast("已经是最后一页了");
			return;
		}
		this.offset += this.pageSize;
		this.loadPage(indexInfo, pageSize);
	}

	/**
	 * Called once a page is on screen; from then on the paging callbacks may move the offset.
	 */
	static void markLoaded(ColligateStockInformationView view) {
		view.loaded = true;
	}

	// Builds the adapter for the current view mode and posts it to the UI thread
	static void showInfoList(ColligateStockInformationView view, FileDownloadRequest packet) {
		// Mode 1 builds a grouped adapter with a group listener, and mode 0 fills a flat adapter.
		// In both modes the adapter is installed by the posted task, not here.
		if (view.viewMode == 1) {
			view.infoAdapter = new GroupedDataAdapter<>(view.getContext(), MyStockInfoItemView.class);
			view.infoAdapter.setHeaderBackground();
			view.infoAdapter.notifyDataSetChanged();
			view.infoAdapter.setDataWithFormatter(packet, new ColligateInfoGroupListener(view));
			view.resultHandler.post(new ColligateInfoGroupedAdapterTask(view));
			return;
		}
		if (view.viewMode == 0) {
			ColligateInfoAdapter adapter = new ColligateInfoAdapter(view.getContext(), ColligateInfoTitleView.class);
			adapter.setDataSet(packet);
			view.resultHandler.post(new ColligateInfoAdapterTask(view, adapter));
		}
	}

	static void showInfoDetail(ColligateStockInformationView view, String[] ids, String[] dates, String[] titles,
			int count, int position, String[] sources, String[] types) {
		// The popup is created once and reused, and each call overwrites its titles, ids, dates,
		// page index, count, detail ids and types before showing it.
		if (view.detailView == null) {
			view.detailView = new InfoContentPopup(view.getContext());
		}
		view.detailView.setTitles(titles);
		view.detailView.setContentIds(ids);
		view.detailView.setDates(dates);
		view.detailView.setPageIndex(position);
		view.detailView.setPageCount(count);
		view.detailView.enableNetwork();
		view.detailView.setDetailIds(sources);
		view.detailView.setDetailTypes(types);
		view.detailView.show();
	}

	
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// Always returns false, so focus requests made through this method are refused.
		return false;
	}
}
