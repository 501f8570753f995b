/*
 * Submit handler for a ServiceDetailView: a click on the submit button opens action "1-21-21-4-1"
 * behind a login check with the view's current productCode as "serv_code"; clicks on other views
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

final class ServiceClickListener implements View.OnClickListener{

	final ServiceDetailView detailView;
	
	ServiceClickListener(ServiceDetailView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.submit) {
			Intent intent = new Intent();
			intent.putExtra("serv_code", this.detailView.productCode);
			ActivityNavigator.navigateWithLoginCheck(this.detailView.getContext(),
					"1-21-21-4-1", intent);
		}
	}
}
