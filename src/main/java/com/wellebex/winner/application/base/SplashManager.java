/*
 * Drives the app start behind the splash screen. start3 stores the view and the load-balance
 * settings, then starts SiteLoaderThread, whose steps call back into this class. Replies go to
 * callbackHandler, an InitHandler, which uses the static step methods at the end. finishSplash
 * waits until all of appState's ready flags are set, and firstRun makes the splash switch happen
 * only once.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.protocol.tradetime.TradeTimeGroup;
import com.wellebex.protocol.tradetime.TradeTimeMessage;
import com.wellebex.protocol.tradetime.TradeTimeRange;
import com.wellebex.core.net.packet.trade.request.verify.ImageCodeRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.model.ConfigItem;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade2.SplashView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class SplashManager {
	public static int maxQuoteRetries;
	public static int maxBalanceRetries;
	final int maxAttempts = 3;
	int quoteRequestId;
	int balanceRequestId;
	boolean loadBalance = false;
	String balanceAddressType = "1";
	private boolean firstRun = true;
	int networkType = 1;
	String cachedDate = null;

	WinnerApplication2 appState;
	SplashView splashView;
	Context context;
	public Handler callbackHandler = new InitHandler(this);
	List<ConfigItem> quoteRequests = new ArrayList<ConfigItem>();
	private List<ConfigItem> pendingStocks = new ArrayList<ConfigItem>();

	public final void start3(Context context, SplashView splashView) {
		this.context = context;
		this.splashView = splashView;
		Logger.log("SplashActivity", "***START***");

		appState = WinnerApplication2.getInstance();

		// These are read before startLoader because the thread reads loadBalance and
		// balanceAddressType as soon as it runs.
		loadBalance = WinnerApplication2.getInstance().getPreferences().getBoolean("site_use_load_balance_protocol");
		balanceAddressType = WinnerApplication2.getInstance().getPreferences().getString("balance_address_type");

		startLoader();
	}

	public final void startLoader() {
		new SiteLoaderThread(this).start();
	}

	/**
	 * An empty quote_init_data skips decoding but still counts as success and sets config ready.
	 * Any exception while decoding or building the SecurityInfoTable returns false without setting
	 * it, and the callers then start push to fetch the data again.
	 */
	final boolean initQuoteData() {
		final String strData = appState.getPreferences().getString("quote_init_data");
		if (!TextUtils.isEmpty(strData)) {
			byte[] data;
			try {
				data = StringUtils2.decodeBytes(strData);
				new SecurityInfoTable(data);
			} catch (Exception e) {
				return false;
			}
		}

		appState.setConfigReady();
		return true;
	}

	public final void requestInitData() {
		TradeTimeMessage tradeTimeMessage = new TradeTimeMessage();
		// The two queries differ only in their value. The first id goes to balanceRequestId and
		// the second to quoteRequestId.
		tradeTimeMessage.setValue((short) 0x1100);
		balanceRequestId = ConnectionManager.sendRequest(tradeTimeMessage, callbackHandler);

		tradeTimeMessage = new TradeTimeMessage();
		tradeTimeMessage.setValue((short) 0x1200);
		quoteRequestId = ConnectionManager.sendRequest(tradeTimeMessage, callbackHandler);
	}
	
	/**
	 * Flattens the groups to "code-typeBits:open-close:...;" and saves the result under key
	 * without the last ';'. Example: code 1, typeBits 2, ranges 570-690 and 780-900 gives
	 * "1-2:570-690:780-900". No groups leaves the builder blank, and nothing is saved.
	 */
	public static void saveQuoteData(String key, TradeTimeMessage timeMessage){
		List<TradeTimeGroup> tradeTimeGroup = timeMessage.getGroups();
		StringBuilder hour = new StringBuilder();
		for(int i=0;i<tradeTimeGroup.size();i++){
			Identifier identifier = tradeTimeGroup.get(i).getHeader();
			hour.append(identifier.getCode())
			        .append("-")
					.append(identifier.getTypeBits());
			List<TradeTimeRange> tradeTimeRange = tradeTimeGroup.get(i).getItems();
			for(int j=0;j<tradeTimeRange.size();j++){
				TradeTimeRange timeRange = tradeTimeRange.get(j);
				hour.append(":")
				        .append((int) timeRange.getOpenTime())
						.append("-")
						.append((int) timeRange.getCloseTime());
			}
			hour.append(";");
		}
		if(!StringUtils2.isBlank(hour.toString())){
			String timeStr = hour.toString().substring(0, hour.toString().length()-1);
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue(key, timeStr);
		}
	}

	public final void registerUser() {
		String telNum = appState.getSettingsStore().getConfigValue("user_telephone");
		String cert = appState.getSettingsStore().getConfigValue("user_cert");

		// Without both a phone number and a cert, the client is stored as unregistered, quote
		// readiness is set directly and finishSplash is tried.
		if (StringUtils2.isEmpty(telNum) || StringUtils2.isEmpty(cert)) {
			appState.setQuoteReady();
			appState.getSettingsStore().setConfigValue("is_registed", "false");
			finishSplash();
			return;
		}

		RequestPacket requestPacket = null;
		// reg_support "7" sends an image-code request; any other value sends an activation
		// request.
		if ("7".equals(WinnerApplication2.getInstance().getPreferences().getString("reg_support"))) {
			ImageCodeRequest imageCodeRequest = new ImageCodeRequest();
			imageCodeRequest.setInputContent("b");
			imageCodeRequest.setAccountContent(telNum);
			imageCodeRequest.setContentType("0");
			imageCodeRequest.putString("user_cert", cert);
			imageCodeRequest.setPasswordType("3");
			imageCodeRequest.setImageCode("666666");
			imageCodeRequest.putString("imei", WinnerApplication2.getInstance().getSettingsStore().getPhoneImei());
			requestPacket = imageCodeRequest;
			ConnectionManager.sendRequest(requestPacket, callbackHandler);
		} else {
			ActivationRequest req = new ActivationRequest();
			req.setLActionIn(3);
			req.setVcCertificate(cert);
			req.setVcClientVersion("Aph");
			req.setVcVersion("5.7.3.2");

			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String machineString = telephonyManager.getDeviceId();
			String lsString = telephonyManager.getSubscriberId();

			req.setVcImei(machineString);
			req.setVcImsi(lsString);

			// encrypt_for_tel "1" encodes the number and sends it with the "wt"="true" parameter,
			// returning before the plain send below.
			if ("1".equals(WinnerApplication2.getInstance().getPreferences().getString("encrypt_for_tel"))) {
				req.setVcMobileTel(StringCodec.instance.encode(telNum));
				ConnectionManager.sendRequestWithParams(req, callbackHandler, "wt", "true");
				return;
			} else
				req.setVcMobileTel(telNum);

			requestPacket = req;
			ConnectionManager.sendRequest(requestPacket, callbackHandler);
		}

	}

	public final void finishSplash() {
		// Callers may call this repeatedly; it returns until every ready flag is set, and firstRun
		// switches the view only once.
		if (!appState.isAllReady())
			return;

		NetworkConfig.getInstance().setProtocolType((short) 32);

        if (firstRun) {
            firstRun = false;
            splashView.onSplashTimeout(false);
            splashView.startSplash();
        }
	}

	/**
	 * cert_verify_error_no is a comma-separated list; "101,205" with error_no 205 gives true. An
	 * entry that fails to parse stops the search with false, even if a later entry would match.
	 */
	private boolean isCertErrorNo(long error_no) {

		String cetVerifyErrNo = appState.getPreferences().getString("cert_verify_error_no");
		if (TextUtils.isEmpty(cetVerifyErrNo))
			return false;

		String[] errNos = cetVerifyErrNo.split(",");
		for (String errNo : errNos) {
			try {
				long number = Long.valueOf(errNo);
				if (number == error_no)
					return true;
			} catch (Exception e) {
				return false;
			}
		}

		return false;
	}

	private InetAddress resolvedAddress;

	/**
	 * Does a blocking name lookup, so it is called from the loader thread. It keeps the
	 * InetAddress in resolvedAddress and returns its text form, or null when the lookup fails.
	 */
	public final String resolveHost(String host) {
		String address = null;
		try {
			resolvedAddress = InetAddress.getByName(host);
			address = resolvedAddress.getHostAddress();
			Log.e("SplashActivity", "address=" + resolvedAddress.getAddress());
		} catch (UnknownHostException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return address;
	}

	final void markUnregistered() {
		appState.getSettingsStore().setConfigValue("is_registed", "false");
		splashView.onSessionExpired();
	}

	/*
	 * Steps of the start sequence that InitHandler runs on replies.
	 */

	/**
	 * The mobile network is switched off: the splash says there is no network.
	 */
	static void handleNetworkDisabled(SplashManager manager) {
		manager.splashView.onNetworkUnavailable();
	}

	/**
	 * The server does not know this client (certificate error, or registration asked for).
	 */
	static void onRegistrationRequired(SplashManager manager) {
		manager.markUnregistered();
	}

	/**
	 * Loads the market tables (function 5006): from today's saved copy when there is one,
	 * otherwise from the server.
	 */
	static void loadQuoteData(SplashManager manager) {
		// Same date-and-decode test as the loader thread: a stale date, a missing date or a failed
		// decode starts push; otherwise finishSplash is tried.
		String curDate = StringUtils2.formatDate(java.util.Calendar.getInstance());
		String lastQuoteInitDate = manager.appState.getPreferences().getString("quote_init_date");
		if (null == lastQuoteInitDate || !lastQuoteInitDate.equals(curDate) || !manager.initQuoteData()) {
			WinnerApplication2.startPush(manager.callbackHandler);
		} else {
			manager.finishSplash();
		}
	}

	/**
	 * Asks for the trading hours of both markets.
	 */
	static void loadBalanceData(SplashManager manager) {
		manager.requestInitData();
	}

	/**
	 * Static bridge so the handler can reach the private check.
	 */
	static boolean isCertErrorNo(SplashManager manager, long errorNo) {
		return manager.isCertErrorNo(errorNo);
	}
}
