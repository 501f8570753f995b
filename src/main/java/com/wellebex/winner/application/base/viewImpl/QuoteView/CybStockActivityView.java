/*
 * Change-percent ranked quote list for one board. resetPaging calls the base reset, then fills the
 * column arrays, sorts on column 3 with field 10057, and takes the market code and title from the
 * bundle. If the bundle has none, the defaults apply.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

public class CybStockActivityView extends AbstractSinglePageHListView {

	protected List<Holding> stockList2 = new ArrayList<Holding>();

	public CybStockActivityView(Context context, String pageName,Bundle bundle) {
		super(context,pageName, bundle);
		initView();
	}

	/**
	 * 将列表分页、重置控件的内容显示
	 */
	@Override
	protected final void resetPaging(){
		// Runs the base reset first, so the column and sort settings below replace its defaults.
		super.resetPaging();
		sortFieldId = 0;
		columnTitles = new String[]{"证券名称", "现价", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "换手", "量比", "市盈", "市净率", "盘后量",
				"盘后额"};
		columnTypes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
				12, 13, 15, 16, 77, 78};
		columnIds = new int[]{-1, 10049, 10050, 10057, 10059, 10051,
				10067, 10053, 10054, 10070, 10122, 10060, -1, -1, -1, -1,};
		fieldFlags = new byte[]{1, 49, 2, -47, 50, 51, -46, 47, 48, 7, 40,
				41, 14, 12, 3, 93, 72};
		sortFieldId = 10057;
		sortLabelColumn = 3;
		sortOrder = 1;
		// A market_type from the bundle takes priority over the built-in default code.
		marketCode = bundle.getInt("market_type",
				Short.decode("0x120d").shortValue());
		title = bundle.getString("market_name");
		if (title == null) {
			title = "创业板";
		}
	}
}
