/*
 * Bridges a hybrid web page and the native app: execute dispatches action names sent by page
 * script, and onOverrideUrlLoading intercepts hspage links before the web view loads them. Most
 * actions run at once, navigating through ActivityNavigator, posting UI tasks to the activity's UI
 * thread, or reading and writing settings and account data. stockPosition, queryStockInfo,
 * getStocksQuote, TCP and SSL instead send a network request with responseHandler and return
 * NO_RESULT with keepCallback set, keeping the caller's callback id in fields. isSynch reports
 * these actions as not synchronous. buildResultJson and buildResultList turn the first dataset of
 * a response message into a JSON result object.
 */
package com.wellebex.winner.application.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.protocol.Identifier;
import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexBarComponent;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugin exposed to page script; its mutable fields are shared by every asynchronous action, so a
 * newer call overwrites what an older one left there.
 */
public class WinnerFramePlugin extends Plugin {
	/**
	 * Of the scheme constants, only pageScheme is compared in onOverrideUrlLoading; URLs with any
	 * other scheme are not intercepted.
	 */
	private final String pageScheme = "hspage";
	private final String httpScheme = "http";
	private final String httpsScheme = "https";
	private final String ftpScheme = "ftp";
	/**
	 * Keys accepted by getClientInfo; any other key yields an empty string.
	 */
	private final String appTypeKey = "apptype";
	private final String macKey = "mac";
	private final String versionKey = "version";
	private final String openAction = "open";
	private final String refAction = "ref";
	private final String browseAction = "browse";
	private final String colligateAction = "colligate";
	private final String trendAction = "trend";
	private final String infoContentAction = "info_content";
	/**
	 * Id of the most recent composite quote request sent by getStocksQuote, written under lock
	 * together with its entry in stockListsByRequest.
	 */
	private int requestId;
	/**
	 * Pairs each composite quote request id with the stock list it asked for.
	 */
	HashMap<Integer, List<Identifier>> stockListsByRequest = new HashMap<Integer, List<Identifier>>();
	/**
	 * Block name taken from the text before '#' in the latest getStocksQuote argument.
	 */
	String blockName;
	/**
	 * Callback id of the latest asynchronous call; a null value lets getStocksQuote start a
	 * request even without an initMystock argument.
	 */
	String callbackId = null;
	/**
	 * Zero-length array used only as a monitor object for the synchronized block in
	 * getStocksQuote.
	 */
	byte[] lock = new byte[0];
	/**
	 * Pairs each TCP or SSL request id with the callback id of the call that sent it, so several
	 * such requests can be outstanding at once.
	 */
	HashMap<Integer, String> callbackIdsByRequest = new HashMap<Integer, String>();

