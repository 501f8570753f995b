package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.CompoundButton;

import com.wellebex.winner.trades.R;

/**
 * A group-level choice ("全部同意" ...) is passed on to every sub-motion of the group.
 */
final class ChoiceCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final StockNetVoteChoiceGroup group;

	ChoiceCheckedListener(StockNetVoteChoiceGroup group) {
		this.group = group;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (!isChecked) {
			return;
		}
		int id = button.getId();
		for (ChoiceItemView child : group.childGroups) {
			if (id == R.id.r1) {
				child.radio1.setChecked(true);
			} else if (id == R.id.r2) {
				child.radio2.setChecked(true);
			} else if (id == R.id.r3) {
				child.radio3.setChecked(true);
			}
		}
	}
}
