/*
 * Shows a Hong Kong board quote list that can switch to an A/H comparison view. The constructor
 * and each resetPaging read the market code and title from the bundle. resetPaging sets the column
 * arrays and creates the AHView once, then shows either the list or the A/H view, depending on
 * whether the title equals the A/H label.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.application.hsactivity.quote.hk.AHView;
import com.wellebex.winner.tools.ViewFactory;

public class HKMainBordView extends AbstractSinglePageHListView {
	private Context context4; 
	private AHView ahView;
	public HKMainBordView(Context context1, String id, Bundle bundle) {
		super(context1,id,bundle);
		this.context4 = context1;
		// The int extra is narrowed to short; a missing "market_type" reads as 0.
		this.marketCode = Integer.valueOf(bundle.getInt("market_type")).shortValue();
		this.title = bundle.getString("market_name");
		initView();
	}

	/**
	 * 初始化列表列信息并切换A/H对照视图
	 */
	@Override
	protected final void resetPaging() {
		super.resetPaging();
		columnTitles = new String[] { "证券名称", "最新",  "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低","振幅"};
		columnIds = new int[] { -1, 10049,10050,  10057, 10059, 10051, 10067, 10053, 10054, -1 }; 
		fieldFlags = new byte[]{1,49,2,50,51,47,48,72};
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23,10 };
		sortFieldId = 10057;
		if(ahView == null){ 
			ahView = new AHView(context4);
			// Zero size with weight 1 lets the A/H view share the layout's spare space by weight;
			// it starts hidden until the A/H title is chosen.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);  
		    params1.weight = 1;
		    ahView.setLayoutParams(params1); 
		    addContentView(ahView);
		    ahView.setVisibility(View.GONE);
		}
		ViewFactory.getSubMarketItems(8192);
		isLoading = true;
		// The bundle is read again, so each reset follows its current market and title.
		bundle = getBundle();
		marketCode = Integer.valueOf(bundle.getInt("market_type")).shortValue();
		this.title = bundle.getString("market_name");
		// A missing "market_name" leaves title null, and this call then throws.
		if(title.equals("A/H对照")){
			hideList();
			ahView.loadData();
			ahView.setVisibility(View.VISIBLE);
			TitleBarManager.getInstance().setTitle("A/H对照");
			
		}else{
			ahView.setVisibility(View.GONE);
			showList(); 
		}
	}
	
}
