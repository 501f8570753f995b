/*
 * Handler that takes the corp_valid_flag string from each message's data bundle and passes it to
 * onSerialResult; a missing key passes null, and a non-String value throws ClassCastException.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class RengouMessageHandler extends Handler {
    final FundRengouActivity activity;

    RengouMessageHandler(FundRengouActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        String resultCode = (String) message.getData().get("corp_valid_flag");
        this.activity.onSerialResult(resultCode);
    }
}
