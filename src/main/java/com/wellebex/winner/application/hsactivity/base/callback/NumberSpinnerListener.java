package com.wellebex.winner.application.hsactivity.base.callback;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * Told when the value of a NumberSpinner has been changed by its buttons.
 */
public interface NumberSpinnerListener {

	void onSpinnerChanged(NumberSpinner spinner);
}
