/*
 * Click handler for grid items: it reads the Bundle stored as the clicked view's tag and hands it
 * to the grid's jumpToActivity.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;
import android.view.View;

final class FunctionItemClickListener implements View.OnClickListener {
	final FunctionGridView view;

	FunctionItemClickListener(FunctionGridView functiongridview) {
		view = functiongridview;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = (Bundle) v.getTag();
		view.jumpToActivity(bundle);
	}
}
