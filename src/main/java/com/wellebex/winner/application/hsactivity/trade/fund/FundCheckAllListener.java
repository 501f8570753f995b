/*
 * Checkbox listener that ignores the new value and rescans every box in the helper's contract
 * list. It enables the contract dialog's positive button only when all of them are checked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class FundCheckAllListener implements CompoundButton.OnCheckedChangeListener {
	final ContractSignHelper owner;
	
	FundCheckAllListener(ContractSignHelper helper) {
		owner = helper;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		// A null or empty list returns early and leaves the button as it was.
		if (owner.contractCheckBoxes == null) {
			return;
		} else if (owner.contractCheckBoxes.size() == 0) {
			return;
		}

		Iterator iterator = owner.contractCheckBoxes.iterator();
		boolean flag1;

		// The confirm button is enabled only when every contract is checked
		while (true) {

			// The scan stops at the first unchecked box; for example, the states true, false, true
			// give flag1 false after two boxes.
			if (iterator.hasNext()) {
				CheckBox checkbox = (CheckBox) iterator.next();
				if (checkbox.isChecked() != true) {
					flag1 = false;
					break;
				}
			} else {
				flag1 = true;
				break;
			}
		}

		owner.contractDialog.getPositiveButton().setEnabled(flag1);
	}
}
