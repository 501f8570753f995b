/*
 * Sets up a futures quote list. resetPaging restores its base's paging defaults, then fills the
 * column titles, field ids, request flags and column types with futures-specific parallel arrays.
 * It also fixes the sort field and takes the market and title from the bundle.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

public class FuturesQuoteView extends AbstractSinglePageHListView {
	protected List<Holding> quoteList2 = new ArrayList<Holding>();

	public FuturesQuoteView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initView();
	}

	/**
	 * 初始化列表列信息
	 */
	@Override
	protected final void resetPaging() {
		super.resetPaging();
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "总手",
				"持仓", "今开", "最高", "最低", "前结算" };
		columnIds = new int[] { -1, 10170, 10177, 10178, -1, 10051, 10172,
				10154, 10156, 10157, 10180 };
		fieldFlags = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 17, 18, 19, 21, 22, 23, 24 };
		sortFieldId = 10058;
		sortLabelColumn = 0;
		// Without a bundle, the market code and title keep their prior values.
		if (bundle == null)
			return;
		// A missing "market_type" gives -1.
		super.marketCode = bundle.getInt("market_type", -1);
		if (bundle.getString("title_name") != null) {
			title = bundle.getString("title_name");
		}

	}
}
