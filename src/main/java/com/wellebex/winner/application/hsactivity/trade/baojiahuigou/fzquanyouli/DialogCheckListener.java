/*
 * Enables the confirm button of the business object's confirmDialog exactly while the box is
 * checked, so confirming requires the box.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class DialogCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final BjhgAgencyEntrustBusiness business;

    DialogCheckListener(BjhgAgencyEntrustBusiness bjhgagencyentrustbusiness) {
        this.business = bjhgagencyentrustbusiness;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Unchecking disables the button again. confirmDialog must already exist whenever the box
        // changes.
        if(flag)
            business.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        else
            business.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }
}
