/*
 * Starts closing a position from the holdings list of FuturesChiCangActivity. The tapped view's
 * Integer tag selects the rowData row, and a confirm dialog then asks whether to close. Both
 * buttons use the activity's getPositiveButtonOnClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

final class ClosePositionClickListener implements View.OnClickListener {

	private final FuturesChiCangActivity activity;

	ClosePositionClickListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The tag must be an Integer row index, or the cast and unboxing fail.
		int selectIndex = (Integer) v.getTag();
		// The cursor set here is the row that ClosePositionConfirmListener later reads
		// contract_code and enable_amount from.
		activity.rowData.setRowIndex(selectIndex);
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("提示");
		dialog.setMessage("是否平仓");
		dialog.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
		dialog.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
		dialog.show();
	}

}
