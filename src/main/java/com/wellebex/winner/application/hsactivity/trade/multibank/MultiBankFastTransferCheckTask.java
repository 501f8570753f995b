/*
 * Syncs the select-all box after a list reload: when allSelected is set it ticks the box and
 * clears the flag, otherwise it unticks the box.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

final class MultiBankFastTransferCheckTask implements Runnable {

	final MultiBankFastTransferUiTask uiTask;

	MultiBankFastTransferCheckTask(MultiBankFastTransferUiTask task) {
		uiTask = task;
	}

	@Override
	public final void run() {
		if (!uiTask.handler.activity.allSelected) {
			uiTask.handler.activity.selectAllCheckBox.setChecked(false);
		} else {
			uiTask.handler.activity.selectAllCheckBox.setChecked(true);
			uiTask.handler.activity.allSelected = false;
		}
	}
}
