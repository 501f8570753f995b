/*
 * Wraps the caller's handler for trade-channel requests and inspects each ResponseMessage reply
 * before passing a copy on. One specific error text tears down the main channel, clears the stored
 * gateway address and tells the TokenErrorListener. Any other reply with non-empty message text is
 * saved as the gateway address for later trade requests, and the main transport is stopped.
 * Objects that are not a ResponseMessage are dropped without forwarding.
 */
package com.wellebex.winner.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils2;

/**
 * 对所有交易请求监听，获取网关地址，统一弹回登录
 */
final class ForwardingHandler extends Handler {
    private Handler target;

    public ForwardingHandler(Handler h, Looper looper) {
        super(looper);
        target = h;
    }

    @Override
    public final void handleMessage(Message message) {
        if(message == null || message.obj == null){
            return;
        }
        if (message.obj instanceof ResponseMessage) {
            ResponseMessage responseMessage = (ResponseMessage) message.obj;
            // Both a non-zero error number and this exact error text are required. A non-zero
            // error with other text falls to the else branch, where its message text may still be
            // taken as a gateway address.
            if (responseMessage.getErrorNo() != 0
                    && "-20121012".equals(responseMessage.getErrorText())) {
                if (target != null) {
                    //清空消息
                    target.removeCallbacksAndMessages(null);
                }
                //请求交易网关时出错则清空网关地址
                ConnectionManager.setServerAddress(null);
                //网关失效时，执行断开连接操作
                ConnectionManager.mainChannel.disconnect();
                //阻止重连，即不执行操作连接
                ConnectionManager.mainChannel.stopTransport();
                //token失效，重新登录
                if(ConnectionManager.listener!=null){
                    ConnectionManager.listener.onTokenError();
                }
            } else {
                String serverAddress = responseMessage.getMessage();

                //登录回包，解析交易网关地址
                if (!StringUtils2.isEmpty(serverAddress)) {
                    ConnectionManager.setServerAddress(serverAddress);
                    //切换网关时，断开当前连接，执行重启，自动切换到交易网关
                    ConnectionManager.mainChannel.stopTransport();
                }
            }

            // The reply is forwarded on both branches, so on the token error the target first
            // loses its queued messages and then still receives this reply.
            if (target != null) {
                // The Looper recycles the incoming Message once handleMessage returns, so a fresh
                // Message is taken from the target and filled with copyFrom instead of resending
                // the original.
                Message m = target.obtainMessage();
                m.copyFrom(message);
                target.sendMessage(m);
            }
        }
    }

}
