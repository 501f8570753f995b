package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FundListItemBinder;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

/**
 * Paged list of funds, kind "1", filtered by fund type and sortable; a row opens detail type "3".
 */
public class FundListView extends ProductBaseListView {

	String fundType;
	String orderColumn;
	String orderDirection;
	FundListItemBinder adapter;

	public FundListView(Context context) {
		super(context);
	}

	public FundListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setupDefaults() {
		super.setupDefaults();
		functionId = 729001;
	}

	/**
	 * New sort or fund type: back to the first page.
	 */
	public final void loadData(String fundType, String orderColumn, String orderDirection) {
		this.fundType = fundType;
		this.orderColumn = orderColumn;
		this.orderDirection = orderDirection;
		exhausted = false;
		offset = 0;
		loadPage(0);
	}

	@Override
	protected void loadPage(int targetPage) {
		if (exhausted) {
			return;
		}
		RequestPacket data = new RequestPacket(115, 729001);
		// 1-based page number, as in BankFinanListView.
		data.putString("start", String.valueOf(targetPage / pageSize + 1));
		data.putString("limit", String.valueOf(pageSize));
		if (!StringUtils.isBlank(fundType)) {
			data.putString("prod_type", fundType);
		}
		if (!StringUtils.isBlank(orderColumn)) {
			data.putString("order_column", orderColumn);
		}
		if (!StringUtils.isBlank(orderDirection)) {
			data.putString("order_direction", orderDirection);
		}
		data.putString("prod_kind", "'1'");
		ConnectionManager.sendPacket(data, handler);
	}

	@Override
	protected void onDataLoaded(RequestPacket data) {
		stopRefreshing();
		adapter = new FundListItemBinder(getContext(), FundListItemView.class);
		if (data.getRowCount() == 0 && !wrapContent) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					setListAdapter(null);
				}
			});
			StringUtils.showToast("无展示内容");
			exhausted = true;
			return;
		}
		try {
			totalCount = Integer.valueOf(data.getString("l_total_count"));
		} catch (NumberFormatException e) {
			totalCount = 0;
		}
		updatePaging();
		lastRequest = data;
		adapter.setDataSet(data);
		handler.post(new Runnable() {
			@Override
			public void run() {
				innerListView.setFocusable(false);
				setListAdapter(adapter);
				if (wrapContent) {
					adjustHeight();
					// A preview shows one short page only.
					exhausted = true;
				} else {
					setPageState(offset / pageSize + 1, hasPrevious, hasNext);
				}
				innerListView.setFocusable(true);
			}
		});
	}

	@Override
	protected void onItemClick(int position) {
		if (lastRequest == null) {
			return;
		}
		lastRequest.setRowIndex(position);
		Intent intent = new Intent();
		intent.putExtra("product_detail_type", "3");
		intent.putExtra("product_code", lastRequest.getString("prod_code"));
		intent.putExtra("product_name", lastRequest.getString("prod_abbrname"));
		intent.putExtra("product_id", lastRequest.getString("prod_id"));
		ActivityNavigator.navigate(getContext(), "1-50_1", intent);
	}

	/** Three rows per request, for a preview panel. */
	public final void setSmallPageSize() {
		pageSize = 3;
	}

	/** Preview mode: the list is as tall as its rows and is not paged. */
	public final void setAllLoaded() {
		wrapContent = true;
	}
}
