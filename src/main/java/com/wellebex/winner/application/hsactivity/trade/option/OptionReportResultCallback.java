/*
 * Applies pushed quotes to the option rows shown in the T report. Only responses with function id
 * 101 are read. The body is parsed once and then probed for each row's call and put identifiers,
 * and each matching leg takes the formatted last price. The report list is refreshed once after
 * all rows are processed, using the priceItems set earlier by OptionQuoteCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

import java.util.Iterator;

final class OptionReportResultCallback extends ResponseListener
{

    final OptionEntrust entrust;

    OptionReportResultCallback(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void onResponse(ResponseMessage event)
    {
        // Any other function id leaves the rows and the report unchanged.
        if(event.getFunctionId() == 101)
        {
            MainPushReport mainpushreport = new MainPushReport(event.getMessageBody());
            for(Iterator iterator = entrust.priceItems.iterator(); iterator.hasNext();)
            {
                OptionEntry optionpriceitem = (OptionEntry)iterator.next();
                // A leg is updated only when load succeeds for its identifier; otherwise it keeps
                // its previous price.
                if(mainpushreport.load(optionpriceitem.getCallIdentifier()))
                    optionpriceitem.setCallPrice(mainpushreport.formatLastPrice());
                if(mainpushreport.load(optionpriceitem.getPutIdentifier()))
                    optionpriceitem.setPutPrice(mainpushreport.formatLastPrice());
            }

            ((TradeTReportView)entrust.getEntrustPage().getFieldLayout(EntrustField.treport)).refreshList();
        }
    }
}
