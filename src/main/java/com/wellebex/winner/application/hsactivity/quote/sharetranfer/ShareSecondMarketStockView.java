/*
 * Lists the stocks passed in through the bundle as a quote table with fifteen columns. The
 * constructor runs the superclass setup and then initView, which loads a page. setupContent sets
 * the columns and sort order and reads market_type and market_name. onResume reads the bundle
 * again, replaces resultItems with the request_stocks list, and loads again. Each of these paths
 * calls loadPage with requestCode and marketName, and the name gets a default when the bundle has
 * none.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块成分股列表
 */
public class ShareSecondMarketStockView extends AbstractBaseHListView{
	private boolean autoRefresh = true;
	private String marketName = null;
	protected List<Holding> stockModels = new ArrayList<Holding>();
    
    public ShareSecondMarketStockView(Context context, String activityId, Bundle bundle) {
        super(context, activityId, bundle);
        initView();
    } 
    
    @Override
    public final void initView() {
        super.initView();
		loadPage(requestCode, marketName);
	}

	@Override
	public void onResume() {
        super.onResume();
		// Default used when the bundle has no market_type; setupContent uses a different default
		// constant.
		requestCode = bundle.getInt("market_type", Short.decode("0x1C05"));
		marketName = bundle.getString("market_name");
		if (resultItems == null) {
			resultItems = new ArrayList<>();
		}
		resultItems.clear();
		// The list is cleared first so that repeated resumes don't append the same stocks twice.
		resultItems.addAll((ArrayList) bundle.getSerializable("request_stocks")); // 传过来的股票list
		if (marketName == null) {
			marketName = "股转成分股";
		}
		loadPage(requestCode, marketName);
	}

	@Override
    protected final void setupContent() {
        columnTitles = new String[] { "证券名称", "现价", "涨跌", "涨跌幅", "涨速", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "换手", "量比", "市盈率", "市净率" };
        // One id per column title, fifteen of each.
        columnIds = new int[] { -1, 10049,
                10050, 10057, 10078,
                10059, 10051, 10067,
                10053, 10054, 10070,
                10122, 10060, -1, -1 };
        fieldTypes = new byte[] { 1, 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72, 106 };
        fieldFlags = new byte[] { 0, 1, 2, 3, 4, 11, 5, 6, 7, 22, 23, 10, 12, 13, 15, 16};
        sortFieldId = 10057;
        sortColumn = 3;
		requestCode = bundle.getInt("market_type", Short.decode("0x1C0C"));

		marketName = bundle.getString("market_name");
		if (marketName == null) {
			marketName = "股转成分股";
		}
		loadPage(requestCode, marketName);
	}
}
