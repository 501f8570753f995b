/*
 * Fills the order-type spinner of the entrust page with one of two name lists, chosen by the
 * exchange type of the current contract row. As a Runnable it can be posted to run later, and it
 * reads whatever row optionContracts points at when it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class OptionSpinnerRunnable
    implements Runnable
{

    final OptionEntrust entrust;

    OptionSpinnerRunnable(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void run()
    {
        ArrayAdapter arrayadapter;
        // Exchange type "2" gets extendedOrderTypeNames and any other value gets orderTypeNames.
        // The item and drop-down layout ids are the same in both branches.
        if(entrust.optionContracts.getExchangeType().equals("2"))
        {
            arrayadapter = new ArrayAdapter(entrust.getContext(), 0x1090008, entrust.extendedOrderTypeNames);
            arrayadapter.setDropDownViewResource(0x1090009);
            entrust.getEntrustPage().setFieldAdapter(EntrustField.prop, arrayadapter);
        } else
        {
            arrayadapter = new ArrayAdapter(entrust.getContext(), 0x1090008, entrust.orderTypeNames);
            arrayadapter.setDropDownViewResource(0x1090009);
            entrust.getEntrustPage().setFieldAdapter(EntrustField.prop, arrayadapter);
        }
    }
}
