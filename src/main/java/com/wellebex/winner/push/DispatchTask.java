/*
 * Parses one pushed response into a report type chosen by its function id and hands it to every
 * registered subscriber, whatever codes each one subscribed.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.MainPushData;
import com.wellebex.a.c.a.a.indicator.MainPushListReport;
import com.wellebex.a.c.a.a.indicator.MainPushOrderReport;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MarketDataRecord;

/**
 * 分派公共信息(临时性任务)
 *
 */
final class DispatchTask implements Runnable {

    ResponseMessage message;

    public DispatchTask(ResponseMessage message) {
        this.message = message;
    }

    public DispatchTask() {

    }

	@Override
    public final void run() {
        int type = message.getFunctionId();

        synchronized (busy) {

            // While an add, update, remove or refresh task has set busy, the message is dropped
            // rather than queued.
            if (busy) {
                return;
            }

            // An id outside the five handled here leaves cr null, so nothing is delivered.
            MainPushReport cr = null;
            if (type == 101) {
                cr = new MainPushReport(message.getBody());
            } else if (type == 203) {
                cr = new MainPushOrderReport(message.getBody());
            } else if (type == 210) {
                cr = new MainPushListReport(message.getBody());
            } else if (type == 205) {
                cr = new MarketDataRecord(message.getBody());
            } else if (type == 107) {
                cr = new MainPushData(message.getBody());
            }

            if (cr != null) {
                // Subscribers are taken from codesBySubscriber's keys, so each one receives the
                // report once even if it subscribed several codes.
                for (Subscriber subscriber : codesBySubscriber.keySet()) {
                    subscriber.deliver(cr);
                }
            }
        }
    }
}
