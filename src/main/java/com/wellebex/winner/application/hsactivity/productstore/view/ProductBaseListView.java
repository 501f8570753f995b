/*
 * Base for the paged product lists built on a pull-to-refresh list. It holds the paging state that
 * subclasses, ProductBaseCallback and the load runnables share. A subclass overrides loadPage to
 * send a request for its functionId, ProductBaseHandler passes the matching reply to onDataLoaded,
 * and that method fills an adapter and calls updatePaging. In wrap-content mode the list is
 * instead sized to all its rows by adjustHeight.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

public class ProductBaseListView extends PullToRefreshListView {

	/**
	 * When true the list is laid out at the height of all its rows rather than scrolling and
	 * paging.
	 */
	protected boolean wrapContent = false;

	/**
	 * Zero-based row offset of the current page; the paging callback moves it in steps of
	 * pageSize.
	 */
	protected int offset;

	protected int pageSize = 20;

	protected boolean hasNext = false;

	protected boolean hasPrevious = false;

	/**
	 * ServiceListView.loadPage sends nothing while this is true.
	 */
	protected boolean exhausted = false;

	/**
	 * Subclasses set this in their setupDefaults override; that runs in this class's constructor
	 * body, after this initializer, so their value is kept.
	 */
	protected int functionId = -1;

	protected int totalCount = 0;

	/**
	 * Takes pageSize's default of 20 when fields are initialised; a later change of pageSize does
	 * not update it.
	 */
	protected int currentPageSize = pageSize;

	protected RequestPacket lastRequest;
	
	/**
	 * Initialised before the constructor body, so both listeners exist when setupDefaults
	 * registers them.
	 */
	Handler handler = new ProductBaseHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener(this);

	public ProductBaseListView(Context context) {
		super(context);
		setupDefaults();
	}

	public ProductBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupDefaults();
	}

	public ProductBaseListView(Context context, boolean wrapContent) {
		super(context);
		this.wrapContent = wrapContent;
		setupDefaults();
	}

	protected void setupDefaults() {
		this.innerListView.setDrawSelectorOnTop(false);
		this.innerListView.setCacheColorHint(0);
		ColorDrawable divider = new ColorDrawable(this.getResources().getColor(
				R.color.transparent));
		this.innerListView.setDivider(divider);
		this.innerListView.setDividerHeight(1);
		this.innerListView.setSelector(R.drawable.transparent);
		this.setOnListItemClickListener(this.itemClickListener);
		this.setActionCallback(new ProductBaseCallback(this));
	}

	protected void loadPage(int offset) {

	}

	public final void reload() {
		// Always asks for the first page; whether a request is sent is up to the subclass's
		// loadPage.
		this.loadPage(0);
	}

	protected void onDataLoaded(RequestPacket response) {

	}

	protected void onItemClick(int index) {

	}

	/**
	 * Derives the paging flags from totalCount. Example: totalCount 45 and pageSize 20 give
	 * pageCount 3; offset 40 is pageIndex 2, the last page, so hasNext is false and
	 * currentPageSize becomes 45 - 40 = 5.
	 */
	protected final void updatePaging() {
		int pageCount = (totalCount + pageSize - 1) / pageSize;
		int pageIndex = offset / pageSize;
		if (pageIndex < (pageCount - 1)) {
			this.hasNext = true;
		} else {
			this.hasNext = false;
			// When offset lies past the last page currentPageSize is left as it was; with
			// totalCount 0 pageCount is 0, so that holds for every offset.
			if (pageIndex == (pageCount - 1)) {
				this.currentPageSize = this.totalCount - pageIndex * pageSize;
			}
		}
		// Any page after the first has a previous page.
		if (this.offset != 0) {
			this.hasPrevious = true;
		} else {
			this.hasPrevious = false;
		}
	}

	public final void adjustHeight() {
		ListAdapter adapter = this.innerListView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built without a convertView and measured with unspecified specs (0) to get
		// its natural height.
		View[] itemViews = new View[adapter.getCount()];
		for (int i = 0; i < adapter.getCount(); i++) {
			itemViews[i] = adapter.getView(i, null, this);
			itemViews[i].measure(0, 0);
			totalHeight += itemViews[i].getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = this.getLayoutParams();
		int dividerHeights = this.innerListView.getDividerHeight();
		// Example: 3 rows of 60px with divider height 1 give 180 + 2 = 182; an empty adapter gives
		// 0.
		params.height = totalHeight
				+ Math.max(0, adapter.getCount() - 1) * dividerHeights;
		this.setLayoutParams(params);
	}
}
