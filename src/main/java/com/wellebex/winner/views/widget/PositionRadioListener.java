/*
 * Turns the checked radio button id of an HsPositionGroup into a PositionRatio and passes it to
 * the owner's listener.
 */
package com.wellebex.winner.views.widget;

import android.widget.RadioGroup;

import com.wellebex.winner.trades.R;

final class PositionRadioListener implements RadioGroup.OnCheckedChangeListener {
	final HsPositionGroup owner;

	PositionRadioListener(final HsPositionGroup group) {
		this.owner = group;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Defaults to POSITION_NONE, so any id other than the four buttons, e.g. -1 when the group
		// is cleared, is not reported.
		PositionRatio ratio = PositionRatio.POSITION_NONE;
		if (checkedId == R.id.btn_all) {
			ratio = PositionRatio.POSITION_ALL;
		} else if (checkedId == R.id.btn_half) {
			ratio = PositionRatio.POSITION_HALF;
		} else if (checkedId == R.id.btn_one_third) {
			ratio = PositionRatio.POSITION_ONE_THIRD;
		} else if (checkedId == R.id.btn_one_fourth) {
			ratio = PositionRatio.POSITION_ONE_FOURTH;
		}
		// Both a missing listener and POSITION_NONE suppress the callback.
		if (owner.listener != null
				&& ratio != PositionRatio.POSITION_NONE) {
			owner.listener.onPositionSelected(ratio);
		}
	}
}
