/*
 * Handler that receives network response messages for XianJinHaiKuanRQActivity and hands each one,
 * wrapped in an XianJinRQResultTask, to the activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

final class XianJinRQResponseHandler extends Handler {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQResponseHandler(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // The message is passed on unchanged; the result task reads it later, so its obj must stay
        // intact until then.
        super.handleMessage(message);
        this.activity.runOnUiThread(new XianJinRQResultTask(this, message));
    }
}
