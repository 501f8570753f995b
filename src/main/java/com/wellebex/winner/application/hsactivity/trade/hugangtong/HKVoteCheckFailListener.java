package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * "确定" of the input-check message of the vote declaration: closes it so the input can be
 * corrected.
 */
final class HKVoteCheckFailListener implements DialogInterface.OnClickListener {
	final HKVoteDeclarationActivity activity;

	HKVoteCheckFailListener(HKVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
