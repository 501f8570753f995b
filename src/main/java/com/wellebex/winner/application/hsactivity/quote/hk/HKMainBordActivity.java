package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * 港股行情（1-14）：the ranking of the Hong Kong main board, sorted by change. The market and its
 * caption may come with the intent (market_type, market_name).
 */
public class HKMainBordActivity extends AbstractSinglePageHListActivity {

	private static final int HK_MAIN_BOARD = 0x2000;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		initDefaults();
		setFunction(functionId, titleText2);
	}

	@Override
	protected final void initViews() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅" };
		columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, -1 };
		requestParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 72 };
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23 };
		// 10057 is the id of the 涨幅 column, so the list starts sorted by change.
		sortKey = 10057;
		titleIndex = 3;
		initDefaults();
	}

	private void initDefaults() {
		Intent intent = getIntent();
		functionId = intent == null ? HK_MAIN_BOARD : intent.getIntExtra("market_type", HK_MAIN_BOARD);
		String name = intent == null ? null : intent.getStringExtra("market_name");
		titleText2 = name == null ? "港股主板" : name;
	}
}
