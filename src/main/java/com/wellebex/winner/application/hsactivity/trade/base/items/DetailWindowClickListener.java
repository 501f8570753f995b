/*
 * Routes taps on the detail dialog's buttons by view id. close_btn dismisses the dialog.
 * ping_cang_btn forwards codes from the selected row to another screen. search_btn opens the
 * screen named in the dialog's search intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class DetailWindowClickListener implements View.OnClickListener {

	final DetailWindowDialog dialog;

	DetailWindowClickListener(DetailWindowDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.close_btn) {
			dialog.dismiss();
		} else if (id == R.id.ping_cang_btn) {
			// Requires showDetailData to have run first; the three values come from whichever row
			// the record's cursor is on at click time.
			MultiRecordResponse data = dialog.selectedData;
			data.getStockRows();

			String holdType;
			String stockCode = data.getString("stock_code");
			String optionCode = data.getString("option_code");
			holdType = data.getString("opthold_type");
			// Here the dialog is dismissed before navigating with the fixed id; the search branch
			// navigates first and then dismisses.
			dialog.dismiss();

			Intent intent = new Intent();
			intent.putExtra("code", stockCode);
			intent.putExtra("option_code", optionCode);
			intent.putExtra("opthold_type", holdType);
			ActivityJumper.navigate(dialog.context, "1-21-24-1-1", intent);
		} else if (id == R.id.search_btn) {
			String id2 = dialog.searchIntent.getStringExtra("search_id");
			// With no search_id the tap does nothing and the dialog stays open.
			if (TextUtils.isEmpty(id2))
				return;
			ActivityJumper.navigate(dialog.context, id2, dialog.searchIntent);
			dialog.dismiss();
		}
	}
}
