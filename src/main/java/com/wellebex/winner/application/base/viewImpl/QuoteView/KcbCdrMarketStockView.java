/*
 * Drives a paged quote list for one market, taking the market code, title and sort settings from
 * the bundle. setupContent fills the column, field and sort tables and picks requestCode and
 * sortFieldName. onResume re-reads the title from the bundle and calls loadPage. loadPage resets
 * paging to the first page of 20 rows and takes selectedIndex from SecurityInfoTable when that
 * table knows the code. It then posts a KcbCdrMarketStockRefreshTask to the handler and calls
 * requestData, which sends a raw packet whose reply also goes to that handler.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据板块，联动对应列表
 *
 */
public class KcbCdrMarketStockView extends AbstractBaseHListView {

	private String defaultMarketName = "科创板";
	private HashMap<String, ArrayList<Identifier>> stockListCache = new HashMap<String, ArrayList<Identifier>>();
	private int levelCount = 3;
	private HashMap<String, String> fieldCache = new HashMap<String, String>();
	ArrayList<String> codes = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();

	public KcbCdrMarketStockView(Context context, String backPageName,
			Bundle bundle) {
		super(context, backPageName, bundle);
		initView();
	}

	// 其他板块名称
	private String otherMarketName = "其他";

	@Override
	public final void initView() {
		super.initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Taken from the bundle as is; the fallback title 科创板CDR is applied only in setupContent.
		sortFieldName = bundle.getString("market_name");
		loadPage(requestCode, sortFieldName);
	}

	@Override
	protected final void loadPage(final int buttonId, String label) {
		// Every load starts again at offset 0, so changing market never keeps the previous paging
		// position.
		requestCode = buttonId;
		startIndex = 0;
		pageIndex = 0;
		pageSize = 20;
		selectedIndex = -1;

		// selectedIndex stays -1 when the table has no entry for this code; otherwise it becomes
		// that entry's category.
		IndexItem item = SecurityInfoTable.getInstance().getInfo(requestCode);
		if (item != null) {
			selectedIndex = item.category;
		}

		handler.post(new KcbCdrMarketStockRefreshTask(this));
		requestData();
	}

	/**
	 * 设置列表项目
	 */
	@Override
	protected final void setupContent() {
		sortFieldId = 0;
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅", "量比", "换手", "市盈", "市净率", "盘后量", "盘后额" };
		columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, -1,
				-1, -1, -1, -1, -1, -1, -1, -1 };
		fieldTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
				3, 93, 72, (byte) (255 & 0xD2), (byte) (255 & 0xD1) };
		fieldFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
				15, 16, 0x4D, 0x4E };
		// This replaces the 0 set above; columnIds[3] is 10057, so sortColumn 3 puts the sort
		// marker on the 涨幅 column.
		sortFieldId = 10057;
		sortColumn = 3;
		sortOrder = 1;
		// Bundle.getInt returns the default when market_type is absent or not stored as an int.
		requestCode = bundle.getInt("market_type", Short.decode("0x1106")
				.shortValue());
		// 科创板CDR
		sortFieldName = bundle.getString("market_name");
		if (sortFieldName == null) {
			sortFieldName = "科创板CDR";
		}
	}

	@Override
	protected final void requestData() {
		ConnectionManager.removeCallback(sortFilter);

		// The sort id goes through ErrorCodeMapper.mapErrorCode before sending, and the market
		// code travels only inside the resultFundFilds list.
		int filedId = ErrorCodeMapper.mapErrorCode(sortFieldId);
		List<Short> resultFundFilds = new ArrayList<Short>();
		// requestCode is the market_type from the bundle, 0x1106 (4358) by default.
		resultFundFilds.add((short) requestCode);
		// One row more than pageSize is requested, so with pageSize 20 the request covers 21 rows
		// starting at startIndex.
		requestHandle = TradeRequests.sendRawPacket(fieldTypes, startIndex,
				(short) (pageSize + 1), filedId, sortOrder, 562949953421312l,
				resultFundFilds, handler);

	}

	private short sortOrder3 = -1;

}
