/*
 * Queues pushed responses into the shared cache, except three dropped function ids. Nothing is
 * queued while the cache is null after stop. The message must implement MessageAccessor or the
 * cast throws.
 */
package com.wellebex.network;

import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 网络推送处理
 */
public final class PushHandler extends ResponseListener {

    @Override
    public final void onResponse(ResponseMessage message) {
        long lFunctionID = message.getFunctionId();
        if (lFunctionID == 620704 || lFunctionID == 620711 || lFunctionID == 620716) {
            return;
        }
        if (NetworkManager.cache != null) {
            NetworkManager.cache.add((MessageAccessor) message);
        }
    }
}
