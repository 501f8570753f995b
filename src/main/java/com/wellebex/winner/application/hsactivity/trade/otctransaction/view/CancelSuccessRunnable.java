/*
 * OtcQueryHandler posts this to the UI thread after a successful cancel reply; it shows an alert
 * with the entrust_no taken from the reply body, and dismissing that alert goes to
 * CancelSuccessDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.tools.StringUtils;

final class CancelSuccessRunnable implements Runnable {
    final OtcQueryHandler handler;
    final MultiRecordResponse request;

    CancelSuccessRunnable(OtcQueryHandler otcQueryHandler, MultiRecordResponse multiRecordResponse) {
        this.handler = otcQueryHandler;
        this.request = multiRecordResponse;
    }

    @Override
    public void run() {
        // The page's context is cast to OtcTransactionQueryActivity, so the page must be hosted by
        // that activity.
        StringUtils.showAlertDialog((OtcTransactionQueryActivity) this.handler.page.getContext(), "撤单成功!委托编号:" + this.request.getString("entrust_no"), new CancelSuccessDismissListener(this));
    }
}
