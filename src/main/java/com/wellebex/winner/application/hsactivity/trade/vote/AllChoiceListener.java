package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.winner.trades.R;

/**
 * The trailing "all" row: agree, oppose or abstain on every choice group at once.
 */
final class AllChoiceListener implements View.OnClickListener {
	final StockNetVote vote;

	AllChoiceListener(StockNetVote vote) {
		this.vote = vote;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		for (StockNetVoteChoiceGroup group : vote.choiceGroups) {
			if (id == R.id.all_r1) {
				group.selectFirst();
			} else if (id == R.id.all_r2) {
				group.selectSecond();
			} else if (id == R.id.all_r3) {
				group.selectThird();
			}
		}
	}
}
