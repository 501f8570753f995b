/*
 * Overflow listener for buy/sell input. When the overflowing text is exactly a minus sign, it sets
 * priceSet, so CodeTextWatcher skips its next change.
 */
package com.wellebex.winner.sharetransfer.neeq;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class MinusSignListener implements InputTextListener {
	final NeeqBaseBuySellActivity activity;

	MinusSignListener(NeeqBaseBuySellActivity neeqbasebuysellactivity) {
		activity = neeqbasebuysellactivity;
	}

	@Override
	public final void onOverflow(CharSequence s) {
		if (s.toString().equals("-"))
			activity.priceSet = true;
	}
}
