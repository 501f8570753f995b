/*
 * Builds specific protocol request packets and sends them through ConnectionManager. Most helpers
 * create one packet type and send it on the main channel. sendRequest is the trade path: it fills
 * in logged-in account fields, entrust settings and device and network details, then passes the
 * packet to sendRequestWithTimeout, where it may be parked until the SSL trade channel connects.
 * NeeqResponseListener calls sendKeepAlive, and ConnectionManager.sendWithListener uses
 * sendWithListener to fill in its subscribe code.
 */
package com.wellebex.winner.network;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.ClientInfoRequest;
import com.wellebex.protocol.request.CompanyInfoRequest;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.protocol.request.SiteNameResponse;
import com.wellebex.trade.request.fund.UserAuthRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils2;

import java.util.Iterator;
import java.util.List;

public class RequestSender {
	public static int sendQuery(String type, Handler handler) {
		// Company info request of the given type, sent on the main channel; returns its request
		// id.
		RequestPacket request = new CompanyInfoRequest();
		((CompanyInfoRequest) request).setCompanyId();
		((CompanyInfoRequest) request).setType(type);
		return ConnectionManager.sendPacket(request, handler);
	}

	public static void sendFunctionIds(List<Short> list, Handler handler) {
		// An empty list sends nothing. Otherwise setCode is called once per element, in list
		// order, and a single packet is sent.
		if (list.size() == 0) {
			return;
		}
		SecurityInfoTable request = new SecurityInfoTable();
		Iterator<Short> iterator = list.iterator();
		while (iterator.hasNext()) {
			request.setCode(iterator.next());
		}
		ConnectionManager.sendPacket(request, handler);
	}

	public static void sendWithListener(ResponseMessage responseMessage,
			String str, ResponseListener listener) {
		// Only fills field 101 and swaps the main channel listener; the caller still has to send
		// responseMessage.
		responseMessage.putString("101", str);
		ConnectionManager.replaceListener(listener);
	}

	/**
	 * 发送心跳包
	 */
	public static void sendHeartbeat() {
		ResponseMessage resp = new KeyValueMessage();
		resp.setFunctionId(109);
		resp.setSubSystemId(2561);
		resp.putString("100", "");
		// Sent with no handler, so no caller handler is given a reply.
		ConnectionManager.sendOnMainChannel(resp, (Handler) null);
	}

