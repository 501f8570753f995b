/*
 * Entrust callback backed by DanBWDActivity: confirming calls submit, and the account and stock
 * code are read from the activity's current inputs.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.stock.EntrustCallback;

final class DanBWDCallback implements EntrustCallback {
	final DanBWDActivity activity;

	DanBWDCallback(DanBWDActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.submit();
	}

	@Override
	public final String getAccountId() {
		return DanBWDActivity.getSelectedAccountCode(activity.accountSpinner);
	}

	@Override
	public final String getStockCode() {
		// In list mode the code is parsed out of codeSource; otherwise it is whatever is typed in
		// codeEdit.
		if (activity.listMode) {
			return StringUtils.parseCode(activity.codeSource);
		}
		return activity.codeEdit.getText().toString();
	}
}
