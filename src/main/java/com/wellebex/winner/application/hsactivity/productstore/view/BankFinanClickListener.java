/*
 * Handles the submit button of a bank finance detail view: it picks a navigation action from the
 * view's productType and opens it behind a login check, passing the view's productCode as the
 * "finance_code" extra.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

final class BankFinanClickListener implements View.OnClickListener{
	final BankFinanDetailView	detailView;

	BankFinanClickListener(BankFinanDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.submit) {
			String action = null;
			if (this.detailView.productType.equals("0")) {
				action = "1-21-21-3-3";
			} else if (this.detailView.productType.equals("1")) {
				action = "1-21-21-3-4";
			}
			// Any productType other than "0" or "1" leaves action null, so the click does nothing.
			if (action == null) {
				return;
			}

			Intent intent = new Intent();
			intent.putExtra("finance_code", this.detailView.productCode);
			ActivityNavigator.navigateWithLoginCheck(this.detailView.getContext(), action, intent);
		}
	}
}
