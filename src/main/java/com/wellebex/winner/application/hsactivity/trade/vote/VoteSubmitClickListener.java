/*
 * Submit handler: collects each VoteGroup's result into vote.buffer and stops at the first error
 * message. Otherwise it asks for confirmation, and the dialog's positive button runs
 * VoteConfirmClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class VoteSubmitClickListener implements View.OnClickListener {
	final StockNetVote vote;

	VoteSubmitClickListener(StockNetVote stocknetvote) {
		vote = stocknetvote;
	}

	public final void onClick(View view) {
		// Reset on every tap so text from an earlier attempt is not sent; empty results are
		// skipped, and results "*a" and "*b" give "ab".
		vote.buffer = new StringBuffer();
		for (int i = 0; i < vote.voteContainer.getChildCount(); i++) {
			View v = vote.voteContainer.getChildAt(i);
			if (v instanceof VoteGroup) {
				String s = ((VoteGroup) v).getResult();
				if (StringUtils.isEmpty(s)) {
					continue;
				}
				// A result starting with "*" is a valid answer; anything else is an error message.
				if (!s.startsWith("*")) {
					StringUtils.showMessage(vote, s);
					return;
				}
				vote.buffer.append(s.substring(1));
			}
		}

		(new AlertDialog.Builder(vote)).setTitle("网络投票")
				.setMessage("确认提交?")
				.setPositiveButton(0x104000a, new VoteConfirmClickListener(this))
				.setNegativeButton(0x1040000, null).show();
	}
}
