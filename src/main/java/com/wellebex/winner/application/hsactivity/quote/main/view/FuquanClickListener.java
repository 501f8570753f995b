package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/**
 * Cycles the K-line ex-rights mode (前复权 → 后复权 → 不复权) on the landscape settings panel.
 */
final class FuquanClickListener implements View.OnClickListener {
	final ColligateLandscapeChartView view;

	FuquanClickListener(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.switchFuquan(v);
	}
}
