/*
 * Configures a single-page list of protocol-transfer securities. resetPaging first resets the base
 * paging. It then sets the 14 columns and field arrays, reads the market code and title from the
 * bundle, and picks the list size from the title.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议转让-报价排名
 *
 */
public class ShareTransferPaimingView extends AbstractSinglePageHListView {

	protected List<Holding> transferList = new ArrayList<Holding>();

	public ShareTransferPaimingView(Context context, String viewName, Bundle bundle){
		super(context, viewName, bundle);
		initView();
	}
	
	@Override
	protected final void resetPaging() {
		super.resetPaging();

		columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低","振幅","量比","换手",
				"市盈","市净率"};
		"xsdzq".equals(WinnerApplication2.getInstance().getAppType());
		columnIds = new int[] {-1, 10049, 10050, 10057,
				10059, 10051, 10067, 10053,
				10054, 10070, 10060,10122,-1,-1};
		fieldFlags =  new byte[] {1, 49, 2, 50, 51,47,48, 7,40, 41,
				14,12, 3, 93, 72};
		
		columnTypes = new byte[] { 0, 1, 2,
				3, 4, 5,
				6, 7, 22,
				23,10,13,
				12,15, 16 };
		// market_type falls back to the hex constant 0x1C05 when absent.
		marketCode = bundle.getInt("market_type", Short.decode("0x1C05"));
		title = bundle.getString("market_name");
		listSize = 20;
		// Two titles take their size from a bundle count instead of 20, and a missing count key
		// makes getInt return 0. The equals calls run on the literal, so a null title passes
		// through to the default below.
		if ("首日挂牌".equals(title)) {
			listSize = (short)bundle.getInt("num_first");
		} else if ("增发挂牌".equals(title)) {
			listSize = (short)bundle.getInt("num_increase");
		}
		if (title == null) {
			title = "协议转让";
		}
		sortFieldId = 10057;
		sortLabelColumn = 3;
		sortOrder = 1;
	}
}
