/*
 * Reacts to spinner selections on the option entrust page, which it reaches through the shared
 * OptionEntrust. A contract choice moves the contract cursor to the chosen row, shows that row's
 * name and requests a quote on its code in the entrust's market, with replies going to the
 * entrust's handler. An order-type choice decides whether the price field is typed by hand or
 * filled from the spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.network.TradeRequests;

final class OptionContractSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    final OptionEntrust entrust;

    OptionContractSelectedListener(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        if(adapterview == entrust.getEntrustPage().getFieldSpinner(EntrustField.contract))
        {
            // setRowIndex must run first, because the name and code getters below read whichever
            // row it selects.
            entrust.optionContracts.setRowIndex(i);
            entrust.getEntrustPage().setFieldText(EntrustField.name, entrust.optionContracts.getOptionName());
            TradeRequests.requestQuote(new Identifier(entrust.optionContracts.getOptionCode(), entrust.marketCode), entrust.getHandler());
            return;
        }
        if(adapterview == entrust.getEntrustPage().getFieldSpinner(EntrustField.prop))
        {
            // Positions 0 and 1 keep the price editable. From position 2 on, the price field is
            // disabled and set to the item's text; for example, position 3 fills in the fourth
            // item. Going back below 2 fires QUERY_CONTRACT and then clears the price.
            entrust.getEntrustPage().getFieldView(EntrustField.price).setEnabled(adapterview.getSelectedItemPosition() < 2);
            if(adapterview.getSelectedItemPosition() >= 2)
            {
                entrust.getEntrustPage().getFieldView(EntrustField.price).setText(adapterview.getSelectedItem().toString());
                return;
            } else
            {
                entrust.onEntrustViewAction(EntrustAction.QUERY_CONTRACT);
                entrust.getEntrustPage().getFieldView(EntrustField.price).setText("");
                return;
            }
        }
    }

    @Override
	public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
