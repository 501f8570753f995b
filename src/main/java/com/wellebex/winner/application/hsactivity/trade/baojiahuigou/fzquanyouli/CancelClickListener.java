package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * 泉银通登记协议框的“取消”：不登记，关掉提交时打开的进度框。
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final BjhgAgencyTransferBusiness business;

	CancelClickListener(BjhgAgencyTransferBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		business.getEntrustPage().dismissProgressDialog();
	}
}
