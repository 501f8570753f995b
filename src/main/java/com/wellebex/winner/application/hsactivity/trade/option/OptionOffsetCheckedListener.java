/*
 * Switches the four order buttons of OptionEntrust between two modes whenever a check box changes.
 * Checked disables the first two buttons and relabels the third and fourth. Unchecked enables the
 * first two again and restores the other pair of labels. The actionButtons array must hold at
 * least four buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.CompoundButton;

final class OptionOffsetCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final OptionEntrust entrust;

    OptionOffsetCheckedListener(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            entrust.actionButtons[0].setEnabled(false);
            entrust.actionButtons[1].setEnabled(false);
            entrust.actionButtons[2].setText("\u5907\u5151\u5F00\u4ED3");
            entrust.actionButtons[3].setText("\u5907\u5151\u5E73\u4ED3");
        } else
        {
            entrust.actionButtons[0].setEnabled(true);
            entrust.actionButtons[1].setEnabled(true);
            entrust.actionButtons[2].setText("\u5356\u51FA\u5F00\u4ED3");
            entrust.actionButtons[3].setText("\u4E70\u5165\u5E73\u4ED3");
        }
    }
}
