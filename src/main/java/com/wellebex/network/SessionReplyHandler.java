/*
 * Routes session responses while holding SessionManager.lock. A reply whose key "11" value equals
 * sessionId becomes pendingReply, listed function ids taken from key "5" go to the cache, and
 * waiters on the lock are then woken.
 */
package com.wellebex.network;

import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.network.session.SessionManager;

/**
 * 网络会话相应处理
 */
public final class SessionReplyHandler extends ResponseListener {

    public int sessionId = 0;
    public MessageAccessor pendingReply = null;

    @Override
    public final void onResponse(ResponseMessage message) {
        synchronized (SessionManager.lock) {
            MessageAccessor messageAccessor = (MessageAccessor) message;
            int functionId = messageAccessor.getInt("5");
            // This id is cached and returns before notifyAll, so it never wakes waiters.
            if (functionId == 620705) {
                NetworkManager.cache.add((MessageAccessor) message);
                return;
            }

            if (sessionId == messageAccessor.getInt("11")) {
                // A matching reply replaces any earlier pendingReply.
                pendingReply = messageAccessor;
            } else {
                boolean flag =
                    functionId == 620701 || functionId == 620702
                        || functionId == 620703 || functionId == 620705
                        || functionId == 620706 || functionId == 620708
                        || functionId == 620715;
                if (flag) {
                    NetworkManager.cache.add((MessageAccessor) message);
                }
            }

            SessionManager.lock.notifyAll();
        }
    }
}
