/*
 * Keeps the contract dialog's confirm button in step with the agreement check boxes held by the
 * entrust page. It reads agreeBoxes and contractDialog from the page on every change, so both must
 * be set up before any box fires this listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class EntrustPageCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WinnerTradeEntrustPage page;

    EntrustPageCheckChangeListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    // Enables the dialog's confirm button only when every contract box is checked
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // With a null or empty list nothing is changed, and the button keeps whatever enabled
        // state it had.
        if (page.agreeBoxes != null && page.agreeBoxes.size() != 0) {
            boolean z2 = true;
            // The scan stops at the first unchecked box. For boxes [checked, unchecked, checked]
            // it ends after two steps with false.
            Iterator it = page.agreeBoxes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!((CheckBox) it.next()).isChecked()) {
                    z2 = false;
                    break;
                }
            }
            page.contractDialog.getPositiveButton().setEnabled(z2);
        }
    }
}
