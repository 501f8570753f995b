/*
 * Opens a product screen for a tapped list row: it moves the page's current query to that row and
 * passes the row's prod_code as an Intent extra to ActivityJumper.navigate.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.ActivityJumper;

final class OtcItemClickListener implements AdapterView.OnItemClickListener {

	final OTCBaseTabPage	page;

	OtcItemClickListener(OTCBaseTabPage otcBaseTabPage) {
		this.page = otcBaseTabPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position is shifted down by one, so list position 1 reads record 0.
		page.currentQuery.setRowIndex(position - 1);
		Intent intent = new Intent();
		intent.putExtra("prod_code", page.currentQuery.getString("prod_code"));
		ActivityJumper.navigate(page.getContext(), "1-21-21-5-2", intent);
	}

}
