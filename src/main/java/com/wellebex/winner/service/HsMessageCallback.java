package com.wellebex.winner.service;

import com.wellebex.message2.MessageAccessor;
import com.wellebex.network.push.PushCallback;
import com.wellebex.winner.tools.Logger;

/**
 * Receives the messages pushed to HsMessageService and hands each one to
 * HsMessageService.handlePushMessage (log, notification, receipt).
 */
final class HsMessageCallback implements PushCallback {
    final HsMessageService service;

    HsMessageCallback(HsMessageService service) {
        this.service = service;
    }

    @Override
    public final void onPush(MessageAccessor message) {
        if (message == null) {
            return;
        }
        try {
            HsMessageService.handlePushMessage(service, message);
        } catch (Exception e) {
            Logger.log("HsMessageService", "push message failed " + e);
        }
    }
}