	/**
	 * 登录发送信息
	 */
	public static void sendLoginRequest(String clientVersion,
			String clientRequestsetting, String resetgroup,
			String mobileSystemVersion, Handler handler) {
		// 手机客户端的版本
		long lclientVersion = 0;
		try {
			// A version string that is not a plain integer leaves 0 in the packet, and the parse
			// error is only printed.
			lclientVersion = Long.parseLong(clientVersion);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		ClientInfoRequest packet = new ClientInfoRequest();
		packet.resetClientType();
		packet.setClientVersion(lclientVersion);
		// Arguments are used in order: clientRequestsetting as the request version, resetgroup as
		// the system version and mobileSystemVersion as the market type. The app version is the
		// same literal that sendRequest puts in client_ver.
		packet.setClientReqVersion(clientRequestsetting);
		packet.setClientSysVersion(resetgroup);
		packet.setClientAppVersion("5.7.3.2");
		packet.setMarketType(mobileSystemVersion);
		packet.resetGroup();
		ConnectionManager.sendPacket(packet, handler);
	}

	public static int sendQueryById(String name, Handler handler) {
		RequestPacket packet = new FileContentRequest();
		((FileContentRequest) packet).setFileName(name);
		return ConnectionManager.sendPacket(packet, handler);
	}

	/**
	 * 发送初始化请求
	 * 
	 */
	public static int sendInitRequest(Handler handler, boolean asPeacket) {
		RequestPacket packet = new SiteNameResponse();
		// True routes the packet through sendRequest, the trade path with account and device
		// fields; false sends it bare on the main channel.
		return asPeacket ? sendRequest(packet, handler) : ConnectionManager
				.sendPacket(packet, handler);
	}

	private static void putIfNotEmpty(RequestPacket packet, String key,
			String value) {
		// Skipping empty values keeps whatever the packet already holds for that key instead of
		// blanking it.
		if (!StringUtils2.isEmpty(value) && !StringUtils2.isEmpty(key)) {
			packet.putString(key, value);
		}
	}

	/**
	 * 发送keepAlive请求
	 */
	public static void sendKeepAlive(Handler handler) {
		// Reply to the push flag that NeeqResponseListener checks for, sent as a MarkerMapResponse
		// on the main channel.
		RequestPacket packet = new MarkerMapResponse();
		ConnectionManager.sendPacket(packet, handler);
	}

	/**
	 * 发请求
	 * 
	 * @param packet
	 * @param handler
	 * @return
	 */
	public static int sendRequest(RequestPacket packet, Handler handler) {
		// Login and session packets (LoginInfoResponse, SessionRequest, TradeLoginRequest,
		// UserAuthRequest) skip all account and entrust filling below, but they still get the
		// device fields added later.
		if (!(packet instanceof LoginInfoResponse)
				&& !(packet instanceof SessionRequest)
				&& !(packet instanceof TradeLoginRequest)
				&& !(packet instanceof UserAuthRequest)) {
			// Runs only when logged in with an extras map. fund_account and password are filled
			// only when the packet lacks them, so a caller's own value wins. The later fields
			// overwrite the packet whenever the account has a non-empty value, and op_branch_no is
			// taken from getOpStation.
			if (WinnerApplication2.getInstance().getConnectionManager()
					.isLoggedIn()
					&& WinnerApplication2.getInstance().getConnectionManager()
							.getAccount().getExtras() != null) {
				// 根据 fund_account 是否为null 来判断是否要需要替换字段
				String fundAccount = packet.getString("fund_account");
				if (fundAccount == null || fundAccount.length() == 0) {
					putIfNotEmpty(
							packet,
							"fund_account",
							WinnerApplication2
									.getInstance()
									.getConnectionManager()
									.getAccount()
									.getFundAccount());
				}
				if (StringUtils2.isBlank(packet.getString("password"))) {
					putIfNotEmpty(
							packet,
							"password",
							WinnerApplication2
									.getInstance()
									.getConnectionManager()
									.getAccount()
									.getPassword());
				}
				putIfNotEmpty(
						packet,
						"UserCode",
						WinnerApplication2.getInstance().getConnectionManager()
								.getAccount().getExtras().get("UserCode"));
				putIfNotEmpty(
						packet,
						"SessionNo",
						WinnerApplication2
								.getInstance().getConnectionManager()
								.getAccount().getExtras().get("SessionNo"));
				putIfNotEmpty(
						packet,
						"branch_no",
						WinnerApplication2
								.getInstance().getConnectionManager()
								.getAccount().getBranchNo());
				putIfNotEmpty(
						packet,
						"op_branch_no",
						WinnerApplication2
								.getInstance().getConnectionManager()
								.getAccount().getOpStation());
				putIfNotEmpty(
						packet,
						"client_id",
						WinnerApplication2
								.getInstance().getConnectionManager()
								.getAccount().getClientId());
				putIfNotEmpty(
						packet,
						"UserParam1",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("UserParam1"));
				putIfNotEmpty(
						packet,
						"UserParam2",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("UserParam2"));
				putIfNotEmpty(
						packet,
						"UserParam3",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("UserParam3"));
			}
			// 委托方式
			if (WinnerApplication2.getInstance().getConnectionManager()
					.isLoggedIn()
					&& WinnerApplication2.getInstance().getConnectionManager()
							.getAccount().isStockAccount()) {
				// The else-if chain applies only the first matching account kind, checked as
				// stock, futures, margin, option. Futures writes the key entrust_way where the
				// others write op_entrust_way, and stock and option both read the entrust_way_secu
				// preference. Each kind also copies entrust_safety from the extras map.
				putIfNotEmpty(
						packet,
						"op_entrust_way",
						WinnerApplication2
								.getInstance().getPreferences()
								.getSetting("entrust_way_secu"));
				putIfNotEmpty(
						packet,
						"entrust_safety",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("entrust_safety"));
			} else if (WinnerApplication2.getInstance().getConnectionManager()
					.isLoggedIn()
					&& WinnerApplication2.getInstance().getConnectionManager()
							.getAccount().isFuturesAccount()) {
				putIfNotEmpty(
						packet,
						"entrust_way",
						WinnerApplication2
								.getInstance().getPreferences()
								.getSetting("entrust_way_futs"));
				putIfNotEmpty(
						packet,
						"entrust_safety",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("entrust_safety"));
			} else if (WinnerApplication2.getInstance().getConnectionManager()
					.isLoggedIn()
					&& WinnerApplication2.getInstance().getConnectionManager()
							.getAccount().isMarginAccount()) {
				putIfNotEmpty(
						packet,
						"op_entrust_way",
						WinnerApplication2
								.getInstance().getPreferences()
								.getSetting("entrust_way_margin"));
				putIfNotEmpty(
						packet,
						"entrust_safety",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("entrust_safety"));
			} else if (WinnerApplication2.getInstance().getConnectionManager()
					.isLoggedIn()
					&& WinnerApplication2.getInstance().getConnectionManager()
							.getAccount().isOptionAccount()) {
				putIfNotEmpty(
						packet,
						"op_entrust_way",
						WinnerApplication2
								.getInstance().getPreferences()
								.getSetting("entrust_way_secu"));
				putIfNotEmpty(
						packet,
						"entrust_safety",
						WinnerApplication2
								.getInstance()
								.getConnectionManager()
								.getAccount()
								.getExtras().get("entrust_safety"));
			}
		}
		// Function 602 always goes out with an empty fund_account, even when the caller or the
		// block above set one.
		if (packet.getFunctionId() == 602) {
			packet.putString("fund_account", "");
		}
		// From here on every packet, login ones included, gets device and client details; cpuid
		// and safety_info are always sent empty.
		WifiManager wifiManager = (WifiManager) WinnerApplication2
				.getInstance().getContext().getApplicationContext()
				.getSystemService("wifi");
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		packet.putString("mac_addr", wifiInfo.getMacAddress());
		packet.putString("client_ver", "5.7.3.2");
		// This value from the stored ip setting is replaced further down unless
		// internet_address_mode is exactly 0.
		packet.putString("internal_ip", WinnerApplication2
				.getInstance().getSettingsStore().getValue("ip"));
		packet.putString("cpuid", "");
		packet.putString("safety_info", "");
		// 终端编号
		packet.putString("op_station", WinnerApplication2
				.getInstance().getSettingsStore().getStationName());
		// 磁盘序列号
		packet.putString("disk_serial_id", WinnerApplication2
				.getInstance().getSettingsStore().getDiskSerial());

		// 添加 终端方式
		String terminalWay = WinnerApplication2
				.getInstance().getPreferences()
				.getSetting("terminal_way");
		// terminal_way is added only when the preference has a value.
		if (!TextUtils.isEmpty(terminalWay))
			packet.putString("terminal_way",
					terminalWay);

		WinnerApplication2.getInstance().getContext();
		String internal_ip = StringUtils2
				.getLocalIp();
		try {
			// Cuts a suffix such as %wlan0 so only the text before the first % remains. If
			// getLocalIp returned null, the call throws, the catch prints it and internal_ip stays
			// null.
			if (internal_ip.contains("%")) {
				internal_ip = internal_ip.substring(0,
						internal_ip.indexOf("%"));
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		String mobileAddress = WinnerApplication2
				.getInstance().getSettingsStore().getMobileAddress();
		// 设置内网IP，
		if (!StringUtils2.isBlank(mobileAddress)) {
			boolean is_ipv6_address = false;
			// A colon in the stored mobile address marks it as IPv6, and then the stripped local
			// address is sent. Otherwise StringUtils2.getMobileIp is used, as it is for a blank
			// mobile address.
			if (!mobileAddress.contains(":")) {
				is_ipv6_address = false;
			} else {
				is_ipv6_address = true;
			}
			packet.putString("mobile_ip",
					is_ipv6_address == false ? StringUtils2
							.getMobileIp(WinnerApplication2
									.getInstance().getContext()) : internal_ip);
		} else {
			packet.putString("mobile_ip", StringUtils2
					.getMobileIp(WinnerApplication2
							.getInstance().getContext()));
		}

		// Any mode other than the literal 0, including an unset null setting, replaces internal_ip
		// with the stored IPv6 or IPv4 address, chosen by the same colon test.
		if (!"0".equals(WinnerApplication2.getInstance().getPreferences().getSetting("internet_address_mode"))) {
			String ip = "";
			if (mobileAddress != null && mobileAddress.contains(":")) {
				ip = WinnerApplication2.getInstance().getSettingsStore().getIpv6Address();
			} else {
				ip = WinnerApplication2.getInstance().getSettingsStore().getIpv4Address();
			}
			packet.putString("internal_ip", ip);
		}

		// 增加日志
		int systemNo = packet.getSystemNo();
		Logger.log(RequestSender.class, "SystemNO:" + systemNo);
		int subSystemNo = packet.getSubSystemNo();
		Logger.log(RequestSender.class, "SubSystemNO:" + subSystemNo);
		int functionId = packet.getFunctionId();

		Logger.log(RequestSender.class, "FunctionId:" + functionId);
		// isBridge false leaves the SSL flag off. The return is 0 when the request was parked
		// waiting for the trade channel; otherwise it is the request id.
		return ConnectionManager.sendRequestWithTimeout(packet, handler, false);
	}

}