	/**
	 * Matches action against a chain of names, taking the first that fits; some names are compared
	 * ignoring case and others exactly. A JSONException from any argument access becomes a
	 * JSON_EXCEPTION result, while other exceptions leave the method. Actions with no match, and
	 * branches that do not return, end in a plain OK result.
	 */
	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		try {
			String parameter = null;
			// UI changes are posted through runOnUiThread because execute may run off the UI
			// thread.
			if ("setTitle".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					parameter = args.getString(0);
					hybrid.getActivity().runOnUiThread(new SetTitleTask(this,
							parameter));
				}
			} else if ("switchAccount".equalsIgnoreCase(action)) {
				// The extra flag tells the target screen to open in account-switching mode.
				Intent i = new Intent();
				i.putExtra("my_info_switch_account", true);
				ActivityNavigator.navigate(hybrid.getActivity(), "1-21-10", i);
			} else if ("stockPosition".equalsIgnoreCase(action)) {
				// Position query: the empty position_str asks from the start, and the answer
				// arrives later through responseHandler rather than in this return value.
				this.callbackId = callbackId;
				String positionStr = "";
				PluginResult pr = new PluginResult(PluginResult.Status.NO_RESULT);
				pr.setKeepCallback(true);
				MultiRecordResponse positioinRequest = new MultiRecordResponse(103, 403);
				positioinRequest.putString("position_str", positionStr);
				TradeRequests.sendRequest(positioinRequest, responseHandler,
						false);
				return pr;
			} else if ("showBottomMenu".equalsIgnoreCase(action)) {
				// The bottom menu is shown only when the launching intent's isview extra is not
				// the string "true".
				if (!"true".equals(hybrid.getActivity().getIntent()
						.getStringExtra("isview")))
					hybrid.getActivity().runOnUiThread(
							new ShowBottomMenuTask(this));
			} else if ("hideBottomMenu".equalsIgnoreCase(action)) {
				hybrid.getActivity()
						.runOnUiThread(new HideBottomMenuTask(this));
			} else if ("getStockList".equalsIgnoreCase(action)) {
				// The stored my_stocks string is passed through unchanged under the stockList key.
				String s = WinnerApplication.getInstance().getSettingsStore()
						.getString("my_stocks");
				JSONObject jo = new JSONObject();
				jo.put("stockList", s);
				PluginResult pr = new PluginResult(PluginResult.Status.OK, jo);
				return pr;
			} else if ("showMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new ShowMarqueeTask(this));
			} else if ("hideMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new HideMarqueeTask(this));
			} else if ("getConfigParam".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					// The first argument is a comma-separated key list, so "a,b" yields one entry
					// each for a and b.
					String keys[] = args.getString(0).split(",");
					JSONObject jo = new JSONObject();
					for (String key : keys) {
						if (key != null) {
							String v = WinnerApplication.getInstance().getPreferences().getConfig(key);
							// With the Android JSONObject, a null value removes the mapping, so
							// keys that have no config value are absent from the result.
							jo.put(key, v);
						}
					}
					PluginResult pr = new PluginResult(PluginResult.Status.OK,
							jo);
					return pr;
				}
			} else if ("setConfigParam".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					int jal = args.length();
					// Each array element must be a JSON object; every key-value pair in it is
					// written to preferences, and a later element overwrites an earlier one with
					// the same key.
					for (int idx = 0; idx < jal; ++idx) {
						JSONObject obj = args.getJSONObject(idx);
						Iterator iter = obj.keys();
						while (iter.hasNext()) {
							String key = (String) iter.next();
							String value = obj.getString(key);
							if (key != null && value != null) {
								WinnerApplication.getInstance().getPreferences().setValue(key, value);
							}
						}
					}
				}
			} else if ("showProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity()
						.runOnUiThread(new ShowProgressTask(this));
			} else if ("hideProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity()
						.runOnUiThread(new HideProgressTask(this));
			} else if ("openHtmlPage".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					int jal = args.length();
					JSONObject obj;
					for (int idx = 0; idx < jal; ++idx) {
						obj = args.getJSONObject(idx);
						// Each element needs a url field, else get throws and the call returns
						// JSON_EXCEPTION; an empty url skips that element.
						String url = (String) obj.get("url");
						if (url != null && url.length() > 0) {
							// 区分htmlpage和网址http
							String type = obj.optString("type");
							// optString gives an empty string for a missing type, and any url
							// starting with https is forced to type "1", so an https url sent with
							// type "3" still opens through an external VIEW intent; types other
							// than 1, 2 and 3 are ignored.
							if (type == null || type.length() <= 0 || url.startsWith("https")) {
								type = "1";
							}
							if (type.equals("1")) {
								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								Uri content_url = Uri.parse(url);
								intent.setData(content_url);
								hybrid.getActivity().startActivity(intent);
							} else if (type.equals("2")) {
								Intent intent = new Intent();
								intent.putExtra("key_url", url);
								ActivityNavigator.navigate(hybrid.getActivity(),
										"1-90", intent);
							} else if (type.equals("3")) {
								Intent intent = new Intent();
								intent.putExtra("web_url", url);
								ActivityNavigator.navigate(
										hybrid.getActivity(), "1-26", intent);
							}
						}
					}
				}
				// Posted after the loop on every call of this action, including when args is
				// empty.
				hybrid.getActivity().runOnUiThread(new OpenPagesTask(this));
			} else if ("getClientInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					String key = args.getString(0);
					String result = "";
					if (key != null && key.length() > 0) {
						// An unknown key or an empty key leaves result as the empty string.
						if (key.equals(appTypeKey)) {
							result = "Aph";
						} else if (key.equals(macKey)) {
							WifiManager wifi = (WifiManager) WinnerApplication
									.getInstance().getContext()
									.getSystemService(Context.WIFI_SERVICE);
							WifiInfo info = wifi.getConnectionInfo();
							result = info.getMacAddress();
						} else if (key.equals(versionKey)) {
							result = "5.7.3.2";
						}
					}
					PluginResult pr = new PluginResult(PluginResult.Status.OK, result);
					return pr;
				}
			} else if ("queryStockInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					String str = args.getString(0);
					// The argument must be "code,market"; a code that is not a whole number or an
					// argument without a comma throws an exception that is not a JSONException.
					String[] s = str.split(",");
					long stockcode = Long.parseLong(s[0]);
					String marketcode = s[1];
					TradeRequests.sendStockInfoRequest(responseHandler,
							stockcode, marketcode);

					// The callback id is kept only after the request is sent; NO_RESULT with
					// keepCallback leaves the page's callback open for a later answer.
					this.callbackId = callbackId;
					PluginResult pr = new PluginResult(PluginResult.Status.NO_RESULT);
					pr.setKeepCallback(true);
					return pr;
				}
			} else if ("getAccountInfo".equalsIgnoreCase(action)) {
				JSONObject jo = new JSONObject();
				PluginResult.Status status = PluginResult.Status.OK;
				// The fund account and branch number are read from the current account only when
				// logged in; otherwise they stay null and, like a null user_no, are omitted from
				// the JSON.
				AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
				WifiManager wifi = (WifiManager) WinnerApplication
						.getInstance().getContext()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				String mac = info.getMacAddress();

				String fundAcc = null;
				String branchNo = null;
				String user_no = null;
				if (WinnerApplication.getInstance().getConnectionManager().isLoggedIn()) {
					fundAcc = accountInfo.getFundAccount();
					branchNo = accountInfo.getBranchNo();
				}

				if (AccountManager.flag) {
					user_no = AccountManager.tradeTag;
				}

				// Fund account and user number are encrypted before they reach the page; branch
				// number and MAC address are sent as read.
				if (fundAcc != null)
					fundAcc = CryptoUtil.encrypt(fundAcc,
							"<ACCOUNT_ENCRYPTION_KEY>");
				if (user_no != null)
					user_no = CryptoUtil.encrypt(user_no,
							"<ACCOUNT_ENCRYPTION_KEY>");
				jo.put("user_no", user_no);
				jo.put("fund_account", fundAcc);
				jo.put("branch_no", branchNo);
				jo.put("mac_addr", mac);
				PluginResult pr = new PluginResult(status, jo);
				return pr;
			} else if ("openFundTrade".equals(action)) {
				// Each argument object must carry code, type and kind, or get throws; when several
				// objects are given only the last one's code and type are used.
				if (args == null || args.length() == 0)
					return new PluginResult(
							PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION,
							"illegal arguments");

				args.getString(0);
				String type = null;
				String code = null;
				int len = args.length();
				for (int i = 0; i < len; i++) {
					JSONObject obj = args.getJSONObject(i);
					code = (String) obj.get("code");
					type = (String) obj.get("type");
					obj.get("kind");
				}

				if (StringUtils.isBlank(type) || StringUtils.isBlank(code))
					return new PluginResult(
							PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION,
							"illegal arguments");

				String tradeId = null;
				// Only these two type values map to a navigation id; any other value returns an
				// illegal-argument result.
				if (type.equals("fundSubcribe")) {
					tradeId = "1-21-5-2";
				} else if (type.equals("fundSubscription")) {
					tradeId = "1-21-5-1";
				}
				if (tradeId == null)
					return new PluginResult(
							PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION,
							"illegal arguments:unknow type");

				Intent intent = new Intent();
				intent.putExtra("fund_code", code);
				ActivityNavigator.navigateWithLoginCheck(hybrid.getActivity(),
						tradeId, intent);
			} else if ("getStocksQuote".equals(action)) {
				// A new request is sent when the argument contains initMystock or no callback id
				// is held; otherwise the call returns OK at once and sends nothing.
				if (args.getString(0).contains("initMystock")
						|| this.callbackId == null) {
					this.callbackId = callbackId;
					// The argument must look like "block#code1,code2"; without '#', s[1] throws an
					// index exception that is not a JSONException.
					String[] s = args.getString(0).split("#");
					String[] stockcodes = s[1].split(",");
					this.blockName = s[0];
					ArrayList<Identifier> stocks = new ArrayList<Identifier>();
					for (String v : stockcodes) {
						stocks.add(StringUtils.toIdentifier(v));
					}

					// Holding lock makes recording the new request id and storing its stock list
					// one step for any other code that synchronizes on the same lock.
					synchronized (this.lock) {
						this.requestId = TradeRequests.sendCompositeQuote(
								stocks, IndexBarComponent.indexMarketCodes,
								responseHandler);
						stockListsByRequest.put(this.requestId, stocks);
					}
					PluginResult pr = new PluginResult(PluginResult.Status.NO_RESULT);
					pr.setKeepCallback(true);
					return pr;
				}
				return new PluginResult(PluginResult.Status.OK);
			} else if ("getWebClientID".equals(action)) {
				String id = null;
				AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
				// With no current account, the page receives an empty string instead of null.
				if (accountInfo != null)
					id = accountInfo.getWebClientId();
				PluginResult pr = new PluginResult(PluginResult.Status.OK,
						id == null ? "" : id);
				return pr;
			} else if ("loginAndReturn".equals(action)) {
				ActivityNavigator.navigateWithLoginCheck(hybrid.getActivity(),
						"my_info_login_return", null);
			} else if ("getAccountContent".equals(action)) {
				String id = null;
				AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
				if (accountInfo != null)
					id = accountInfo.getAccountContent();
				PluginResult pr = new PluginResult(PluginResult.Status.OK,
						id == null ? "" : id);
				return pr;
			} else if ("TCP".equals(action)) {
				// buildRequest turns the JSON argument into a packet; a null packet means the JSON
				// could not be read.
				this.callbackId = callbackId;
				RequestPacket pkt = buildRequest(args.getString(0));
				if (pkt == null)
					return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
				int requestId = ConnectionManager.sendRequest(pkt,
						responseHandler);
				// Recorded after sending, keyed by the id returned from sendRequest.
				callbackIdsByRequest.put(requestId, callbackId);

				PluginResult plr = new PluginResult(PluginResult.Status.NO_RESULT);
				plr.setKeepCallback(true);
				return plr;
			} else if ("SSL".equals(action)) {
				this.callbackId = callbackId;
				RequestPacket pkt = buildRequest(args.getString(0));
				if (pkt == null)
					return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
				// Same flow as TCP, but sent through sendRequestWithTimeout with its flag set to
				// false.
				int requestId = ConnectionManager.sendRequestWithTimeout(pkt,
						responseHandler, false);
				callbackIdsByRequest.put(requestId, callbackId);
				PluginResult plr = new PluginResult(PluginResult.Status.NO_RESULT);
				plr.setKeepCallback(true);
				return plr;
			} else if ("IntegralMarket".endsWith(action)) {
				// These branches call endsWith on the literal, so any action that is a suffix of
				// the name, including the full name, selects the branch; because the chain stops
				// at the first match, the order of these branches decides which one runs.
				Log.w("frame_plugin", "这是积分商场");
				Intent i = new Intent();
				i.putExtra("page", "3");
				ActivityNavigator.navigate(hybrid.getActivity(), "1-4-3", i);
			} else if ("FinanceSupermarket".endsWith(action)) {
				// With no current account, the login screen is opened with next_activity_id and
				// the type value; with an account, the external MainActivity is started directly
				// with the account content as username and the password. The type is 2 here, 1 for
				// FastEasyLoan, 3 for InvestmentCombination and 0 for PalmHall.
				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {
					Intent i = new Intent();
					i.putExtra("next_activity_id", "CAIRENHUI");
					i.putExtra("type", 2);
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();
					Log.w("frame_plugin", "这是金融超市");
					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 2);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}
			} else if ("FastEasyLoan".endsWith(action)) {
				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {
					Intent i = new Intent();
					i.putExtra("type", 1);
					i.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();
					Log.w("frame_plugin", "这是快易贷");
					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 1);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}

			} else if ("FinancialPlanning".endsWith(action)) {
				Log.w("frame_plugin", "这是理财规划");
				Intent i = new Intent();
				i.putExtra("page", "1");
				ActivityNavigator.navigate(hybrid.getActivity(), "1-4-3", i);
			} else if ("InvestmentAdviser".endsWith(action)) {
				// The page-based actions all open navigation id 1-4-3 and differ only in the page
				// extra: 0 here, 1 for FinancialPlanning, 3 for IntegralMarket and 4 for
				// InviteFriends.
				Log.w("frame_plugin", "这是投顾");
				Intent i = new Intent();
				i.putExtra("page", "0");
				ActivityNavigator.navigate(hybrid.getActivity(), "1-4-3", i);
			} else if ("InvestmentCombination".endsWith(action)) {

				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {

					Intent i = new Intent();
					i.putExtra("type", 3);
					i.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();

					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 3);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}
			} else if ("InviteFriends".endsWith(action)) {
				Log.w("frame_plugin", "这是邀请好友");
				Intent i = new Intent();
				i.putExtra("page", "4");
				ActivityNavigator.navigate(hybrid.getActivity(), "1-4-3", i);
			} else if ("PalmHall".endsWith(action)) {
				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {

					Intent i = new Intent();
					i.putExtra("type", 0);
					i.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();

					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 0);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}

			} else if ("AD_1".equals(action)) {
				// AD_1 and AD_2 repeat the FinanceSupermarket flow with type 2.
				Log.w("frame_plugin", "广告位1");
				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {
					Intent i = new Intent();
					i.putExtra("next_activity_id", "CAIRENHUI");
					i.putExtra("type", 2);
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();
					Log.w("frame_plugin", "这是金融超市");
					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 2);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}

			} else if ("AD_2".equals(action)) {
				Log.w("frame_plugin", "广告位2");
				AccountInfo account = WinnerApplication.getInstance()
						.getConnectionManager().getCurrentAccount();
				if (account == null) {
					Intent i = new Intent();
					i.putExtra("next_activity_id", "CAIRENHUI");
					i.putExtra("type", 2);
					ActivityNavigator.navigate(hybrid.getActivity(), "1-21-1",
							i);
				} else {
					String username = account.getAccountContent();
					String password = account.getPassword();
					Log.w("frame_plugin", "这是金融超市");
					Intent cairenhuiIntent = new Intent();
					cairenhuiIntent.putExtra("type", 2);
					cairenhuiIntent.putExtra("username", username);
					cairenhuiIntent.putExtra("password", password);
					cairenhuiIntent.setClass(hybrid.getActivity(),
							com.torvora.app.sjkh.MainActivity.class);
					hybrid.getActivity().startActivity(cairenhuiIntent);
				}

			} else if ("AD_3".equals(action)) {
				// AD_3 repeats the IntegralMarket flow with page "3".
				Log.w("frame_plugin", "广告位3");
				Intent i = new Intent();
				i.putExtra("page", "3");
				ActivityNavigator.navigate(hybrid.getActivity(), "1-4-3", i);
			} else if ("ADTop_1".equals(action)) {
				// 获取tyep和code
				Log.w("frame_plugin", "顶部广告位1");
				// The argument is "kind,value": kind "1" opens value as a web page, and kind "0"
				// treats value as one of the platform names handled below.
				String typeAndCode = args.getString(0); // ADTOP_1给的参数是0.平台
														// IntegralMarket;FinanceSupermarket;1.H5
														// www.baidu.com

				System.out.println(typeAndCode);
				if (typeAndCode != null && typeAndCode.length() > 0) {
					String str[] = typeAndCode.split(",");
					// Only an argument with exactly two comma-separated parts is handled;
					// "0,PalmHall" runs the PalmHall flow, while "0" alone does nothing.
					if (str.length == 2) {
						if ("1".equals(str[0]) && str[1].length() > 0) {
							Intent i = new Intent();
							i.putExtra("web_url", str[1]);
							ActivityNavigator.navigate(hybrid.getActivity(),
									"1-26", i);
						} else if ("0".equals(str[0]) && str[1].length() > 0) {

							// These names repeat the flows of the top-level actions with the same
							// names, but are matched by exact equality instead of endsWith.
							if ("IntegralMarket".equals(str[1])) {
								Log.w("frame_plugin", "这是积分商场");
								Intent i = new Intent();
								i.putExtra("page", "3");
								ActivityNavigator.navigate(hybrid.getActivity(),
										"1-4-3", i);
							} else if ("FinanceSupermarket".equals(str[1])) {
								AccountInfo account = WinnerApplication
										.getInstance().getConnectionManager()
										.getCurrentAccount();
								if (account == null) {
									Intent i = new Intent();
									i.putExtra("next_activity_id", "CAIRENHUI");
									i.putExtra("type", 2);
									ActivityNavigator.navigate(
											hybrid.getActivity(), "1-21-1", i);
								} else {
									String username = account
											.getAccountContent();
									String password = account.getPassword();
									Log.w("frame_plugin", "这是金融超市");
									Intent cairenhuiIntent = new Intent();
									cairenhuiIntent.putExtra("type", 2);
									cairenhuiIntent.putExtra("username",
											username);
									cairenhuiIntent.putExtra("password",
											password);
									cairenhuiIntent
											.setClass(
													hybrid.getActivity(),
													com.torvora.app.sjkh.MainActivity.class);
									hybrid.getActivity().startActivity(
											cairenhuiIntent);
								}
							} else if ("FastEasyLoan".equals(str[1])) {
								AccountInfo account = WinnerApplication
										.getInstance().getConnectionManager()
										.getCurrentAccount();
								if (account == null) {
									Intent i = new Intent();
									i.putExtra("type", 1);
									i.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.navigate(
											hybrid.getActivity(), "1-21-1", i);
								} else {
									String username = account
											.getAccountContent();
									String password = account.getPassword();
									Log.w("frame_plugin", "这是快易贷");
									Intent cairenhuiIntent = new Intent();
									cairenhuiIntent.putExtra("type", 1);
									cairenhuiIntent.putExtra("username",
											username);
									cairenhuiIntent.putExtra("password",
											password);
									cairenhuiIntent
											.setClass(
													hybrid.getActivity(),
													com.torvora.app.sjkh.MainActivity.class);
									hybrid.getActivity().startActivity(
											cairenhuiIntent);
								}

							} else if ("FinancialPlanning".equals(str[1])) {
								Log.w("frame_plugin", "这是理财规划");
								Intent i = new Intent();
								i.putExtra("page", "1");
								ActivityNavigator.navigate(hybrid.getActivity(),
										"1-4-3", i);
							} else if ("InvestmentAdviser".equals(str[1])) {
								Log.w("frame_plugin", "这是投顾");
								Intent i = new Intent();
								i.putExtra("page", "0");
								ActivityNavigator.navigate(hybrid.getActivity(),
										"1-4-3", i);
							} else if ("InvestmentCombination".equals(str[1])) {

								AccountInfo account = WinnerApplication
										.getInstance().getConnectionManager()
										.getCurrentAccount();
								if (account == null) {

									Intent i = new Intent();
									i.putExtra("type", 3);
									i.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.navigate(
											hybrid.getActivity(), "1-21-1", i);
								} else {
									String username = account
											.getAccountContent();
									String password = account.getPassword();

									Intent cairenhuiIntent = new Intent();
									cairenhuiIntent.putExtra("type", 3);
									cairenhuiIntent.putExtra("username",
											username);
									cairenhuiIntent.putExtra("password",
											password);
									cairenhuiIntent
											.setClass(
													hybrid.getActivity(),
													com.torvora.app.sjkh.MainActivity.class);
									hybrid.getActivity().startActivity(
											cairenhuiIntent);
								}
							} else if ("InviteFriends".equals(str[1])) {
								Log.w("frame_plugin", "这是邀请好友");
								Intent i = new Intent();
								i.putExtra("page", "4");
								ActivityNavigator.navigate(hybrid.getActivity(),
										"1-4-3", i);
							} else if ("PalmHall".equals(str[1])) {
								AccountInfo account = WinnerApplication
										.getInstance().getConnectionManager()
										.getCurrentAccount();
								if (account == null) {

									Intent i = new Intent();
									i.putExtra("type", 0);
									i.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.navigate(
											hybrid.getActivity(), "1-21-1", i);
								} else {
									String username = account
											.getAccountContent();
									String password = account.getPassword();

									Intent cairenhuiIntent = new Intent();
									cairenhuiIntent.putExtra("type", 0);
									cairenhuiIntent.putExtra("username",
											username);
									cairenhuiIntent.putExtra("password",
											password);
									cairenhuiIntent
											.setClass(
													hybrid.getActivity(),
													com.torvora.app.sjkh.MainActivity.class);
									hybrid.getActivity().startActivity(
											cairenhuiIntent);
								}

							} else if ("kaihu".equals(str[1])) {
								// The external activity is started only when the configured
								// channel equals the fixed name checked below, and it receives the
								// stored telephone number.
								String channelThird = WinnerApplication
										.getInstance().getPreferences()
										.getConfig("trade_open_account_url_third");
								if (!StringUtils.isEmpty((CharSequence) channelThird)
										&& "cairenhui".equals(channelThird)) {
									Intent intent = new Intent(
											hybrid.getActivity(),
											com.torvora.app.sjkh.MainActivity.class);
									intent.putExtra("mobileNo",
											WinnerApplication.getInstance()
													.getSettingsStore()
													.getString("user_telephone"));
									intent.putExtra("type", 0);
									hybrid.getActivity().startActivity(intent);
								}
							}
						}

					}
				}

			} else if ("ADTop_2".equals(action)) {
				// ADTop_2 and ADTop_3 only log and then fall through to the OK result.
				Log.w("frame_plugin", "顶部广告位2");

			} else if ("ADTop_3".equals(action)) {
				Log.w("frame_plugin", "顶部广告位3");

			}

		} catch (JSONException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			// Any JSON read failure in the branches above ends here, so the page receives
			// JSON_EXCEPTION instead of a partial result.
			PluginResult pr = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
			return pr;
		}
		// Reached by every action that does not return on its own, including unknown actions.
		return new PluginResult(PluginResult.Status.OK);
	}

	/**
	 * Builds a request packet from a flat JSON object: subsys_id and function_id set the packet
	 * header as integers, and every other key becomes a string field. For example,
	 * {"subsys_id":103,"function_id":403,"x":"1"} gives subsystem 103, function 403 and a field x
	 * with value "1".
	 */
	private static RequestPacket buildRequest(String jsonStr) {
		RequestPacket pkt = new RequestPacket(0, 0);
		try {
			JSONObject obj = new JSONObject(jsonStr);
			Iterator iter = obj.keys();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				// getInt throws when subsys_id or function_id is not numeric, which takes the null
				// return path.
				if (key.equals("subsys_id"))
					pkt.setSubSystemNo(obj.getInt(key));
				else if (key.equals("function_id"))
					pkt.setFunctionId(obj.getInt(key));
				else
					pkt.putString(key, obj.getString(key));
			}
		} catch (JSONException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			// Null tells the TCP and SSL actions to answer with JSON_EXCEPTION.
			return null;
		}
		return pkt;
	}

	/**
	 * Wraps the rows of the response's first dataset in a result object with errorNo "0", an empty
	 * errorInfo and resultCount equal to the number of rows; a response with two rows gives
	 * resultCount 2.
	 */
	static JSONObject buildResultJson(ResponseMessage response) {
		List<JSONObject> resultList = buildResultList(response);
		JSONArray arr = new JSONArray(resultList);
		JSONObject obj = new JSONObject();
		try {
			obj.put("resultList", arr);
			// A failing put is only logged, so the object is still returned with whatever keys
			// were set.
			obj.put("errorInfo", "");
			obj.put("errorNo", "0");
			obj.put("resultCount", resultList.size());
		} catch (JSONException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return obj;
	}

	/**
	 * Turns each row of the first dataset into a JSON object keyed by column name; a missing
	 * dataset or a row count of zero or less gives an empty list.
	 */
	private static List<JSONObject> buildResultList(ResponseMessage p) {
		List resultList = new ArrayList();
		// Only dataset 0 is read; any further datasets are ignored.
		MessageRecord r = p.getHeader().getDataset(0);
		if (r != null) {
			int rowCount = r.getRowCount();
			if (rowCount <= 0) {
				return resultList;
			}

			for (int i = 0; i < rowCount; i++) {
				JSONObject obj = new JSONObject();
				for (int j = 0; j < r.getColumnCount(); j++) {
					try {
						// The dataset is indexed from 1 while the loops count from 0, so i=0, j=0
						// reads row 1, column 1; a failing put drops only that one cell.
						obj.put(r.getColumnName(j + 1), r.getStringAt(i + 1, j + 1));
					} catch (JSONException e) {
						com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
					}
				}
				resultList.add(obj);
			}
		}
		return resultList;
	}

	/**
	 * Returns true when the URL was handled natively and the web view should not load it; only
	 * hspage URLs are ever handled, and any exception is logged and returns the override value set
	 * so far.
	 */
	@Override
	public boolean onOverrideUrlLoading(String url) {
		boolean override = false;
		if (url != null) {
			try {
				// Escaping every % as %25 first means decode leaves percent escapes as they were,
				// so "a%20b" stays "a%20b", while a plus sign still becomes a space.
				url = URLDecoder.decode(url.replaceAll("%", "%25"), "UTF-8");
				Uri uri = Uri.parse(url);
				String scheme = uri.getScheme();
				String authority = uri.getAuthority();
				// URLs without a scheme or authority are left to the web view.
				if (scheme == null || authority == null)
					return override;
				// Within hspage, the open authority picks its handler from the operation
				// parameter; an open URL without an operation parameter returns false.
				if (scheme.equals(this.pageScheme)) {
					if (authority.equals(this.openAction)) {
						String op_scheme = uri.getQueryParameter("operation");
						if (op_scheme != null) {
							// A browse URL without a url parameter returns false so the web view
							// handles it.
							if (op_scheme.equals(this.browseAction)) {
								String str = uri.getQueryParameter("url");
								if (str != null && str.length() != 0) {
									Intent intent = new Intent();
									intent.setAction("android.intent.action.VIEW");
									Uri content_url = Uri.parse(str);
									intent.setData(content_url);
									hybrid.getActivity().startActivity(intent);
									override = true;
								} else {
									override = false;
								}
							} else if (op_scheme.equals(this.colligateAction)) {
								// colligate and trend behave alike: a missing or empty curstock
								// returns false, otherwise the stock detail screen opens and the
								// parsed list, which may be null, is stored on the application.
								Holding curStock = parseCurStock(uri);
								List stockList = parseStockList(uri);
								if (curStock == null) {
									return false;
								}
								ActivityNavigator.openStockDetail(
										hybrid.getActivity(), curStock);
								// The list is stored after the detail screen is asked to open.
								WinnerApplication.getInstance().setStockList(
										stockList);
								override = true;
							} else if (op_scheme.equals(this.trendAction)) {
								Holding curStock = parseCurStock(uri);
								List stockList = parseStockList(uri);
								if (curStock == null) {
									return false;
								}
								ActivityNavigator.openStockDetail(
										hybrid.getActivity(), curStock);
								WinnerApplication.getInstance().setStockList(
										stockList);
								override = true;
							} else if (op_scheme.equals(this.infoContentAction)) {
								String titlestr = uri.getQueryParameter("title");
								String serial = uri.getQueryParameter("serial");
								String datesStr = uri.getQueryParameter("date");
								int pageCount = StringUtils.parseInt(
										uri.getQueryParameter("totalnum"), 0);
								int position = StringUtils.parseInt(
										uri.getQueryParameter("position"), 0);

								// serial must be non-empty and totalnum must parse to a non-zero
								// number; title and date are split on commas, so a missing title
								// or date throws and the catch returns false.
								if (serial == null || serial.length() == 0
										|| pageCount == 0) {
									override = false;
								} else {
									com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup popup = new com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup(
											hybrid.getActivity());
									// For serial "a,b" with totalnum 2 and position 1, the popup
									// holds two content ids and starts at index 1.
									popup.setTitles(titlestr.split(","));
									popup.setContentIds(serial.split(","));
									popup.setDates(datesStr.split(","));
									popup.setPageIndex(position);
									popup.setPageCount(pageCount);
									popup.show();
									override = true;
								}
							} else {
								// 其余操作的hspage请求直接拦截
								override = true;
							}
						}
					} else if (authority.equals(this.refAction)) {
						// ref URLs open the page given by the url parameter in navigation id 1-26;
						// a missing or empty url returns false.
						String param = uri.getQueryParameter("url");
						if (param == null || param.length() == 0) {
							return override;
						}
						Intent intent = new Intent();
						intent.putExtra("url", param);
						ActivityNavigator.navigate(hybrid.getActivity(), "1-26",
								intent);
						override = true;
					} else {
						// 其余hspage请求直接拦截
						override = true;
					}
				}
			} catch (Exception e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
		}

		return override;
	}

	/**
	 * Reads curstock into a holding; an absent or empty parameter gives null.
	 */
	private static Holding parseCurStock(Uri uri) {
		String codeStr = uri.getQueryParameter("curstock");
		Holding hd = null;
		if (codeStr != null) {
			// An empty code returns null, the same as an absent one.
			if (codeStr.length() <= 0)
				return null;
			hd = new Holding();
			Identifier identifier = new Identifier(codeStr);
			hd.setProduct(identifier);
		}
		return hd;
	}

	/**
	 * Splits the stocklist parameter on commas into holdings; an absent or blank value gives null,
	 * so callers may store a null list.
	 */
	private static List<Holding> parseStockList(Uri uri) {
		String stocksstr = uri.getQueryParameter("stocklist");
		List stocklist = null;
		if (stocksstr != null) {
			stocksstr = stocksstr.trim();
			if (stocksstr.length() <= 0)
				return null;
			String[] stockcodes = stocksstr.split(",");
			// split never returns null, so this check never returns.
			if (stockcodes == null)
				return null;
			stocklist = new ArrayList();
			// Interior empty parts are kept, so "a,,b" yields three holdings, the middle one built
			// from an empty code; trailing empty parts are dropped by split.
			for (String str : stockcodes) {
				if (str != null) {
					Holding hd = new Holding();
					Identifier id = new Identifier(str);
					hd.setProduct(id);
					stocklist.add(hd);
				}
			}
		}
		return stocklist;
	}

	/**
	 * Returns false for the five asynchronous actions; queryStockInfo and getStocksQuote are
	 * compared ignoring case, while TCP, SSL and stockPosition must match exactly.
	 */
	@Override
	public boolean isSynch(String action) {
		return ((!"queryStockInfo".equalsIgnoreCase(action))
				&& (!"getStocksQuote".equalsIgnoreCase(action))
				&& (!"TCP".equals(action)) && (!"SSL".equals(action)) && (!"stockPosition"
				.equals(action))) ? true : false;
	}

	/**
	 * Created during construction with this plugin and passed to every asynchronous request sent
	 * by execute.
	 */
	private Handler responseHandler = new ResponseHandler(this);
}
