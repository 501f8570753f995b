/*
 * Shows a list screen filled by one query: refreshList shows a progress dialog and sends a
 * ReturnAmountRequest, and the inherited requestCallback receives the reply, while
 * onWellebexCreate takes the page title from the intent before the base setup runs.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request2.ReturnAmountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class CreditStocksActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean refreshList() {
		this.showProgressDialog();
		TradeRequests.sendQueryRequest(new ReturnAmountRequest(),
				requestCallback);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		title = this.getIntent().getStringExtra("page_title");
		if (StringUtils.isEmpty((CharSequence) title)) {
			// 未传入标题时使用默认页面代码
			title = "1-21-9-3-6";
		}
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		// currentIndex is set only after super.onWellebexCreate returns, so it holds 722 once the
		// base setup has finished.
		currentIndex = 722;
	}
}
