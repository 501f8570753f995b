/*
 * Receives responses to the queries BaseBroadcastReceiver sends and picks out the ones for its
 * stored channel ids, releasing such a response and showing a toast.
 */
package com.wellebex.winner.broadcastReceiver;

import android.os.Message;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ReceiverHandler extends ResponseHandler {
    final BaseBroadcastReceiver receiver;

    ReceiverHandler(BaseBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage message = (ResponseMessage) msg.obj;
            // Only successful responses with function id 1008 are acted on; any other message
            // passes through with no effect.
            if (message.getErrorNo() == 0 && 1008 == message.getFunctionId()) {
                // The ssl id is checked first; a response whose channel id matches neither stored
                // id is left unreleased and shows nothing.
                if (receiver.sslChannelId == message.getChannelId()) {// sslChannelId
                    // 均衡地址错误，网络切换，连接失败！
                    message.release();
                    StringUtils.showToast(NetworkConfig.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
                } else if (receiver.netChannelId == message.getChannelId()) {// netChannelId
                    // 均衡地址错误，网络切换，连接失败！
                    message.release();
                    StringUtils.showToast(NetworkConfig.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");

                }

                return;
            }
        }

    }

    @Override
    public final void onComplete() {
    }

}
