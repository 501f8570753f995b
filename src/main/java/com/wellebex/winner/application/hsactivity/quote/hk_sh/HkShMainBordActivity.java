/*
 * Configures a single-page list screen of quotes. initViews fills the column titles, column ids,
 * request parameters and column types, sets the sort key and the title index, and then applies the
 * function id defaults.
 */
package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordActivity extends AbstractSinglePageHListActivity {
	
	private boolean autoRefresh2 = true;
	private String titleText3;
	
	protected List<Holding> quoteList = new ArrayList<Holding>();

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the new intent before the defaults and the
		// function are reset.
		setIntent(intent);
		initDefaults();
		this.setFunction(9729, "港股通");
	}

	@Override
	protected void onResume() {
		super.onResume();
		setCustomeTitle("沪港通");
		titleText2 = "港股通";		
	}
	
	
	/************
	 * 初始化相关设置
	 */
	@Override
	protected final void initViews() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, -1, 10122, -1, -1 };
		requestParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
				12, 3, 93, 72 };
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
				15, 16 };

		// The sort key equals the column id given to the fourth title, "涨幅".
		sortKey = 10057;

		titleIndex = 3;

		initDefaults();

	}

	/**
	 * 默认值
	 */
	private void initDefaults() {
		titleText3 = "港股通";
		functionId = 9729;
	}

}
