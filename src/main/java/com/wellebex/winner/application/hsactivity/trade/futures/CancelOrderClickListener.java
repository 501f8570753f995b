/*
 * Starts an order cancel on the orders screen. A tap on a row's cancel view records that row as
 * the current row of the activity's rowData, then asks for confirmation with a dialog. Both dialog
 * buttons get the listener returned by the activity's getPositiveButtonOnClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

//撤销委托
final class CancelOrderClickListener implements View.OnClickListener{

	private final FuturesChaCheWeiTuo activity;

	CancelOrderClickListener(FuturesChaCheWeiTuo activity) {
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		// The tag must hold an Integer row index; a missing tag gives null and the unboxing
		// throws.
		activity.selectedIndex = (Integer) v.getTag();
		// Moving the rowData cursor here is what lets the confirm listener read entrust_no from
		// the tapped row.
		activity.rowData.setRowIndex(activity.selectedIndex);
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("提示");
		dialog.setMessage("是否撤单");
		dialog.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
		dialog.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
		dialog.show();
	}

}
