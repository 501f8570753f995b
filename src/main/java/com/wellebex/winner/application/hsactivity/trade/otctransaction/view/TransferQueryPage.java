package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * "转让" tab of the OTC order query: today's transfer-zone orders (10453); an open one can be cancelled.
 */
public class TransferQueryPage extends BaseOtcQueryPage {

    public TransferQueryPage(Context context, PageEventListener listener) {
        super(context, listener);
    }

    @Override
    protected final void refreshData() {
        firstRequest = new MultiRecordResponse(5003, 10453);
        sendQuery(firstRequest);
    }
}
