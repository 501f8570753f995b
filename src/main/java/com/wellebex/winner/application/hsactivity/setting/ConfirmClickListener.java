package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

/**
 * The confirm button of MyDialog closes it.
 */
final class ConfirmClickListener implements View.OnClickListener {
	final MyDialog dialog;

	ConfirmClickListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
