/*
 * Click listener shared by the three buttons of a MultiFinanListView; it maps the tapped button to
 * a list type, "4" for bank finance, "5" for service and "6" for insurance, and opens action
 * "1-50_3" with it as the "product_more_list_type" extra.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

final class MultiFinanClickListener implements View.OnClickListener {

	final MultiFinanListView multiView;

	MultiFinanClickListener(MultiFinanListView multiView) {
		this.multiView = multiView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();

		String listType = null;
		if (view.getId() == R.id.multifinan_bankfinan_btn) {
			listType = "4";
			intent.putExtra("product_more_list_type", listType);
		} else if (view.getId() == R.id.multifinan_service_btn) {
			listType = "5";
			intent.putExtra("product_more_list_type", listType);
		} else if (view.getId() == R.id.multifinan_insurance_btn) {
			listType = "6";
			intent.putExtra("product_more_list_type", listType);
		}

		// A view with none of those ids still navigates, only without the extra.
		ActivityNavigator.navigate(this.multiView.getContext(), "1-50_3", intent);
	}
}
