package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.entrust.request.HistoryQueryRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * ETF历史委托查询 ("1-21-4-23"): the ETF subscription and redemption orders between the two dates
 * (7752), the history twin of ETFCurEntrustQueryActivity.
 */
public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Set before super.onWellebexCreate so the base list setup sees them.
		title = "1-21-4-23";
		currentIndex = 7752;
		noRecordText = "没有历史委托记录！";
		super.onWellebexCreate(bundle);
		// 7752 is not in the base date-field map; the rows are grouped by entrust_date, as the ETF
		// history business (ETFHisEntrustQuery) groups them.
		dateField = "entrust_date";
	}

	@Override
	protected final boolean runQuery() {
		showProgressDialog();
		// The dates go out as shown in the two fields; refreshList has already checked them.
		HistoryQueryRequest request = new HistoryQueryRequest();
		request.setBeginDate(startDateEdit.getText().toString());
		request.setEndDate(endDateEdit.getText().toString());
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}
}
