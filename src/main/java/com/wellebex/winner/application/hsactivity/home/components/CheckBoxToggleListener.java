/*
 * Click handler that flips a check box to the opposite state, so a click on the attached title row
 * toggles the box and, through its change listener, expands or collapses the section.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener implements View.OnClickListener {
    final TradeShowWidget owner;
    final CheckBox checkBox;

    CheckBoxToggleListener(TradeShowWidget tradeShowWidget, CheckBox checkBoxArg) {
        owner = tradeShowWidget;
        checkBox = checkBoxArg;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked())
            checkBox.setChecked(false);
        else
            checkBox.setChecked(true);
    }
}
