/*
 * Opens the screen for a clicked query entry. It takes the entry at the clicked position from the
 * page's results, adds extras chosen by its function id plus its url and name, and hands the
 * intent to ActivityJumper.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.model.TradeResult;

final class QueryItemClickListener implements AdapterView.OnItemClickListener {

	final KcbQueryPage page;

	QueryItemClickListener(KcbQueryPage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Relies on results matching the adapter rows, which requestPageFocus keeps in step.
		TradeResult result = page.results.get(position);
		String functionId = result.getId();
		Intent returnIntent = new Intent();
		if ("1-21-9-5-4".equals(functionId)) {
			returnIntent.putExtra("query_flag", "query_type");
		}
		// Function ids "1-21-4-17" and "1-21-4-18" set PurchaseRedeemFlag to true and false, and
		// "1-21-4-17-1" sets RengouFlag; other ids add no flag here.
		if (functionId.equals("1-21-4-17")) {
			returnIntent.putExtra("PurchaseRedeemFlag", true);
		} else if (functionId.equals("1-21-4-18")) {
			returnIntent.putExtra("PurchaseRedeemFlag", false);
		} else if (functionId.equals("1-21-4-17-1")) {
			returnIntent.putExtra("RengouFlag", true);
		}
		// A null or empty url adds no extra.
		if (result.getUrl() != null && !result.getUrl().equals("")) {
			returnIntent.putExtra("url", result.getUrl());
		}
		returnIntent.putExtra("name", result.getName());
		ActivityJumper.navigate(page.getContext(), functionId, returnIntent);
	}

}
