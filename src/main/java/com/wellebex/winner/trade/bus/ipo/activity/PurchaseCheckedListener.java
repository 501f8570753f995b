/*
 * Keeps the select-all box and the per-row check boxes in step on the batch purchase screen. Each
 * row carries its index in its tag and is tracked in selectedIndexes. Checking the last unchecked
 * row ticks select-all, and unchecking a row clears it. The select-all box uses its tag as a flag:
 * a change fans out to every row only when the tag reads "true".
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.wellebex.winner.trades.R;

final class PurchaseCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final PurchaseAllActivity activity;

	PurchaseCheckedListener(PurchaseAllActivity paramPurchaseAllActivity) {
		this.activity = paramPurchaseAllActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		int i = paramCompoundButton.getId();
		int j = R.id.check_all;
		if (i == j) {
			// A tag of "false" marks a change made by a row, which must not cascade to the other
			// rows.
			if (paramCompoundButton.getTag().toString().equals("true")) {
				if (this.activity.checkAllBox.isChecked()) {
					for (int i3 = 0; i3 < this.activity.itemCheckBoxes.size(); i3++) {
						CheckBox localCheckBox2 = this.activity.itemCheckBoxes
								.get(i3);
						localCheckBox2.setChecked(true);
					}
				} else {
					for (int i2 = 0; i2 < this.activity.itemCheckBoxes.size(); i2++) {
						CheckBox localCheckBox1 = this.activity.itemCheckBoxes
								.get(i2);
						localCheckBox1.setChecked(false);
					}
				}
			}
		} else {
			int k = Integer.parseInt(paramCompoundButton.getTag().toString());
			if (paramBoolean) {
				this.activity.selectedIndexes.add(Integer.valueOf(k));
				int i1 = this.activity.selectedIndexes.size();
				int i2 = this.activity.purchaseList.size();
				// Select-all is ticked once the number of selected indexes equals the list size,
				// for example 3 of 3.
				if (i1 == i2) {
					this.activity.checkAllBox.setChecked(true);
				}
			} else {
				if (this.activity.checkAllBox.isChecked()) {
					// Setting the tag to "false" first makes the callback on select-all skip the
					// loop that would uncheck every row.
					this.activity.checkAllBox.setTag("false");
					this.activity.checkAllBox.setChecked(false);
				}
				// Restored so that a later tap by the user on select-all cascades again.
				this.activity.checkAllBox.setTag("true");
				int i3 = 0;
				// Removes entries equal to this row's tag index from the selection.
				while (i3 < this.activity.selectedIndexes.size()) {
					Integer localInteger = this.activity.selectedIndexes.get(i3);
					int m = localInteger.intValue();
					int i1 = Integer.parseInt(paramCompoundButton.getTag()
							.toString());
					if (m == i1) {
						this.activity.selectedIndexes.remove(i3);
					}
					i3++;
				}
			}
		}
	}
}
