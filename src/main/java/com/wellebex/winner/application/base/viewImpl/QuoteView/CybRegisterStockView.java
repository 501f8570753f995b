/*
 * Paged and sorted quote list for one market board. setupContent sets up column arrays that line
 * up by column position, the default sort on the change-percent column, and the market code and
 * title from the bundle. onResume and loadPage reset paging and look up the market's category.
 * They post a refresh runnable and then call requestData. requestData cancels any pending sort
 * request and asks for one page of sorted quotes, which reach handler.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class CybRegisterStockView extends AbstractBaseHListView {

	public CybRegisterStockView(Context context, String s, Bundle bundle) {

		super(context, s, bundle);

		super.initView();
	}

	@Override
	public final void initView() {
		super.initView();
	}

	public void onResume() {
		super.onResume();
		// the title (setupContent's default when the bundle names no market)
		sortFieldName = bundle.getString("market_name", sortFieldName);
		loadPage(requestCode, sortFieldName);
	}

	@Override
	protected final void loadPage(int requestCode, String type) {
		this.requestCode = requestCode;
		// Each load goes back to the first page with 20 rows and no category selected.
		startIndex = 0;
		pageIndex = 0;
		pageSize = 20;
		selectedIndex = -1;

		SecurityInfoTable.getInstance();
		// If the market code is known, its category becomes selectedIndex. Otherwise selectedIndex
		// stays -1.
		IndexItem indexItem = SecurityInfoTable.getInfo(this.requestCode);
		if (indexItem != null) {
			selectedIndex = indexItem.category;
		}
		// Posted, so the refresh runs on the handler's thread after loadPage returns. By then
		// requestData has already sent the request.
		handler.post(new CybRegisterRefreshRunnable(this));
		requestData();
	}

	/**
	 * 配置内容
	 */
	@Override
	protected final void setupContent() {
		this.sortFieldId = 0;
		this.columnTitles = new String[]{"证券名称", "现价", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "换手", "量比", "市盈", "市净率", "盘后量", "盘后额"};
		this.fieldFlags = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 12,
				13, 15, 16, 77, 78};
		this.fieldTypes = new byte[]{1, 49, 2, -47, 50, 51, -46, 47, 48, 7, 40,
				41, 14, 12, 3, 93, 72};
		this.columnIds = new int[]{-1, 10049, 10050, 10057, 10059, 10051, 10067,
				10053, 10054, 10070, 10122, 10060, -1, -1, -1, -1,};

		// 10057 is columnIds[3], so the sort field matches sortColumn 3, the change-percent title.
		this.sortFieldId = 10057;
		sortColumn = 3;
		sortOrder = 1;
		// An explicit market_type in the bundle overrides the built-in default code.
		requestCode = bundle.getInt("market_type",
				Short.decode("0x120d").shortValue());
		sortFieldName = bundle.getString("market_name");
		if (sortFieldName == null)
			sortFieldName = "创业板(注)";
	}

	/**
	 * 请求数据
	 */
	@Override
	protected final void requestData() {
		// Drops any request still pending, so a late reply cannot overwrite the new page.
		ConnectionManager.cancelRequest(sortFilter);
		int sort = ErrorCodeMapper.mapErrorCode(sortFieldId);
		List<Short> fields = new ArrayList<Short>();
		fields.add((short)4621);

		// Asks for one row beyond the page size: 21 rows when pageSize is 20.
		requestHandle = TradeRequests.requestSortedQuotes(
				fieldTypes, this.startIndex, (short) (this.pageSize + 1), sort, sortOrder,9007199254740992L, fields,
				handler);
	}

	/**
	 * 数据加载完成显示
	 */
	@Override
	protected final void onDataLoaded() {

	}

	/**
	 * 数据为空处理
	 */
	@Override
	protected final void onDataEmpty() {
		super.onDataEmpty();
		// When a page comes back empty, pageIndex is set back to the page's start index.
		this.pageIndex = this.startIndex;
	}

}
