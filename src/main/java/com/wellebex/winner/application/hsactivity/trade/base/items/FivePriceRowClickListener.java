/*
 * Click handler for five-price table rows: it passes the tapped row's price text and the integer
 * in that text view's tag to the owning FivePriceInfoView's listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;

final class FivePriceRowClickListener implements View.OnClickListener {

	final FivePriceInfoView fivePriceView;

	FivePriceRowClickListener(FivePriceInfoView fivePriceView) {
		this.fivePriceView = fivePriceView;
	}

	@Override
	public final void onClick(View v) {
		TableRow row = (TableRow) v;
		// Rows with fewer than two children, an empty second child or no listener are ignored; the
		// tag must parse as an int.
		if (row.getChildCount() > 1) {
			TextView text = (TextView) row.getChildAt(1);
			if (fivePriceView.listener != null && !StringUtils.isEmpty(text.getText())) {
				fivePriceView.listener.onPriceClick(text.getText().toString(), Integer.parseInt(text.getTag().toString()));
			}
		}

	}

}
