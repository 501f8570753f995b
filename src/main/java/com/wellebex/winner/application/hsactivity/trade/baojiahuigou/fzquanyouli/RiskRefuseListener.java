package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * 风险揭示书的“拒绝”：不同意风险揭示就不能申请，关闭申请页面。
 */
final class RiskRefuseListener implements DialogInterface.OnClickListener {
	final BjhgAgencyApplyBusiness business;

	RiskRefuseListener(BjhgAgencyApplyBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		business.getEntrustPage().finish();
	}
}
