package com.wellebex.winner.application.hsactivity.base.items;

import android.view.View;

/**
 * The "-" or "+" button of a NumberSpinner.
 */
final class NumberSpinnerStepListener implements View.OnClickListener {
	final NumberSpinner spinner;
	final float delta;

	NumberSpinnerStepListener(NumberSpinner spinner, float delta) {
		this.spinner = spinner;
		this.delta = delta;
	}

	@Override
	public void onClick(View v) {
		spinner.step(delta);
	}
}
