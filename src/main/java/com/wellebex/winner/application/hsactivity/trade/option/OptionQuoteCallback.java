/*
 * Receives the option rows for the T report and stores them on OptionEntrust as priceItems. It
 * then subscribes to real-time pushes for every call and put code they hold, passing the entrust's
 * handler and eventListener. OptionReportResultCallback later walks the same priceItems to write
 * prices back, so this list must be set first.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.ReportSelectListener;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class OptionQuoteCallback
    implements ReportSelectListener
{

    final OptionEntrust entrust;

    OptionQuoteCallback(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void onReportSelected(String s, List list)
    {
        entrust.priceItems = list;
        // Capacity is twice the row count because each row adds at most two identifiers; for
        // example, 10 rows give at most 20.
        ArrayList arraylist = new ArrayList(2 * list.size());
        for(Iterator iterator = entrust.priceItems.iterator(); iterator.hasNext();)
        {
            OptionEntry optionpriceitem = (OptionEntry)iterator.next();
            // A leg with a null code is skipped, so a row with only a call code adds one
            // identifier.
            if(optionpriceitem.getCallCode() != null)
                arraylist.add(optionpriceitem.getCallIdentifier());
            if(optionpriceitem.getPutCode() != null)
                arraylist.add(optionpriceitem.getPutIdentifier());
        }

        TradeRequests.requestRealtimePush(arraylist, new byte[] {
            49
        }, entrust.getHandler(), entrust.eventListener);
    }
}
