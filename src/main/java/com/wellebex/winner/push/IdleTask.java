package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.winner.network.ConnectionManager;

import java.util.ArrayList;

/**
 * 没有订阅者时执行：清空当前订阅，并发送一个不带代码的订阅请求，停止服务器的推送
 */
final class IdleTask implements Runnable {

    @Override
    public final void run() {
        // Nothing was subscribed before either: no request is needed.
        if (allCodes == null || allCodes.size() == 0) {
            return;
        }
        allCodes = new ArrayList<com.wellebex.protocol.Identifier>();
        ConnectionManager.sendWithListener(pusher, "", handler);
    }
}
