/*
 * Dispatches the network responses that arrive during startup to SplashManager. It first branches
 * on whether the response carries a nonzero return code, then on its function id. Failures show a
 * toast and go to the network-error, network-disabled, registration or finish-splash path.
 * Successes store quote init data, base URLs taken from configuration, the server site list,
 * registration state, my-stock codes, a startup file, the quote date and trading times. The
 * owner's fields (appState, splashView, callbackHandler, request ids, quoteRequests, cachedDate)
 * are read and written here, and follow-up requests are sent with owner.callbackHandler for their
 * replies.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.tradetime.TradeTimeMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.protocol.request.StockCodesResponse;
import com.wellebex.protocol.request.TimeStampRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.winner.network.http.packet.AuthorizedPacket;
import com.wellebex.winner.network.http.packet.JsonResultPacket;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.SiteListManager;
import com.wellebex.winner.tools.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The no-arg Handler constructor binds this handler to the Looper of the thread that creates it,
 * so handleMessage and the toast Runnables it posts run on that thread.
 */
final class InitHandler extends Handler {
    /**
     * The SplashManager whose state this handler reads and updates; the toast Runnables also reach
     * the context through this field.
     */
    final SplashManager owner;

    InitHandler(SplashManager splashManager) {
        this.owner = splashManager;
    }

