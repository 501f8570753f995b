/*
 * Lists margin contracts with query_type "0". When the screen is launched with activity_id
 * "1-21-9-5-4", it lists them with query_type "1" and the rr_yljhy title instead. For type "1",
 * the date range inputs are shown and their text is sent only when the
 * margin_finish_contract_ishistory preference is true. In every other case the inputs are hidden
 * and no dates are sent.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 
 * 未了结合约查询活动
 * 
 */
public class UnFinishContractQueryActivity extends TradeWithDateActivity {
	/**
	 * This holds the default used when no matching activity_id arrives, and runQuery sends it as
	 * query_type.
	 */
	protected String queryType = "0";
	protected int titleResId = R.string.rr_wljhy;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// 已了结合约查询 1-21-9-5-4
		String activityId = getIntent().getStringExtra("activity_id");
		// The isEmpty check comes first, so a missing extra falls through to the defaults instead
		// of calling equals on null.
		if (!TextUtils.isEmpty(activityId) && activityId.equals("1-21-9-5-4")) {
			queryType = "1";
			if (queryType.equals("1")) {
				titleResId = R.string.rr_yljhy;
			}
		}
		currentIndex = 28501;
		super.onWellebexCreate(bundle);

		// This condition is the same one runQuery uses, so the date inputs are visible exactly
		// when their values are sent.
		if (queryType.equals("1") && WinnerApplication2.getInstance().getPreferences().getBoolean("margin_finish_contract_ishistory")) {
			dateInputLayout.setVisibility(View.VISIBLE);
		} else {
			dateInputLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean runQuery() {
		showProgressDialog();
		MultiRecordResponse querier = new MultiRecordResponse(112, 28501);
		querier.putString("query_type", queryType);
		if ("1".equals(queryType) && WinnerApplication2.getInstance().getPreferences().getBoolean("margin_finish_contract_ishistory")) {
			querier.putString("begin_date", startDateEdit.getText().toString());
			querier.putString("end_date", endDateEdit.getText().toString());
		}
		TradeRequests.sendQuery(querier, requestCallback, true);
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}
}
