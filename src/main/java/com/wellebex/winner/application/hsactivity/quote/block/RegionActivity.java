/*
 * Lists regions and, once a region is chosen, the stocks in it, all on one screen with two modes:
 * mode 0 shows region rows and mode 1 shows the stocks of the chosen region. requestData sends the
 * region request or the region-stock request according to mode. applyStockItem switches the
 * columns and moves to mode 1, and switchMarket restores the region layout when leaving mode 1. A
 * BaseSortRequest registered with ConnectionManager is kept in sortRequest, and each place that
 * installs a new one removes the old one first.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainQuoteExpandList;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

public class RegionActivity extends AbstractBaseHListActivity {
	private byte mode = 0;
	private short sortField = 3840;
	ArrayList<String> sectorNames = new ArrayList<String>();
	private Identifier market;

	@Override
	protected final void initContent() {
		this.columnTitles = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨涨幅",
				"领跌股", "领跌跌幅" };
		this.columnIds = new int[] { -1, -1, -1, -1, -1, -1 };
		this.sortId = -1;
		this.columnTypes = new byte[] { 113, 112, 116, 108, 110, 119, 109,
				111, 115, 114 };
		this.columnFormats = new byte[] { 0x24, -1, 0x23, 0x2a, 38, 48, 0x27 };
		this.titleColumn = 1;
		this.canLoad = false;
	}

	@Override
	protected final boolean handleMenuItem(View v, ContextMenuItem i) {
		// The menu item's tag carries the sub-market id as an Integer. The name comes from
		// SecurityInfoTable when it knows the id and from the menu label otherwise. Either way
		// markedId is reset to 0 and the market identifier gets an empty code.
		if (i.menuId == R.string.mt_stockSubMarket) {
			short subMarketId = ((Integer) i.tag).shortValue();
			IndexItem ii = SecurityInfoTable.getInstance().getInfo(subMarketId);
			this.markedId = 0;
			if (ii != null) {
				this.market = new Identifier("", subMarketId);
				this.switchMarket(subMarketId, ii.name.trim());
			} else {
				this.market = new Identifier("", subMarketId);
				this.switchMarket(subMarketId, i.getLabel(this)
						.toString());
			}
			this.functionBar.refresh();
			return true;
		}
		return false;
	}

	@Override
	public final void requestData() {
		if (mode == 0) {
			requestRegions();
		} else if (mode == 1) {
			requestRegionStocks();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		int functionId = 0;
		// Function id 5011 goes with region rows and 5009 with region stocks, the same ids checked
		// in onListItemClick and passed in requestRegionStocks.
		if (mode == 0) {
			functionId = 5011;
		} else if (mode == 1) {
			functionId = 5009;
		}
		Intent intent = this.getIntent();
		int listIndex = intent.getIntExtra("index", -1);
		// When the screen is opened with a row index and MainQuoteExpandList.selectedBlockReport
		// holds a report, that row is selected and applied at once. Applying it moves to mode 1
		// through requestRegionStocks, so the sort request uses 5009.
		if (listIndex != -1 && MainQuoteExpandList.selectedBlockReport != null) {
			this.mode = 0;
			MainQuoteExpandList.selectedBlockReport.select(listIndex);
			this.applyStockItem(MainQuoteExpandList.selectedBlockReport);
			functionId = 5009;
		}

		int initialSort = intent.getIntExtra("market_type", -1);
		String title = intent.getStringExtra("market_name");
		// An intent carrying both market_type and market_name selects that market before the sort
		// request is built.
		if (initialSort != -1 && title != null) {
			this.markedId = initialSort;
			this.market = new Identifier("", this.markedId);
			this.switchMarket(markedId, title);
		}
		// The old sort request is removed before the new one is added, and the new one is built
		// from the current markedId, paging, sort and market values.
		ConnectionManager.removeCallback(sortRequest);
		sortRequest = new BaseSortRequest(markedId, listType,
				(short) (pageCount + 1), sortId, sortOrder, columnTypes,
				market, uiHandler, onShow(), functionId);
		ConnectionManager.addCallback(sortRequest);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the shared report keeps a later resume from applying the same row again.
		MainQuoteExpandList.selectedBlockReport = null;
	}

	@Override
	protected final void onListItemClick(ListView lv, View v, int pos, long id) {
		// Only rows that are ResponseMessage objects react. A region row (function 5011) opens its
		// stocks, and any other row goes to the base handler.
		if (adapter.getItem(pos) instanceof ResponseMessage) {
			ResponseMessage item = (ResponseMessage) adapter.getItem(pos);
			int functionId = item.getFunctionId();
			if (functionId == 5011) {
				this.applyStockItem(item);
			} else {
				super.onListItemClick(lv, v, pos, id);
			}
		}
	}

	private void applyStockItem(ResponseMessage item) {
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1,
				10067, 10053, 10054, 10070, 10060, -1, -1, -1 };
		this.columnTypes = new byte[] { 1, 49, 2, 50, 14, 12, 51, 47, 48, 7, 40,
				41, 8, 3, 93, 72 };
		this.columnFormats = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
				13, 12, 15, 16 };
		this.sortId = 10057;
		this.titleColumn = 3;
		this.initColumns();

		this.markedId = sortField;
		// The row's field 113 supplies the title, and field 114 supplies the code of the new
		// market Identifier, whose type comes from the type bits of the row key.
		String title = item.getFieldText((byte) 113);
		this.title = title;
		// Paging restarts at the first row with 20 rows per page, and markedId takes sortField
		// (3840).
		this.listType = 0;
		this.startPos = 0;
		this.pageCount = 20;
		this.setCustomeTitle(this.buildTitle());
		this.market = new Identifier(item.getFieldText((byte) 114), item.getKey()
				.getTypeBits());
		requestRegionStocks();
	}

	private void requestRegions() {
		this.mode = 0;
		ConnectionManager.removeCallback(sortRequest);
		// The adapter is emptied before sending, so no rows from the previous request remain on
		// screen while this one is pending.
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		// Unlike requestRegionStocks, this method registers no sort request.
		requestId = TradeRequests.sendRegionRequest(markedId, listType,
				(short) (pageCount + 1), sortId, sortOrder, columnTypes,
				market, uiHandler);
	}

	private void requestRegionStocks() {
		this.mode = 1;
		ConnectionManager.removeCallback(sortRequest);
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		this.requestId = TradeRequests.sendRegionStocks(markedId, listType,
				(short) (pageCount + 1), sortId, sortOrder, columnTypes,
				market, uiHandler);
		sortRequest = new BaseSortRequest(markedId, listType,
				(short) (pageCount + 1), sortId, sortOrder, columnTypes,
				market, uiHandler, onShow(), 5009);
		ConnectionManager.addCallback(sortRequest);
	}

	@Override
	public final void switchMarket(int newMarketId, String newMarketName) {
		// Leaving mode 1 rebuilds the region columns with initContent and initColumns and sends
		// the region request before the base class switches market.
		if (mode == 1) {
			initContent();
			initColumns();
			requestRegions();
		}
		super.switchMarket(newMarketId, newMarketName);
	}
}
