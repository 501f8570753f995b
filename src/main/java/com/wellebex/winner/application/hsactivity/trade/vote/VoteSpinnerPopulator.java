/*
 * Runnable that fills codeSpinner with codeMap's values, in the map's iteration order, and enables
 * it; a null or empty codeMap only makes the spinner unclickable.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.ArrayAdapter;

final class VoteSpinnerPopulator implements Runnable {
	final StockNetVote vote;

	VoteSpinnerPopulator(StockNetVote stocknetvote) {
		vote = stocknetvote;
	}

	public final void run() {
		if (vote.codeMap != null && vote.codeMap.size() > 0) {
			ArrayAdapter arrayadapter = new ArrayAdapter(
					vote,
					android.R.layout.simple_spinner_item,
					(String[]) vote.codeMap.values().toArray(
							new String[vote.codeMap.size()]));
			arrayadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			vote.codeSpinner.setAdapter(arrayadapter);
			vote.codeSpinner.setEnabled(true);
		} else {
			vote.codeSpinner.setClickable(false);
		}
	}
}
