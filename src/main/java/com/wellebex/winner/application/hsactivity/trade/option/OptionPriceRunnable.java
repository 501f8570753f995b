package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Puts a quoted price into the price field of the option entrust page.
 */
final class OptionPriceRunnable implements Runnable
{

    final OptionEntrust entrust;
    final String price;

    OptionPriceRunnable(OptionEntrust optionentrust, String price)
    {
        entrust = optionentrust;
        this.price = price;
    }

    public final void run()
    {
        entrust.getEntrustPage().setFieldText(EntrustField.price, price);
    }
}
