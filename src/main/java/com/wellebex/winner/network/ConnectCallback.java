/*
 * Reacts to the result of the SSL trade connection that ConnectionManager.initBackupChannel opens.
 * On success it marks SSL as on and sends the request parked while connecting, plus a fund check
 * when accounts are logged in. It then records the server address it reached. On failure it also
 * marks SSL as on but drops the parked request. Both paths work only through ConnectionManager's
 * static fields.
 */
package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.net.connection2.ConnectionCallback;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;

/**
 * 连接状态监听
 */
final class ConnectCallback implements ConnectionCallback {
    @Override
    public final void onConnected() {
        if (WinnerApplication2.getInstance().getConnectionManager().getAccountList().size() > 0) {
            Handler handler = new Handler(WinnerApplication2.getInstance()
                    .getContext().getMainLooper());
            // 发送资金校验
            RequestPacket fundRequest = new RequestPacket(104, 233);
            // sslOn is still false here, so sendOrDefer parks this request in pendingRequest,
            // replacing any request parked earlier, and the block below is what actually sends it.
            ConnectionManager.sendRequestWithTimeout(fundRequest, handler,
                    false);
        }
        ConnectionManager.sslOn = true;
        // 检测到请求，立即发送
        if (ConnectionManager.pendingRequest != null) {
            ConnectionManager.pendingHandler = new ForwardingHandler(
                    ConnectionManager.pendingHandler,
                    ConnectionManager.pendingHandler.getLooper());

            ConnectionManager.backupChannel.sendWithHandler(
                    ConnectionManager.pendingRequest, ConnectionManager.pendingHandler);

            ConnectionManager.pendingRequest = null;
        }
        WinnerApplication2.tradeSite = ConnectionManager.backupChannel.getRemoteAddress();
        // 保存IP
        WinnerApplication2.getInstance().getSettingsStore()
                .putSetting("macs_jy_address", ConnectionManager.backupChannel
                                .getRemoteAddress());
    }

    @Override
    public final void onConnectFailed() {
        Logger.log("----------->建立交易连接失败");
        // Setting sslOn even on failure makes later trade requests skip parking and go straight to
        // backupChannel; the dropped request's handler gets nothing from here.
        ConnectionManager.sslOn = true;
        ConnectionManager.pendingRequest = null;
        ConnectionManager.pendingHandler = null;
    }

}
