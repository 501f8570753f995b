/*
 * Builds an OptionBook from every row of the contract result in OptionEntrust and hands it to the
 * T report view. Each row contributes its expiry month, exercise price, type and name, plus an
 * identifier made from the option code and the entrust's market code.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionBook;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

final class OptionReportHandler implements android.os.Handler.Callback {
    final OptionEntrust entrust;

    OptionReportHandler(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final boolean handleMessage(Message message)
    {
        OptionBook optionbook = new OptionBook();
        // rewind makes nextRow start at the first contract, whatever row was current before.
        entrust.optionContracts.rewind();
        while(entrust.optionContracts.nextRow()) 
            optionbook.addOption(entrust.optionContracts.getExpireMonth(), entrust.optionContracts.getExercisePrice(), entrust.optionContracts.getOptionType(), entrust.optionContracts.getOptionName(), new Identifier(entrust.optionContracts.getOptionCode(), entrust.marketCode));
        ((TradeTReportView)entrust.getEntrustPage().getFieldLayout(EntrustField.treport)).setOptionBook(optionbook);
        // Returning false reports the message as not consumed, so the Handler's own handleMessage
        // still runs after this callback.
        return false;
    }
}
