package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class DashInputListener implements InputTextListener {
	final ProtocolEachBuyActivity activity;
	DashInputListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onOverflow(CharSequence text) {
		// A lone dash sets optionFlag, so CodeInputWatcher skips its next text change.
		if (text.toString().equals("-")) activity.optionFlag = true;
	}
}
