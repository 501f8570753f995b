/*
 * Collects account, device and configuration fields into one JSON parameter object for the web
 * trading page, then obtains a timestamp and adds it to that object. submitRequest fills params
 * first. It then picks a source: a protocol request answered by TimeStampHandler, or, when a time
 * URL is configured, TimeStampFetchTask on a new thread. Both paths write "timeStamp" into the
 * same params object and post TimeStampReadyTask on handler after 100 ms. Those classes read
 * handler and params directly, so the fields stay package-visible.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils;

/**
 * 组装网页交易所需的参数，并获取时间戳
 **/
public final class StockPriceRequest {

    /**
     * Owning page; used here for the local IP lookup, and WebHomeTradeActivity reaches loadPage
     * through it.
     */
    WebHomeTradeActivity activity;
    /**
     * Receives the protocol reply for the timestamp and is also the handler the fetch task posts
     * back to, so follow-up work runs on this handler's thread.
     */
    ResponseHandler handler = new TimeStampHandler(this);
    /**
     * The same object is reused on every call to submitRequest and is later completed with
     * "timeStamp" by whichever timestamp path ran.
     */
    JSONObject params = new JSONObject();

    public StockPriceRequest(WebHomeTradeActivity activity) {
        this.activity = activity;
    }

    public final void submitRequest() {
        // Account and preferences are read from the application singleton at call time, so each
        // submission uses the account that is current at that moment.
        final AccountInfo accountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        final ConfigManager configManager = WinnerApplication2.getInstance().getPreferences();
        new StringCodec();
        try {
            // Only the account content and the password pass through StringCodec.encode; every
            // other field is stored as read.
            params.put("account_content", StringCodec.encode(accountInfo.getAccountContent()));
            params.put("op_entrust_way", configManager.getValue("entrust_way_secu"));
            params.put("content_type", accountInfo.getAttributes().get("content_type"));
            params.put("client_ver", "5.7.3.2");
            params.put("mobile_uuid", WinnerApplication2.getInstance().getSettingsStore().getMobileUuid());
            params.put("password", StringCodec.encode(accountInfo.getPassword()));
            params.put("op_station", WinnerApplication2.getInstance().getSettingsStore().getStationInfo());
            params.put("terminal_way", WinnerApplication2.getInstance().getPreferences().getValue("terminal_way"));
            params.put("entrust_safety", accountInfo.getAttributes().get("entrust_safety"));
            params.put("input_content", accountInfo.getAttributes().get("input_content"));
            params.put("mac_addr", accountInfo.getLastMacAddr());
            params.put("branch_no", accountInfo.getBranchNo());
            params.put("terminal_os", configManager.getValue("terminal_way"));
            params.put("internal_ip", StringUtils.getLocalIp(activity));
            params.put("ymd_channel", "tzyjysb");
            params.put("user_impType", "android");
            params.put("comp_id", "YOUR_COMP_ID");

            // The "get_current_time_url" preference chooses the timestamp source. With no value,
            // the request goes through the trade connection; with a value, an HTTP fetch is made
            // instead.
            final String  url = configManager.getValue("get_current_time_url");
            if(url == null){
                // The two numbers match the system and function numbers that TimeStampHandler
                // accepts, so its reply is the one that fills in the timestamp.
                TradeRequests.send(
                        new RequestPacket(104, 203),
                        handler);
            } else {
                // The HTTP fetch runs on its own thread; its result returns through handler rather
                // than to this method.
                new Thread( new TimeStampFetchTask(this, url) ).start();
            }
        } catch (JsonException e) {
            // A JSON failure is only printed, and no timestamp request is sent in that case.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
