/*
 * Shows the stocks of one delisting board as a paged quote list. The board codes come from a
 * preference. The full member list of a board is fetched once through TradeRequests and kept in
 * stockCache by board name, and later page requests are served by slicing that cache.
 * ExitMarketStockCallback fills the cache and calls showMarket to redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ExitMarketStockActivity extends AbstractBaseHListActivity {
	String marketName = "退市板块";
	HashMap<String, ArrayList<Identifier>> stockCache = new HashMap<String, ArrayList<Identifier>>();
	private int initialSort = 3;
	private HashMap<String, String> marketCodes = new HashMap<String, String>();
	ArrayList<String> tabNames = new ArrayList<String>();
	ArrayList<String> tabCodes = new ArrayList<String>();
	private String otherLabel = "其他";
	private short savedStart = -1;

	ResponseHandler stockCallback = new ExitMarketStockCallback(this);

	// 供响应回调在数据到达后刷新当前板块
	void showMarket(String name) {
		switchMarket(-1, name);
	}

	@Override
	protected final void initContent() {
		this.sortId = 0;
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		this.columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 };
		this.columnTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41,
				14, 12, 3, 93, 72 };
		this.columnFormats = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
				13, 12, 15, 16 };
		this.title = this.getIntent().getStringExtra("market_name");

		if (this.title == null) {
			this.title = "上证退市";
		}
		// marketName is both the cache key and the key into marketCodes, so it must match a name
		// in the exit_market_type preference for the request to carry a board code.
		this.marketName = this.title;
		// exit_market_type pairs each board name with its block code: "name-code,name-code".
		for (String market : WinnerApplication.getInstance().getPreferences().getString("exit_market_type").split(",")) {
			String[] nameCode = market.split("-");
			this.marketCodes.put(nameCode[0], nameCode[1]);
		}
		switchMarket(-1, title);
	}

	@Override
	public final void requestData() {
		// listType serves as the page start offset into the cached list. With 45 cached stocks,
		// listType 40 and pageCount 20, restCount is 5 and stocks 40 to 44 are copied. An offset
		// past the end gives an empty page.
		ArrayList<Identifier> cache = this.stockCache.get(this.marketName);
		if (cache == null) {
			this.requestId = TradeRequests.requestBlockStocks(this.stockCallback, this.marketCodes.get(this.marketName));
		} else {
			int restCount = cache.size() - listType > 0 ? cache.size()
					- listType : 0;
			restCount = restCount > pageCount ? pageCount : restCount;
			Identifier[] rests = new Identifier[restCount];
			if (restCount > 0) {
				System.arraycopy(cache.toArray(new Identifier[0]), listType,
						rests, 0, restCount);
			}
			quoteList = new ArrayList<Identifier>(Arrays.asList(rests));
			// listType is zeroed for the base request and restored from savedStart in
			// onRequestDone, so the page offset survives the call.
			savedStart = listType;
			listType = 0;
			super.requestData();
		}
	}

	@Override
	protected final void onRequestDone() {
		super.onRequestDone();
		listType = savedStart;
		startPos = listType;
	}

	@Override
	protected final void onListLoaded() {
		// A further page exists only when the cache holds more than listType + pageCount stocks.
		// With 45 cached and pageCount 20, offset 20 gives true and offset 40 gives false.
		this.hasNextPage = this.stockCache.get(this.marketName) != null
				&& this.stockCache.get(this.marketName).size() > this.listType
						+ this.pageCount;
	}

}
