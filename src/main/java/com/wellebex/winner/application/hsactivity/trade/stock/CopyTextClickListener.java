/*
 * Click handler that copies the available-amount text shown in amountEnableView into amountEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;

//点击时，把amountEnableView的内容填入amountEdit
final class CopyTextClickListener implements android.view.View.OnClickListener {
	CopyTextClickListener(final QuanZhengActivity quanzhengactivity) {
		activity = quanzhengactivity;
	}

	@Override
	public final void onClick(View view) {
		// An empty available amount leaves amountEdit unchanged, so an amount already typed is
		// kept.
		if (TextUtils.isEmpty(activity.amountEnableView.getText())) {
			return;
		} else {
			activity.amountEdit.setText(activity.amountEnableView.getText());
			return;
		}
	}

	final QuanZhengActivity activity;
}
