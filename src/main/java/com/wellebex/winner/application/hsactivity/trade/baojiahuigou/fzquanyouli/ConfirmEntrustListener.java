package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * 泉购通登记协议框的“确定”：勾选了同意协议才发送登记包。
 */
final class ConfirmEntrustListener implements DialogInterface.OnClickListener {
	final BjhgAgencyEntrustBusiness business;
	final CheckBox agreeBox;

	ConfirmEntrustListener(BjhgAgencyEntrustBusiness business, CheckBox agreeBox) {
		this.business = business;
		this.agreeBox = agreeBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (agreeBox.isChecked()) {
			business.sendPacket();
		} else {
			business.getEntrustPage().dismissProgressDialog();
		}
	}
}
