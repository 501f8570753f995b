package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

/**
 * Told by the code field's watcher when a typed character did not fit. The watcher then cuts the
 * text back to the code length and reports the same, unchanged code once more; that report is
 * skipped, so the code is not looked up twice.
 */
final class InputTextListener implements com.wellebex.winner.application.hsactivity.base.listener.InputTextListener {
	final RZDXTradeBaseActivity activity;

	InputTextListener(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOverflow(CharSequence overflow) {
		// Read and cleared by StockCodeInputListener on the next text change.
		this.activity.submitPending = true;
	}
}
