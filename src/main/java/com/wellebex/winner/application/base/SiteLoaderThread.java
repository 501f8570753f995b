/*
 * Runs the splash start sequence for SplashManager off the UI thread. It picks the server address
 * and connects; a failed connect is reported to the splash view and ends the thread. In
 * load-balance mode it then only sends a heartbeat. Otherwise it registers the user, requests
 * trading hours and market data, and sends the saved stock codes. It reads SplashManager's
 * package-private fields, so start3 must have filled them before the thread starts.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.StockCodesResponse;
import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.winner.tools.SiteSelector;
import com.wellebex.winner.tools.StringUtils2;

import java.util.Calendar;

final class SiteLoaderThread extends Thread {
    final SplashManager owner;

    SiteLoaderThread(SplashManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reset the readiness flags before loading
        WinnerApplication2.getInstance().resetReady();
        String address;

        address = owner.appState.getSettingsStore().getConfigValue("site_current");
        // Address type "1" keeps the stored site unless it is empty, in which case selectSites(0)
        // picks one. A positive site_random_count picks and saves a new site on every start.
        // parseInt throws if the preference is null or not a number.
        if (Integer.parseInt(owner.balanceAddressType) == 1) {
            int count = owner.appState.getPreferences().getInt("site_random_count");
            if (null == address || address.equals("")) {
                address = SiteSelector.getInstance().selectSites(0);
                WinnerApplication2.getInstance().getSettingsStore().setConfigValue("site_current", address);
            } else {
                if (count > 0) {
                    address = SiteSelector.getInstance().selectSites(count);
                    WinnerApplication2.getInstance().getSettingsStore().setConfigValue("site_current", address);
                }
            }
            final String type = owner.appState.getSettingsStore().getConfigValue("network_type");
            owner.networkType = type.equals("tcp") ? 1 : 0;
        } else if (Integer.parseInt(owner.balanceAddressType) == 2) {
            // Address type "2" resolves the host to an IP and appends the fixed port string.
            // resolveHost gives null for an unknown host.
            String resolveAddress = owner.resolveHost(address);
            final String port = "7001700270037004";
            address = resolveAddress + port;
        }

        // The transport is read again from network_type: "tcp" gives 1, any other value 0.
        if (!ConnectionManager.connect(address,
                owner.appState.getSettingsStore().getConfigValue("network_type").equals("tcp") ? 1 : 0)) {
            if (!NetworkUtil.isNetworkAvailable()) {
                owner.splashView.onNetworkUnavailable();
                // notice no network
            } else {
                // notice network err, can not connect to the server
                owner.splashView.onNetworkError();
            }
            return;
        }

        // In load-balance mode the thread stops after the heartbeat; what follows is driven by
        // replies to callbackHandler.
        if (owner.loadBalance) {
            ConnectionManager.sendHeartbeat(owner.callbackHandler);
            return;
        }
        owner.registerUser();
        owner.requestInitData();

        owner.appState.getPreferences().registerHandler(owner.callbackHandler); // 注册命令

        String curDate = StringUtils2.formatDate(Calendar.getInstance());
        String lastQuoteInitDate = owner.appState.getPreferences().getString("quote_init_date");
        // A saved market table is reused only when quote_init_date equals today's formatted date
        // and it decodes. Otherwise push is started to fetch it again. With a good copy,
        // finishSplash is tried; it does nothing until every ready flag is set.
        if (null == lastQuoteInitDate || !lastQuoteInitDate.equals(curDate)) {
            WinnerApplication2.startPush(owner.callbackHandler);
        } else {
            if (!owner.initQuoteData())
                WinnerApplication2.startPush(owner.callbackHandler);// 重新初始化
            else
                owner.finishSplash();
        }

        RequestPacket requestPacket = new RequestPacket(104, 203);
        RequestSender.sendRequest(requestPacket, owner.callbackHandler);

        owner.requestInitData();

        SharedPreferences myStockPreferences = owner.context.getSharedPreferences("pre_my_stock_key", Context.MODE_PRIVATE);
        String value = myStockPreferences.getString("my_stock_key", "");
        // The default "" keeps value non-null, so missing or blank codes send nothing.
        if (value.trim().length() > 0) {
            StockCodesResponse codesRequest = new StockCodesResponse();
            codesRequest.setVcCodes(value);
            ConnectionManager.sendRequest(codesRequest, owner.callbackHandler);
        }
        // Reached on every path after a successful connect except load-balance mode.
        owner.splashView.onSplashTimeout(true);
    }
}
