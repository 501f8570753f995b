/*
 * Handler that opens the progress dialog and then passes the corp_valid_flag string from the
 * message bundle to onSerialResult; a missing key passes null, and a non-String value throws
 * ClassCastException.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class ShengouMessageHandler extends Handler {
    final FundShengouActivity activity;

    ShengouMessageHandler(FundShengouActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.showProgressDialog();
        String flag = (String) message.getData().get("corp_valid_flag");
        this.activity.onSerialResult(flag);
    }
}
