package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * “您没有转账相关银行”提示的“关闭”：没有银行无法办理泉银通，关闭页面。
 */
final class NoBankListener implements DialogInterface.OnClickListener {
	final BjhgAgencyTransferBusiness business;

	NoBankListener(BjhgAgencyTransferBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		business.getEntrustPage().finish();
	}
}
