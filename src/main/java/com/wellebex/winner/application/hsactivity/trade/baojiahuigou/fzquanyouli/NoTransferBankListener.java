package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * 查询银行（452）无结果时提示框的“关闭”：没有银证转账银行无法办理泉银通，关闭页面。
 */
final class NoTransferBankListener implements DialogInterface.OnClickListener {
	final BjhgAgencyTransferBusiness business;

	NoTransferBankListener(BjhgAgencyTransferBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		business.getEntrustPage().finish();
	}
}
