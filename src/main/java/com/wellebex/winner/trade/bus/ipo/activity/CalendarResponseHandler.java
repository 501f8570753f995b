/*
 * Turns each calendar reply into a MultiRecordResponse stored on the calendar activity, replacing
 * the previous one. It then posts a CalendarRefreshRunnable so the views are updated on the UI
 * thread.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 日历响应处理器
 */
final class CalendarResponseHandler extends ResponseHandler {
    final IPOCalendarActivity activity;

    CalendarResponseHandler(IPOCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage qm = (ResponseMessage) msg.obj;
        // The response is stored before the runnable is posted, so the runnable reads this reply's
        // data.
        this.activity.queryRequest = new MultiRecordResponse(qm.getBody());
        this.activity.runOnUiThread(new CalendarRefreshRunnable(this));
    }

    @Override
    public final void onComplete() {
    }
}