    /**
     * Messages whose obj is not a ResponseMessage are ignored. A nonzero return code takes the
     * error switch; otherwise the function id picks one success branch, and every branch returns.
     */
    @Override
    public final void handleMessage(Message message) {
        if (message.obj != null && (message.obj instanceof ResponseMessage)) {
            if (((ResponseMessage) message.obj).getReturnCode() != 0) {
                // errorCode must parse as an int; a non-numeric code makes parseInt throw
                // NumberFormatException out of handleMessage.
                int parseInt = Integer.parseInt(((ResponseMessage) message.obj).getErrorCode());
                String errorPrefix = ((ResponseMessage) message.obj).getMessage();
                // The toast text is the server message with the function id appended, so message
                // "timeout" with id 300 gives "timeout300".
                String functionId = errorPrefix + ((ResponseMessage) message.obj).getFunctionId();
                Toast.makeText(this.owner.context, functionId, Toast.LENGTH_LONG).show();
                // Only the listed codes have fixed handling; any other code falls through to the
                // function-id check in default.
                switch (parseInt) {
                    case -10500:
                    case -10300:
                    case -10200:
                        Log.e("Error Message", "ErrorConstant.other " + parseInt);
                        this.owner.splashView.onNetworkError();
                        return;
                    case -10400:
                    case -101:
                        Log.e("Error Message", "ErrorConstant.MOBILE_NETWORK_DISABLE");
                        SplashManager.handleNetworkDisabled(this.owner);
                        return;
                    default:
                        // With any other error code, a failed 210 finishes the splash, a failed
                        // 5006 loads fallback quote data and then finishes, and 831000 asks for
                        // registration. Any other function id gets only the toast.
                        if (((ResponseMessage) message.obj).getFunctionId() == 210) {
                            this.owner.appState.setQuoteReady();
                            this.owner.finishSplash();
                            return;
                        } else if (((ResponseMessage) message.obj).getFunctionId() == 5006) {
                            this.owner.initQuoteData();
                            this.owner.finishSplash();
                            return;
                        } else if (((ResponseMessage) message.obj).getFunctionId() == 831000) {
                            SplashManager.onRegistrationRequired(this.owner);
                            return;
                        } else {
                            return;
                        }
                }
            }
            byte[] securityInfoTable;
            // Quote init data: a non-empty body is parsed into SecurityInfoTable and its raw bytes
            // are stored encoded under quote_init_data; the splash finishes whatever the outcome.
            if (((ResponseMessage) message.obj).getFunctionId() == 5006) {
                SecurityInfoTable securityInfoTable2 = null;
                securityInfoTable = ((ResponseMessage) message.obj).getBody();
                if (securityInfoTable != null && securityInfoTable.length > 0) {
                    try {
                        securityInfoTable2 = new SecurityInfoTable(securityInfoTable);
                        this.owner.appState.getPreferences().setValue("quote_init_data", StringUtils2.encodeToString(securityInfoTable2.getRawData()));
                        Logger.info("初始化 市场数量",
                                securityInfoTable2.valuesList() != null ? "" + securityInfoTable2.valuesList().size() : "null");
                    } catch (Exception e) {
                        // If parsing or saving throws, fallback quote data is loaded here; when
                        // the table itself was never built, the null check below also calls
                        // initQuoteData.
                        ThrowableExtension.printStackTrace(e);
                        this.owner.initQuoteData();
                    }
                    // Config is marked ready for any non-empty body, even when the try block
                    // threw.
                    this.owner.appState.setConfigReady();
                }
                // This covers a null or empty body as well as a failed constructor.
                if (securityInfoTable2 == null) {
                    this.owner.initQuoteData();
                }
                this.owner.finishSplash();
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 300) {
                // The configuration response is handed to the preferences object before any of its
                // keys are read below.
                this.owner.appState.getPreferences().onResponse((ResponseMessage) message.obj);
                this.owner.splashView.onSplashTimeout(false);
                DatabaseStore instance = DatabaseStore.getInstance(this.owner.context);
                // A non-empty stored home file name is requested by id with callbackHandler; the
                // 303 branch compares incoming file names against this same key.
                String string = instance.getString("url_cpsc_home_file");
                if (!TextUtils.isEmpty(string)) {
                    RequestSender.sendQueryById(string, this.owner.callbackHandler);
                }
                string = WinnerApplication2.getInstance().getPreferences().getValue("new_stock_calendar_quote_url");
                // The setting holds two comma-separated URLs. "a,b" sets the JSON packet base to a
                // and the authorized packet base to b; fewer than two parts clears both to empty,
                // and parts after the second are ignored.
                if (string.split(",").length < 2) {
                    JsonResultPacket.setBaseUrl("");
                    AuthorizedPacket.setBaseUrl("");
                } else {
                    // For app_type xsdzq, the first URL gets an extra _jm parameter holding the
                    // encrypted, URL-encoded query built from the proxy address. If URL encoding
                    // throws, neither base URL is set.
                    if (WinnerApplication2.getInstance().getPreferences().getValue("app_type").equals("xsdzq")) {
                        try {
                            String str = "channel=htm5xsd&prod=newstock&uid=" + NetworkConfig.getInstance().getProxyAddress() + "&uidtype=imei&os=android";
                            String encrypt = CryptoUtil.encrypt(str, "YOUR_KEY_16CHARS");
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(string.split(",")[0]);
                            stringBuilder.append("&_jm=");
                            stringBuilder.append(URLEncoder.encode(encrypt, "utf-8"));
                            String str2 = "HS";
                            String str3 = "encryptString:";
                            Logger.info(str2, str3 + stringBuilder.toString());
                            JsonResultPacket.setBaseUrl(stringBuilder.toString());
                            AuthorizedPacket.setBaseUrl(string.split(",")[1]);
                        } catch (UnsupportedEncodingException e2) {
                            ThrowableExtension.printStackTrace(e2);
                        }
                    } else {
                        JsonResultPacket.setBaseUrl(string.split(",")[0]);
                        AuthorizedPacket.setBaseUrl(string.split(",")[1]);
                    }
                }
                // Services start and the main view shows whichever URL branch ran; the authorised
                // services (龙虎榜 and others) get their cloud token now that the config is in.
                WinnerApplication2.getInstance().getServiceManager().start();
                WinnerApplication2.getInstance().getServiceManager().getTokenStore().refreshToken();
                // The upgrade check runs only after the base URLs and services are set up in this
                // branch.
                this.owner.splashView.checkUpgrade();
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 1008) {
                Logger.debug("MacsBalanceAddressPacket=====>",
                        "MacsBalanceAddressPacket download=====> " + ((ResponseMessage) message.obj).getFunctionId());
                securityInfoTable = ((ResponseMessage) message.obj).getBody();
                if (securityInfoTable == null || securityInfoTable.length <= 0) {
                    // post queues the toast Runnable on this handler's thread instead of running
                    // it inline.
                    post(new ServerAddressErrorToastRetry(this));
                    ConnectionManager.sendHeartbeat(this.owner.callbackHandler);
                    return;
                }
                // If loadSiteList returns false, control skips to the plain address-error toast at
                // the end of this branch.
                if (SiteListManager.getInstance().loadSiteList(securityInfoTable)) {
                    this.owner.quoteRequests = SiteListManager.getInstance().tcpSites;
                    // try each listed server until one of them connects
                    if (this.owner.quoteRequests != null && !this.owner.quoteRequests.get(0).isDefault() && this.owner.quoteRequests.size() > 1) {
                        for (int i = 0; i < this.owner.quoteRequests.size(); i++) {
                            this.owner.cachedDate = this.owner.quoteRequests.get(i).getIp() + "7001" + this.owner.quoteRequests.get(i).getPort() + "70037004";
                            // Any previous connection is dropped before each attempt.
                            ConnectionManager.disconnect();
                            // The first site that connects runs the startup sequence and returns,
                            // so later sites are not tried.
                            if (ConnectionManager.connect(this.owner.cachedDate, this.owner.networkType)) {
                                this.owner.registerUser();
                                this.owner.appState.getPreferences().fetchConfig(this.owner.callbackHandler);
                                SplashManager.loadQuoteData(this.owner);
                                SplashManager.loadBalanceData(this.owner);
                                this.owner.splashView.onSplashTimeout(true);
                                return;
                            }
                        }
                        // Reached only when none of the listed sites connected.
                        this.owner.splashView.onNetworkError();
                        return;
                    }
                    // This is the same startup sequence as after a successful probe: register,
                    // fetch config with callbackHandler, load quote and balance data, then
                    // onSplashTimeout(true).
                    this.owner.registerUser();
                    this.owner.appState.getPreferences().fetchConfig(this.owner.callbackHandler);
                    SplashManager.loadQuoteData(this.owner);
                    SplashManager.loadBalanceData(this.owner);
                    this.owner.splashView.onSplashTimeout(true);
                    return;
                }
                post(new ServerAddressErrorToast(this));
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 210) {
                ActivationRequest activationRequest = new ActivationRequest(((ResponseMessage) message.obj).getBody());
                this.owner.appState.setQuoteReady();
                // A certificate error number sends the user to registration instead of finishing
                // the splash.
                if (SplashManager.isCertErrorNo(this.owner, activationRequest.getErrorNo())) {
                    SplashManager.onRegistrationRequired(this.owner);
                    return;
                }
                this.owner.appState.getSettingsStore().put("is_registed", "true");
                this.owner.finishSplash();
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 831000) {
                this.owner.appState.setQuoteReady();
                this.owner.appState.getSettingsStore().put("is_registed", "true");
                this.owner.finishSplash();
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 231) {
                byte[] body = ((ResponseMessage) message.obj).getBody();
                StockCodesResponse stockCodesResponse = new StockCodesResponse(body);
                // A body without a result set leaves the stored stocks untouched.
                if (stockCodesResponse.getRawResultSet() == null) {
                    return;
                }
                String str4 = "";
                for (int i2 = 0; i2 < stockCodesResponse.getRowCount(); i2++) {
                    stockCodesResponse.setRowIndex(i2);
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str4);
                    stringBuilder2.append(stockCodesResponse.getStockType());
                    stringBuilder2.append("-");
                    stringBuilder2.append(stockCodesResponse.getStockCode());
                    stringBuilder2.append(",");
                    str4 = stringBuilder2.toString();
                }
                // With zero rows str4 stays empty, and an empty list is stored.
                if (str4.length() > 0 && str4.endsWith(",")) {
                    str4 = str4.substring(0, str4.length() - 1);
                }
                this.owner.appState.getSettingsStore().setMyStocks(str4);
                // After storing, the use_macs_mystocks flag is set to false and the locally saved
                // key in pre_my_stock_key is cleared; commit writes synchronously.
                this.owner.appState.getSettingsStore().put("use_macs_mystocks", "false");
                SharedPreferences.Editor edit = this.owner.context.getSharedPreferences("pre_my_stock_key", Context.MODE_PRIVATE).edit();
                edit.putString("my_stock_key", "");
                edit.commit();
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 303) {
                FileContentRequest fileContentRequest = new FileContentRequest(((ResponseMessage) message.obj).getBody());
                DatabaseStore instance2 = DatabaseStore.getInstance(this.owner.context);
                if (fileContentRequest.getFileName().equals(instance2.getString("url_cpsc_home_file"))) {
                    this.owner.splashView.onFileContent(fileContentRequest);
                    instance2.remove("url_cpsc_home_file");
                }
                this.owner.appState.setDataReady(true);
                this.owner.finishSplash();
                return;
            } else if (((ResponseMessage) message.obj).getMessageType() == 104 && ((ResponseMessage) message.obj).getFunctionId() == 203) {
                TimeStampRequest timeStampRequest = new TimeStampRequest(((ResponseMessage) message.obj).getBody());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                // parseLong throws NumberFormatException on a null or non-numeric timestamp, and
                // nothing here catches it.
                Long valueOf = Long.valueOf(Long.parseLong(timeStampRequest.getTimeStamp()));
                String format = simpleDateFormat.format(new Date(valueOf.longValue()));
                this.owner.appState.getPreferences().setValue("quote_init_date", format);
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("splash新股申购持仓时间--------->");
                stringBuilder3.append(WinnerApplication2.getInstance().getPreferences().getValue("quote_init_date"));
                Logger.info(stringBuilder3.toString());
                String string2 = timeStampRequest.getString("remote_address");
                // The remote address reported in the same reply is saved as the setting ip.
                WinnerApplication2.getInstance().getSettingsStore().put("ip", string2);
                return;
            } else if (((ResponseMessage) message.obj).getFunctionId() == 1558) {
                TradeTimeMessage tradeTimeMessage = new TradeTimeMessage(((ResponseMessage) message.obj).getBody());
                String str5;
                if (((ResponseMessage) message.obj).getRequestId() == this.owner.balanceRequestId) {
                    str5 = "ss_bound_open_close_time";
                } else if (((ResponseMessage) message.obj).getRequestId() != this.owner.quoteRequestId) {
                    return;
                } else {
                    str5 = "sz_bound_open_close_time";
                }
                SplashManager.saveQuoteData(str5, tradeTimeMessage);
                return;
            } else {
                return;
            }
        }
    }
}
