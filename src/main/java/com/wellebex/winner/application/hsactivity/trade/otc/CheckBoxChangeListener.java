/*
 * Enables the confirm dialog's positive button only while every checkbox in the owner's checkBoxes
 * list is ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final AgreementSignDialog owner;

    CheckBoxChangeListener(AgreementSignDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked)
    {
        // A null or empty list leaves the button state unchanged.
        if (owner.checkBoxes != null)
        {
            if (owner.checkBoxes.size() == 0)
            {
                return;
            }

            boolean enable = true;
            // Stops at the first unticked box; for example, three boxes with the second unticked
            // give a disabled button.
            for (CheckBox checkBox : owner.checkBoxes)
            {
                if (!checkBox.isChecked())
                {
                    enable = false;
                    break;
                }
            }

            owner.confirmDialog.getPositiveButton().setEnabled(enable);
        }
    }
}
