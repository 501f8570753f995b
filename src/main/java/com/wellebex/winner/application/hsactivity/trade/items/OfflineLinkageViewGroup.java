/*
 * A LinkageViewGroup variant whose code lookup sends a stock-info request by code through its own
 * handler, and only for six-character input. Results are meant for an OnDataListener, and
 * postResult posts an OfflineResultRunnable carrying the group and a listener onto the view's
 * message queue.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.winner.network.TradeRequests;

public class OfflineLinkageViewGroup extends LinkageViewGroup {
    
    OnDataListener listener;

    public final void setListener(OnDataListener listener) {
        this.listener = listener;
    }

    /**
     * Id of the latest stock-info request. Each new lookup overwrites it.
     */
    int requestId3;
    private Handler handler25 = new OfflineLinkageMessageHandler(this);

    public OfflineLinkageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineLinkageViewGroup(Context context) {
        super(context);
    }

    // Only complete six-character codes are queried
    @Override
    protected final void queryByCode(CharSequence text) {
        if (text.length() == 6) {
            // Unlike the base method, this does not update lastInput or the base requestId, and it
            // uses handler25 instead of the inherited handler.
            requestId3 = TradeRequests.sendStockInfoByCode(text, handler25);
        }
    }

    /**
     * The runnable runs later on the group's message queue, not during this call.
     */
    static void postResult(OfflineLinkageViewGroup group, OnDataListener dataListener) {
        group.post(new OfflineResultRunnable(group, dataListener));
    }

}
