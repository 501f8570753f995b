/*
 * Shows a list of index quotes drawn from a cached selection. readIndexType picks the title and
 * the settings key from the intent's "index_type" extra. loadCachedIndexes turns the
 * comma-separated setting under that key into identifiers. requestData then sends a paged query
 * for exactly those identifiers, with the item count taken from their number. readIndexType must
 * run before loadCachedIndexes, because it sets indexKey.
 */
package com.wellebex.winner.application.hsactivity.quote.indexs;

import android.content.Intent;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

public class DapanStockActivity extends AbstractSinglePageHListActivity{
	public String indexKey = "page_indexs";

	
	@Override
	protected final void requestData() {
		// Any queued sortRequest callback is removed first, and the returned id is kept in
		// requestId.
		ConnectionManager.removeCallback(sortRequest);
		requestId = TradeRequests.sendPagedQuery(
				functionId, startIndex, pageSize, sortKey,
				sortOrder, requestParams, selectedStocks, handler5);
	}
	
	@Override
	protected final void updateItemCount() {
		// With no selection yet, itemCount keeps its previous value.
		if (null != selectedStocks) {
			itemCount = selectedStocks.size();
		}
	}
	
	
	private void loadCachedIndexes() {
		try {
			String text = getWinnerApplication().getPreferences()
					.getSetting(indexKey);
			// A null or empty setting leaves the current selection as it is. Otherwise the list is
			// replaced, and codes that StringUtils.toIdentifier cannot convert are skipped, so
			// "a,b,c" with one bad code yields two entries.
			if (null != text) {
				if (text.length() == 0)
					return;
				String[] stocks = text.split(",");
				if (null == selectedStocks) {
					selectedStocks = new ArrayList<Identifier>();
				} else
					selectedStocks.clear();
				for (String code : stocks) {
					Identifier stock = StringUtils.toIdentifier(code);
					if (null != stock)
						selectedStocks.add(stock);
				}
			}
		} catch (Exception e) {
			showToast("指数缓存出错！");
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/************
	 * 初始化相关设置
	 */
	@Override
	protected final void initViews() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", 
				"昨收",	"成交量", "成交额","最高", "最低", "振幅",  "量比" };
		
		columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067,
				-1, -1, -1, -1 };
		
		requestParams = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
		
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };
		functionId = -1;//no function id
		// from intent
		this.readIndexType(this.getIntent());
		// load from setting
		this.loadCachedIndexes();

		titleIndex = 0;
		sortKey = 0; 
		loading = true;
		
	}
	
	private void readIndexType(Intent intent) {
		String title = "大盘指数";
		String key = "page_indexs";
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String type = bundle.getString("index_type");
			if (type != null) {
				// Any other type value, or an intent without extras, falls back to the default
				// title and the "page_indexs" key.
				if (type.equals("sz_indexs")) {
					title = "上证指数";
					key = "sz_indexs";
				} else if (type.equals("zz_indexs")) {
					title = "中证指数";
					key = "zz_indexs";
				}
			}
		}
		indexKey = key;
		titleText2 = title;
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		this.readIndexType(intent);
		this.loadCachedIndexes();
		setCustomeTitle(buildTitle());
	}

}
