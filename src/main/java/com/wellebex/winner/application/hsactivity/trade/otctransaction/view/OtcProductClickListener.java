/*
 * Opens the subscribe or purchase page for one product row, chosen by the same flag order the
 * adapter uses.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * 产品列表中认购/申购按钮的点击处理
 */
final class OtcProductClickListener implements View.OnClickListener {
	final OtcProductAdapter adapter;
	final int position;
	final String allowFlags;

	OtcProductClickListener(OtcProductAdapter adapter, int position,
			String allowFlags) {
		this.adapter = adapter;
		this.position = position;
		this.allowFlags = allowFlags;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		// Moves the shared packet back to this row, because scrolling may have moved it since the
		// row was bound.
		adapter.data.setRowIndex(position);
		i.putExtra("prod_code", adapter.data.getString("prod_code"));
		// Position 4 wins over position 2, matching the label shown; if neither is 'T', the click
		// does nothing.
		if (allowFlags.charAt(4) == 'T') {
			ActivityJumper.navigate(adapter.context, "1-21-21-5-4", i);
		} else if (allowFlags.charAt(2) == 'T') {
			ActivityJumper.navigate(adapter.context, "1-21-21-5-5", i);
		}
	}
}
