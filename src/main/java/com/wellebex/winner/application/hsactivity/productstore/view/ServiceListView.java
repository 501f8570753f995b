/*
 * Paged list of service products. loadPage sends a 729001 request for one page with optional type
 * and sort filters; ProductBaseHandler routes the reply to onDataLoaded, which builds a fresh
 * adapter, reads the total count, updates paging and posts ServiceLoadRunnable, or posts
 * ServiceEmptyRunnable when a paged list gets no rows. Tapping a row opens the detail page for
 * that row's product.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.ServiceListItemBinder;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

public class ServiceListView extends ProductBaseListView {

	ServiceListItemBinder adapter;

	// 产品类型
	String prodType;

	String orderColumn;

	String orderDirection;

	public ServiceListView(Context context) {
		super(context);
	}

	public ServiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ServiceListView(Context context, boolean wrapContent) {
		super(context);
		this.wrapContent = wrapContent;
	}

	@Override
	protected final void setupDefaults() {
		super.setupDefaults();
		// Runs inside the base constructor, after the base field initializer sets -1, so
		// ProductBaseHandler matches 729001 replies from the start.
		this.functionId = 729001;
	}

	public final void setFilter(String orderColumn, String orderDirection) {
		this.orderColumn = orderColumn;
		this.orderDirection = orderDirection;
		// A new sort clears the product type and exhausted flag and restarts from the first page.
		this.prodType = null;
		this.exhausted = false;
		this.offset = 0;
		this.loadPage(0);
	}

	@Override
	protected final void loadPage(int offset) {
		if (!this.exhausted) {
			RequestPacket request = new RequestPacket(115, 729001);
			// The request takes a 1-based page number, not a row offset: offset 40 with pageSize
			// 20 sends start 3.
			request.putString("start",
					String.valueOf(offset / this.pageSize + 1));
			request.putString("limit", String.valueOf(this.pageSize));
			if (!StringUtils.isEmpty((CharSequence) this.prodType)) {
				request.putString("prod_type", this.prodType);
			}
			if (!StringUtils.isEmpty((CharSequence) this.orderColumn)) {
				request.putString("order_column", this.orderColumn);
			}
			if (!StringUtils.isEmpty((CharSequence) this.orderDirection)) {
				request.putString("order_direction", this.orderDirection);
			}

			request.putString("prod_kind", "'s'");

			ConnectionManager.sendPacket(request, this.handler);
		}
	}

	@Override
	protected final void onDataLoaded(RequestPacket response) {
		this.stopRefreshing();
		this.adapter = new ServiceListItemBinder(this.getContext(),
				ServiceListItemView.class);
		// A wrap-content preview with no rows skips this branch and goes through the normal path
		// with an empty data set.
		if (response.getRowCount() == 0 && !wrapContent) {
			handler.post(new ServiceEmptyRunnable(this));
			StringUtils.showToast("无展示内容");
			this.exhausted = true;
			return;
		} else {
			String countString = response.getString("l_total_count");
			// A missing or non-numeric l_total_count counts as 0, which leaves hasNext false.
			try {
				this.totalCount = Integer.valueOf(countString);
			} catch (NumberFormatException ex) {
				this.totalCount = 0;
			}
			this.updatePaging();
			// Kept so onItemClick can read the tapped row's fields.
			this.lastRequest = response;
			this.adapter.setDataSet(response);
			handler.post(new ServiceLoadRunnable(this));
		}
	}

	@Override
	protected final void onItemClick(int index) {
		Intent intent = new Intent();
		// Moves the response cursor to the tapped row before its fields are read.
		this.lastRequest.setRowIndex(index);
		intent.putExtra("product_detail_type", "5");
		intent.putExtra("product_code",
				this.lastRequest.getString("prod_code"));
		intent.putExtra("product_name",
				this.lastRequest.getString("prod_abbrname"));
		ActivityNavigator.navigate(this.getContext(), "1-50_1", intent);
	}

	/**
	 * Used by MultiFinanListView for a three-row preview; currentPageSize is not changed.
	 */
	public final void setSmallPageSize() {
		this.pageSize = 3;
	}

	/**
	 * In wrap-content mode the list is sized to its rows and marked exhausted after its first
	 * load.
	 */
	public final void setAllLoaded() {
		this.wrapContent = true;
	}


}
