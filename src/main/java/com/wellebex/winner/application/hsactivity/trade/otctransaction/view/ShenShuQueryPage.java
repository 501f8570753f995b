package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * "申赎" tab of the OTC order query: today's subscription, purchase and redemption orders (10452); a booked one can be cancelled.
 */
public class ShenShuQueryPage extends BaseOtcQueryPage {

    public ShenShuQueryPage(Context context, PageEventListener listener) {
        super(context, listener);
    }

    @Override
    protected final void refreshData() {
        firstRequest = new MultiRecordResponse(5003, 10452);
        sendQuery(firstRequest);
    }
}
