/*
 * Shows a list screen that sends one multi-record query (112, 705) with money_type "0" through
 * sendRequestWithCode under code "03", and turns the raw reply into rows itself. handleRawResponse
 * parses the bytes. It leaves the list unchanged when the reply has no result set, clears the list
 * and shows noRecordText when there are no rows, and otherwise builds the adapter with
 * ViewFactory.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class FinancAllStocksActivity extends TradeAbstractListActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// currentIndex is set here before the base onWellebexCreate runs, so it already holds 705
		// during that setup.
		currentIndex = 705;
		this.setContentView(R.layout.winner_detail_activity);
		title = "1-21-9-2-7";

		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final boolean refreshList() {
		this.showProgressDialog();
		MultiRecordResponse response = new MultiRecordResponse(112,
				705);
		response.putString("money_type", "0");
		TradeRequests.sendRequestWithCode(response, this.requestCallback, "03");
		return true;
	}

	@Override
	protected final void handleRawResponse(final byte[] rawResponse,
			int functionNo) {
		MultiRecordResponse response = new MultiRecordResponse(rawResponse);
		response.setSeqNo(functionNo);
		if (response.getRawResultSet() != null) {
			// A result set with zero rows clears any list already shown, so results from an
			// earlier query do not stay on screen.
			if (response.getRowCount() <= 0) {
				this.setListAdapter((ListAdapter) null);
				showToast(noRecordText);
				return;
			}
			response.setRowIndex(1);
			setListAdapter(ViewFactory.buildViewsFromList(
					getApplicationContext(), response));
		}
	}
}
