/*
 * Handles the decline button of a one-time prompt. It closes that dialog, stores "false" under the
 * kcb_convert_bond_dialog setting, and then shows the activity's confirm dialog so the purchase
 * flow continues.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.app.Dialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;

final class ConvertBondCancelListener implements View.OnClickListener {

	final PurchaseAllActivity activity;
	final Dialog dialog;

	ConvertBondCancelListener(PurchaseAllActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss(); // 关掉对话框
		WinnerApplication2.getInstance().getSettingsStore()
				.putValue("kcb_convert_bond_dialog", "false");
		activity.confirmDialog.show();
	}

}
