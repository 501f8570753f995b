/*
 * Ties the transfer dialog's positive button to a check box: checking the box enables the button
 * and unchecking disables it.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * 转帐对话框前面勾选框的选中监听器
 */
final class TransferBusinessCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgAgencyTransferBusiness bjhgagencytransferbusiness;
	TransferBusinessCheckedListener(BjhgAgencyTransferBusiness bjhgagencytransferbusiness) {
		super();
		this.bjhgagencytransferbusiness = bjhgagencytransferbusiness;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		Button positiveButton;
		boolean enabled;
		if(flag){
			// Both branches fetch the same button and differ only in the enabled value, so the net
			// effect is setEnabled(flag). The owner's dialog field must be set and must hold a
			// positive button by the time the box changes.
			positiveButton = bjhgagencytransferbusiness.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			enabled = true;
		}else{
			positiveButton = bjhgagencytransferbusiness.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			enabled = false;
		}
		positiveButton.setEnabled(enabled);
	}
}
