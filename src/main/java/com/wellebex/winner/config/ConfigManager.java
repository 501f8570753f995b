/*
 * Keeps the app's named client settings in memory and writes changes back to persistent stores.
 * The values come from built-in defaults, a bundled properties resource, the device id and those
 * stores. Until loadConfig has run, getValue finds no entries and setValue drops every write.
 * fetchConfig sends the login request whose server replies are passed to onResponse. onResponse
 * writes the received rows to DatabaseStore, sends follow-up queries through the shared handler,
 * runs deferred version tasks and then reloads the in-memory entries. The many one-line accessors
 * at the end forward to getValue, getIntValue, getBoolean, setValue, resetCaches, fetchConfig or
 * loadConfig.
 */
package com.wellebex.winner.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.request.ClientInfoRequest;
import com.wellebex.protocol.request.EmptyRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.config.menu.MenuEntry;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.PreferenceStore;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.SiteSelector;
import com.wellebex.winner.tools.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Registry of the client settings, keyed by name. A key is honored only if putDefaults registers
 * it, and loaders and setValue skip every other key. loadConfig fills values in this order:
 * resource aliases, device id, PreferenceStore, then DatabaseStore, then AppStorage. On writes,
 * level 0 goes to DatabaseStore, level 1 to PreferenceStore, and type 1 is also mirrored into
 * AppStorage.
 */
public final class ConfigManager {
	/**
	 * Used for every store lookup, for the telephony system service and for opening the bundled
	 * raw resource, so it must stay valid for the life of this object.
	 */
	Context context;
	/**
	 * The single registry of settings, keyed by setting name. putDefaults replaces every entry,
	 * and the lookup and write methods consult only this map, so a name missing here is unknown to
	 * the whole class.
	 */
	private HashMap<String, MenuEntry> items = new HashMap();
	/**
	 * A static field, so other code can use the same key name. It is not final, so reassigning it
	 * before putDefaults runs would register the tab-title entry under the new name.
	 */
	public static String quotePageTabTitleKey = "quote_page_tab_title";
	/**
	 * Starts false and becomes true once a function-300 reply has been processed in onResponse.
	 * isUpdated exposes it, and nothing in this class resets it.
	 */
	private boolean updated;
	/**
	 * Holds the id that RequestSender returned for the splash-image query. It stays 0 until
	 * onResponse sends that query, and each later send overwrites it.
	 */
	int splashRequestId = 0;
	/**
	 * Used as a set: only containsKey is consulted and the stored values are always empty strings.
	 * Values of these keys have carriage returns and line feeds removed when loaded from storage
	 * and when read through getValue.
	 */
	private HashMap<String, String> multiLineKeys = new HashMap();
	/**
	 * Receives the replies to the follow-up queries that onResponse sends for trade-function,
	 * quote-item, client-info and splash-image URLs.
	 */
	Handler handler = new ConfigMessageHandler(this);

	/**
	 * The constructor only stores the context. Nothing is registered or loaded until loadConfig is
	 * called.
	 */
	public ConfigManager(Context context) {
		this.context = context;
	}

	public final boolean isUpdated() {
		return this.updated;
	}

	/**
	 * Each call rebuilds the registry from scratch, so in-memory changes that were never written
	 * to a store are lost. The steps build on each other: registration, then the resource overlay,
	 * then the device id, then first-run site setup, then the stored values.
	 */
	public final void loadConfig() {
		// The multi-line keys are registered before any stored value is read, so loadFromStorage
		// already strips line breaks from them.
		this.multiLineKeys.put("sort_market", "");
		this.multiLineKeys.put("hk_market", "");
		this.multiLineKeys.put("futures_market", "");
		this.multiLineKeys.put("dde_market_type", "");
		this.multiLineKeys.put("block_market_type", "");
		// putDefaults replaces every entry with a fresh one, so the overlays below always start
		// from the built-in defaults.
		putDefaults();
		Properties properties = new Properties();
		InputStream is = null;
		try {
			is = CryptoUtil.openRawResource(this.context, R.raw.winner_config);
			properties.load(is);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			// Closing is done in finally so the stream is released even when load throws. A
			// failure while closing is only printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
					ThrowableExtension.printStackTrace(ioe);
				}
			}
		}
		// Only resource keys that putDefaults registered take effect. Other names in the file are
		// silently ignored.
		Enumeration<Object> enumeration = properties.keys();
		while (enumeration.hasMoreElements()) {
			Object object = enumeration.nextElement();
			String name = null;
			if (this.items.containsKey(object)) {
				try {
					// Properties.load(InputStream) decodes bytes as ISO-8859-1. Re-encoding the
					// text as ISO-8859-1 recovers the original bytes, and decoding those as UTF-8
					// yields the intended text. For example, a three-byte UTF-8 Chinese character
					// first arrives as three Latin-1 characters and ends up as one character.
					name = new String(properties.getProperty(
							object.toString().trim()).getBytes("ISO8859-1"),
							"UTF-8");
					// The decoded value is trimmed and set as the entry's alias, not its summary.
					// The stored values loaded later are set as summaries.
					this.items.get(object).setAlias(name.trim());
				} catch (UnsupportedEncodingException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
		// Any exception in this block is swallowed, including one from a missing permission. The
		// rest of loadConfig still runs.
		try {
			TelephonyManager telephoneManager;
			telephoneManager = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String IMEI = "";
			// On API level 28 (P) and below the id comes from TelephonyManager.getDeviceId. On
			// newer levels the ANDROID_ID setting is read instead.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
				IMEI = telephoneManager.getDeviceId();
			} else {
				IMEI = Settings.System.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			// A null or empty id leaves the entry's alias unchanged.
			if (IMEI != null && IMEI.length() > 0) {
				this.items.get("phone_imei").setAlias(IMEI);
			}
		} catch (Exception e) {

		}

		// A missing is_first_running in PreferenceStore reads as "true", so this block runs on a
		// fresh install.
		if ("true".equals(PreferenceStore.getInstance(this.context).getString(
				"is_first_running", "true"))) {
			// Builds a comma-separated list from the site_un, site_cm and site_ct values, in that
			// order. For example, un "a", cm "" and ct "c" give "a,c"; un "", cm "b" and ct "c"
			// give "b,c".
			String site = "";
			String cmSite = this.items.get("site_cm").toString();
			String ctSite = this.items.get("site_ct").toString();
			String unSite = this.items.get("site_un").toString();

			// When site_un is empty nothing is added here. TextUtils.isEmpty already returns true
			// for null, so the null test adds nothing.
			if (TextUtils.isEmpty(unSite)
					|| unSite == null) {
			} else {
				site = site + unSite;
			}
			// With no site_un value, site_cm starts the list even if it is empty. Otherwise
			// site_cm is appended after a comma only when both sides are non-empty.
			if (TextUtils.isEmpty(unSite)
					|| unSite == null) {
				site = site + cmSite;
			} else if (site.length() > 0 && !TextUtils.isEmpty(cmSite)) {
				site += "," + cmSite;
			}
			// site_ct starts the list when nothing has been collected yet. Otherwise it is
			// appended after a comma only if it is non-empty.
			if (site.length() == 0) {
				site = site + ctSite;
			} else if (site.length() > 0 && !TextUtils.isEmpty(ctSite)) {
				site += "," + ctSite;
			}

			// commit writes synchronously, so the value is in place before
			// the rest of startup reads it.
			SharedPreferences preference = this.context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = preference.edit();
			ed.putString("site_current", site);
			ed.commit();

			// Setting the flag to "false" through setValue persists it according to the entry's
			// level and type, so a later load can skip this block.
			setValue("is_first_running", "false");
		}
		// The stores are read in this order so that AppStorage, read last in loadFromCache,
		// overrides values loaded from PreferenceStore and DatabaseStore.
		loadFromStorage();
		loadFromCache();
	}

	/**
	 * Each entry is created with a name, a default value and two ints that MenuEntry keeps.
	 * HashMap.put replaces earlier entries, so when a name is registered twice, the later
	 * registration wins. For example, counter_type ends up as "2", registered near the end, not as
	 * the empty value registered first.
	 */
	private void putDefaults() {
		this.items.put("market_type_change", new MenuEntry(
				"market_type_change", "", 0, 1));

		this.items
				.put("kcb_convert_bond_submit_dialog_message",
						new MenuEntry(
								"kcb_convert_bond_submit_dialog_message", "参与科创板可转债转股的投资者，应当符合科创板股票投资者适当性管理要求。不符合科创板股票投资者适当性管理要求的，不能将所持可转债转换为股票，请关注并知晓不能转股可能造成的影响。",
								0, 1));

		this.items.put("key_im_client_url", new MenuEntry("key_im_client_url",
				"http://203.0.113.10:9804/im-client/sign?sign=", 0, 1));

		this.items.put("stock_name_long_market", new MenuEntry(
				"stock_name_long_market", "", 0, 0));

		this.items.put("kcb_convert_bond_show_noremind_button", new MenuEntry(
				"kcb_convert_bond_show_noremind_button", "false", 0, 1));

		// Registers the same name and text a second time. The entry from the first registration is
		// replaced by an identical new one.
		this.items
				.put("kcb_convert_bond_submit_dialog_message",
						new MenuEntry(
								"kcb_convert_bond_submit_dialog_message", "参与科创板可转债转股的投资者，应当符合科创板股票投资者适当性管理要求。不符合科创板股票投资者适当性管理要求的，不能将所持可转债转换为股票，请关注并知晓不能转股可能造成的影响。",
								0, 1));

		this.items
				.put("kcb_convert_bond_submit_dialog", new MenuEntry(
						"kcb_convert_bond_submit_dialog", "true", 0, 1));

		this.items
				.put("internet_address_mode", new MenuEntry(
						"internet_address_mode", "0", 0, 1));

		this.items.put("hs_cloud_ipv4_url", new MenuEntry("hs_cloud_ipv4_url",
				"", 0, 1));

		this.items.put("hs_cloud_ipv6_url", new MenuEntry("hs_cloud_ipv6_url",
				"", 0, 1));

		this.items
				.put("eligbility_protocol_company_and_freezetime",
						new MenuEntry(
								"eligbility_protocol_company_and_freezetime",
								"", 0, 1));

		this.items.put("public_fund_protocol_freezetime", new MenuEntry(
				"public_fund_protocol_freezetime", "", 0, 1));

		this.items.put("public_fund_protocol_risk_alert", new MenuEntry(
				"public_fund_protocol_risk_alert", "", 0, 1));

		this.items.put("public_fund_is_force_read", new MenuEntry(
				"public_fund_is_force_read", "false", 0, 1));

		this.items
				.put("public_fund_protocol_domain_url",
						new MenuEntry(
								"public_fund_protocol_domain_url",
								"http://203.0.113.10:9804/jjpl/", 0, 1));

		this.items.put("privacy_policy", new MenuEntry("privacy_policy", "0",
				0, 1));
		this.items.put("privacy_policy_tips", new MenuEntry(
				"privacy_policy_tips", "0", 0, 1));
		this.items.put("privacy_policy_keyword", new MenuEntry(
				"privacy_policy_keyword", "0", 0, 1));

		this.items
				.put("cyb_delist_code", new MenuEntry("cyb_delist_code", "", 0,
						1));

		this.items.put("is_support_kcb_long_name", new MenuEntry(
				"is_support_kcb_long_name", "0", 0, 1));

		this.items.put("cyb_price_step", new MenuEntry("cyb_price_step", "2",
				0, 1));
		this.items.put("stock_transfer_revoke_tip_info", new MenuEntry(
				"stock_transfer_revoke_tip_info", "", 0, 0));

		this.items.put("kcb_price_step", new MenuEntry("kcb_price_step", "2", 0,
				1));

		this.items.put("kcb_cdr_authority_type", new MenuEntry(
				"kcb_cdr_authority_type", "0", 0, 1));

		this.items.put(
				"protocol_cdr",
				new MenuEntry("protocol_cdr", "尊敬的投资者：<br/>CDR"
						+ "股票的风险揭示,风险揭示,风险揭示。", 0, 1));

		this.items.put("cdr_auth_open_channel", new MenuEntry(
				"cdr_auth_open_channel", "0", 0, 1));

		// Replaces the empty default registered earlier under this name. "name=broker_d|time=10"
		// is the default that remains.
		this.items
				.put("eligbility_protocol_company_and_freezetime",
						new MenuEntry(
								"eligbility_protocol_company_and_freezetime",
								"name=broker_d|time=10", 0, 1));

		this.items.put(
				"protocol_uk",
				new MenuEntry("protocol_uk", "尊敬的投资者：<br/>UK"
						+ "股票的风险揭示,风险揭示,风险揭示。", 0, 1));

		this.items.put("uk_auth_open_channel", new MenuEntry(
				"uk_auth_open_channel", "0", 0, 1));

		this.items.put(
				"protocol_kcb",
				new MenuEntry("protocol_kcb", "尊敬的投资者：<br/>" + "科创板"
						+ "股票的风险揭示,风险揭示,风险揭示。", 0, 1));

		this.items.put("is_support_kcb_trade", new MenuEntry(
				"is_support_kcb_trade", "0", 0, 1));

		this.items.put("kcb_auth_open_channel", new MenuEntry(
				"kcb_auth_open_channel", "1", 0, 1));

		this.items.put("transfer_indexs", new MenuEntry("transfer_indexs", "",
				0, 0));

		this.items.put("new_third_help_message", new MenuEntry(
				"new_third_help_message", "", 0, 1));

		this.items.put("is_elig_auto_test", new MenuEntry("is_elig_auto_test",
				"", 0, 1));

		this.items.put("is_elig_check", new MenuEntry("is_elig_check", "1", 0,
				1));

		this.items.put("appropriateness_principle_inform_confirm",
				new MenuEntry("appropriateness_principle_inform_confirm", "",
						0, 1));

		this.items.put("appropriateness_principle_waring_confirm",
				new MenuEntry("appropriateness_principle_waring_confirm", "",
						0, 1));

		this.items.put("appropriateness_principle_risk_announcement",
				new MenuEntry("appropriateness_principle_risk_announcement",
						"", 0, 1));

		this.items.put("filter_lucky_new_stock", new MenuEntry(
				"filter_lucky_new_stock", "", 0, 1));

		this.items.put("appropriateness_principle_result_confirm",
				new MenuEntry("appropriateness_principle_result_confirm", "",
						0, 1));

		this.items.put("en_invest_term", new MenuEntry("en_invest_term", "", 0,
				0));
		this.items.put("en_invest_kind", new MenuEntry("en_invest_kind", "", 0,
				0));
		this.items.put("invest_kind_dingdian", new MenuEntry(
				"invest_kind_dingdian", "", 0, 0));
		this.items.put("invest_term_dingdian", new MenuEntry(
				"invest_term_dingdian", "", 0, 0));
		this.items.put("invest_deficit_dingdian", new MenuEntry(
				"invest_deficit_dingdian", "", 0, 0));
		this.items.put("appropriateness_principle_fund_info", new MenuEntry(
				"appropriateness_principle_fund_info", "", 0, 0));
		this.items.put("appropriateness_fund_risk_tip", new MenuEntry(
				"appropriateness_fund_risk_tip", "", 0, 0));
		this.items.put("fund_risk_tip_low", new MenuEntry("fund_risk_tip_low",
				"", 0, 0));
		this.items.put("fund_risk_tip_middle_and_low", new MenuEntry(
				"fund_risk_tip_middle_and_low", "", 0, 0));
		this.items.put("fund_risk_tip_middle", new MenuEntry(
				"fund_risk_tip_middle", "", 0, 0));
		this.items.put("fund_risk_tip_middle_and_high", new MenuEntry(
				"fund_risk_tip_middle_and_high", "", 0, 0));
		this.items.put("fund_risk_tip_high", new MenuEntry("fund_risk_tip_high",
				"", 0, 0));

		this.items.put("userInfoEduRecord_type", new MenuEntry(
				"userInfoEduRecord_type", "", 0, 0));
		this.items.put("userInfoProfession_type", new MenuEntry(
				"userInfoProfession_type", "", 0, 0));
		this.items.put("userInfo_bad_record_type", new MenuEntry(
				"userInfo_bad_record_type", "", 0, 0));
		this.items.put("is_show_bond_pledge_repo", new MenuEntry(
				"is_show_bond_pledge_repo", "", 0, 0));

		this.items.put("talkigdata_enable", new MenuEntry("talkigdata_enable",
				"0", 0, 0));

		this.items.put("is_elig_check_inside", new MenuEntry(
				"is_elig_check_inside", "0", 0, 0));

		this.items.put("is_support_hk_multi_level", new MenuEntry(
				"is_support_hk_multi_level", "false", 0, 0));

		this.items.put("add_site_order", new MenuEntry("add_site_order", "", 0,
				0));

		this.items.put("margin_risk_analysis_indicator", new MenuEntry(
				"margin_risk_analysis_indicator", "", 0, 0));

		this.items.put("hs_web_environment_index", new MenuEntry(
				"hs_web_environment_index", "0", 0, 0));

		this.items.put("f10_source_url_hk", new MenuEntry("f10_source_url_hk",
				"", 0, 0));

		this.items.put("today_profit_loss_value_visibility", new MenuEntry(
				"today_profit_loss_value_visibility", "true", 0, 1));

		this.items.put("newstock_subscribe_remind_content", new MenuEntry(
				"newstock_subscribe_remind_content", "", 0, 1));

		this.items.put("newstock_luckynum_remind_content", new MenuEntry(
				"newstock_luckynum_remind_content", "", 0, 1));

		// Replaced later in this method by a second counter_type registration with value "2".
		this.items.put("counter_type", new MenuEntry("counter_type", "", 0, 1));

		this.items.put("trade_newthridmarket_fix_limit_price_quote_type",
				new MenuEntry(
						"trade_newthridmarket_fix_limit_price_quote_type", "",
						0, 1));

		this.items.put("option_hold_detail_pingcang", new MenuEntry(
				"option_hold_detail_pingcang", "1", 0, 0));

		this.items.put("new_stock_calendar_quote_url", new MenuEntry(
				"new_stock_calendar_quote_url", "", 0, 1));

		this.items.put("structured_fund_warning_message", new MenuEntry(
				"structured_fund_warning_message", "", 0, 0));

		this.items.put("site_use_load_balance_protocol", new MenuEntry(
				"site_use_load_balance_protocol", "false", 0, 0));

		this.items.put("balance_address_type", new MenuEntry(
				"balance_address_type", "1", 0, 0));

		// fetchConfig sends this stored value in the login request unless it first detects a new
		// client version.
		this.items.put("version", new MenuEntry("version", "0", 0, 0));

		this.items
				.put("home_info_no", new MenuEntry("home_info_no", "我的自选-8,众家论市-4050,全球股指-4060",  0, 0));
		this.items.put("marquee", new MenuEntry("marquee", null, 0, 0));
		this.items
				.put("keyboard_futures",
						new MenuEntry(
								"keyboard_futures",
								"0:A-B-M-Y-C-L-P-V-J,1:SR-TA-CF-WS-WT-ER-RO-ME,2:CU-AL-ZN-RU-FU-AU-RB-WR-PB,3:IF",
								0, 0));

		this.items.put("zhigu_server", new MenuEntry("zhigu_server", "", 0, 0));

		this.items.put("url_trade_function_config", new MenuEntry(
				"url_trade_function_config", null, 0, 0));
		this.items.put("splash_image_file", new MenuEntry("splash_image_file",
				null, 0, 0));
		this.items.put("url_client_info_config", new MenuEntry(
				"url_client_info_config", null, 0, 0));
		this.items.put("url_quote_moreitem_config", new MenuEntry(
				"url_quote_moreitem_config", null, 0, 0));
		this.items.put("url_service_str", new MenuEntry("url_service_str",
				null, 0, 0));
		this.items.put("trade_config_str", new MenuEntry("trade_config_str",
				null, 0, 0));
		this.items.put("quote_config_str", new MenuEntry("quote_config_str",
				null, 0, 0));
		this.items.put("otc_risk_protocol_content", new MenuEntry(
				"otc_risk_protocol_content", "", 0, 0));
		this.items.put("client_risk_level", new MenuEntry("client_risk_level",
				"", 0, 0));
		this.items.put("xnrealtime_market_type", new MenuEntry(
				"xnrealtime_market_type", "金点子提醒-200101,金点子优选-200105",
				 0, 0));

		this.items
				.put("xninfo_market_type", new MenuEntry("xninfo_market_type",
						"金点子咨询-2001,营业部金点子-2002,券商研究-2003",  0, 0));
		this.items.put("xnhome_info_no", new MenuEntry("xnhome_info_no",
				"2001-200101,2001-200105", 0, 0));
		this.items.put("info_data_mode", new MenuEntry("info_data_mode", "1",
				0, 0));
		this.items.put("trade_login_show_security_info", new MenuEntry(
				"trade_login_show_security_info", "false", 0, 0));
		this.items.put("version_client", new MenuEntry("version_client",
				"5.7.3.2", 0, 0));
		this.items.put("c_update_sug_ver", new MenuEntry("c_update_sug_ver",
				"1.0.0.0", 0, 0));
		this.items.put("c_update_force_ver", new MenuEntry(
				"c_update_force_ver", null, 0, 0));
		this.items.put("c_update_url", new MenuEntry("c_update_url",
				"http://www.client.example/client/tzyj5.0.apk",  0, 0));
		this.items.put("c_update_str", new MenuEntry("c_update_str",
				"有版本更新", 0, 0));
		// The timeout settings here are kept in seconds. getIntValue multiplies them by 1000, so
		// "15" is read as 15000.
		this.items
				.put("network_timeout", new MenuEntry("network_timeout", "15",
						 0, 0));

		this.items
				.put("pdf_reader_apk",
						new MenuEntry(
								"pdf_reader_apk",
								"com.adobe.reader-http://wap.shouji.com.cn/wap/wdown/softversion?id=63085",
								 0, 0));
		this.items.put("version_site", new MenuEntry("version_site", "0", 0, 0));
		// The three site lists default to empty. loadConfig's first-run step joins the values of
		// site_un, site_cm and site_ct into site_current.
		this.items.put("site_cm", new MenuEntry("site_cm", "", 0, 0));
		this.items.put("site_ct", new MenuEntry("site_ct", "", 0, 0));
		this.items.put("site_un", new MenuEntry("site_un", "", 0, 0));
		this.items.put("site_random_count", new MenuEntry("site_random_count",
				"0", 0, 0));
		this.items.put("sale_department_available", new MenuEntry(
				"sale_department_available", "true", 0, 0));
		this.items.put("homeaffiche", new MenuEntry("homeaffiche",
				"2013-08-16,N,11,http://www.baidu.com",  0, 0));
		this.items.put("homeaffiche_ex", new MenuEntry("homeaffiche_ex", "", 0,
				0));
		this.items.put("homeaffiche_ex_new", new MenuEntry("homeaffiche_ex_new",
				"", 0, 0));
		this.items.put("risk_alert_url",
				new MenuEntry("risk_alert_url",
						"http://www.broker-f.example/xsd-web/fxts.html",  0, 0));
		// Registers sale_department_available again with the same value, replacing the earlier
		// entry.
		this.items.put("sale_department_available", new MenuEntry(
				"sale_department_available", "true", 0, 0));
		this.items.put("show_mystock_info", new MenuEntry("show_mystock_info",
				"true", 0, 0));
		this.items.put("custumer_type_flag", new MenuEntry("custumer_type_flag",
				"0", 0, 0));
		this.items.put("desktop_function", new MenuEntry("desktop_function", "",
				0, 0));
		this.items.put("source_of_information", new MenuEntry(
				"source_of_information", "true", 0, 0));
		this.items.put("show_shengutong_quote", new MenuEntry(
				"show_shengutong_quote", "0,1", 0, 0));
		this.items.put("show_quote_hgt_section", new MenuEntry(
				"show_quote_hgt_section", "0", 0, 0));
		this.items.put("show_all_hkcode", new MenuEntry("show_all_hkcode", "0",
				0, 0));
		this.items.put("home_model", new MenuEntry("home_model", null, 0, 0));
		this.items.put("composite_index", new MenuEntry("composite_index",
				"4352-1A0001,4608-2A01", 0, 0));
		this.items.put("quote_limit_tick_type", new MenuEntry(
				"quote_limit_tick_type", "1", 0, 0));

		this.items.put("bottom_menu_function", new MenuEntry(
				"bottom_menu_function", "", 0, 0));

		this.items.put("about", new MenuEntry("about", "本产品由示例科技集团"
				+ "提供技术支持和客服热线。欢迎使用者访问本网站：" + "www.vendor.example"
				+ "，并提出产品的改进建议，以及获取本产品的最新信息及其他产品信息." ,
				0, 0));

		this.items.put("page_indexs", new MenuEntry("page_indexs",
				"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4608-2A01,4352-1B0012,4352-1B0011,4352-1B0013,4352-1A0002,4608-2C01,4352-1A0003,4608-399006,4608-2C02,4608-2C03,4352-1B0300,4352-1B0007,4608-399004,4352-1B0905,4608-399009,4608-399010,4608-399344,4608-399011,4608-399628,4608-399630,4608-399629,4608-399631",
				 0, 0));
		this.items.put("zz_indexs", new MenuEntry("zz_indexs",
				"4352-1B0300,4352-1B0903,4352-1B0905,4352-1B0906,4352-1B0914,4352-1B0902,4352-1B0922",
				 0, 0));
		this.items.put("sz_indexs", new MenuEntry("sz_indexs",
				"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4352-1B0012,4352-1B0011,4352-1B0013",
				 0, 0));
		this.items
				.put("reg_help",
						new MenuEntry(
								"reg_help",
								"获取验证码后,您将收到一条包含验证码的短信,该信息免费.",
								 0, 0));
		this.items.put("reg_help_sms", new MenuEntry("reg_help_sms",
				"获取验证码后,您将收到一条包含验证码的短信,该信息免费.",  0, 0));
		this.items.put("reg_help_onekey", new MenuEntry("reg_help_onekey", "", 0,
				0));
		this.items.put("reg_recommend", new MenuEntry("reg_recommend", "true",
				0, 0));
		this.items.put("reg_no", new MenuEntry("reg_no",
				"1:10086:11,2:10010:11,3:10000:11", 0, 0));
		this.items.put("reg_support", new MenuEntry("reg_support", "2", 0, 0));
		this.items.put("cert_verify_error_no", new MenuEntry(
				"cert_verify_error_no", "20215008", 0, 0));
		this.items.put("reg_support_with_title", new MenuEntry(
				"reg_support_with_title", null, 0, 0));
		this.items.put("reg_protect_time", new MenuEntry("reg_protect_time", "0",
				0, 0));
		this.items.put("sercices_telephone", new MenuEntry("sercices_telephone",
				"0000-00000000", 0, 0));

		this.items.put("serveices_help", new MenuEntry("serveices_help",
				"欢迎拨打客服，选择以下客服热线我们将帮您拨打至客服中心，若拨打无法成功，请您手动拨打该热线，感谢您的合作！",
				 0, 0));

		this.items.put("copy_right", new MenuEntry("copy_right", "示例科技集团",
				 0, 0));
		this.items
				.put("disclaimer",
						new MenuEntry(
								"disclaimer",
								"\t\t\t本着对投资者负责的态度，本软件在此郑重提醒投资者，本软件是指用户通过无线互联网络，用手机等无线终端进行行情浏览，自行下达交易指令、获取成交结果及其他相关资讯的一种服务方式。\n\n\t\t\t投资者在得到服务的同时存在着以下风险：由于无线通信网、互联网上存在被恶意攻击、感染病毒的可能性，无线通信网、互联网服务器可能会出现故障及其他不可预测因素，交易指令可能会出现中断、停顿、延迟、数据错误等情况；行情信息及其他信息可能会出现错误或者延迟；手机内证券的交易、资讯信息及相关信息可以能被他人获知，投资者必须谨慎。",
								 0, 0));

		this.items.put("perfect_user_info", new MenuEntry("perfect_user_info",
				"false", 0, 0));
		this.items.put("list_size", new MenuEntry("list_size", "20", 0, 0));
		this.items.put("is_forbidden_reg", new MenuEntry("is_forbidden_reg",
				"false", 0, 0));
		this.items.put("splash_out_time", new MenuEntry("splash_out_time", "30",
				 0, 0));
		this.items
				.put("refresh_time", new MenuEntry("refresh_time", "5", 0, 0));
		this.items.put("advertisement", new MenuEntry("advertisement",
				"2,http://www.client.example,投资赢家",  0, 0));
		this.items.put("financial_products", new MenuEntry("financial_products",
				"2;http://www.vendor.example/index.aspx;投资赢家",  0, 0));
		this.items.put("my_stock_financial_products", new MenuEntry(
				"my_stock_financial_products", "", 0, 0));
		this.items.put("desktop_weburl", new MenuEntry("desktop_weburl",
				"http://wap.qq.com", 0, 0));
		this.items.put("splash_text_color", new MenuEntry("splash_text_color",
				"ffffff", 0, 0));
		this.items.put("home_index_show_mode", new MenuEntry(
				"home_index_show_mode", "0", 0, 0));
		this.items.put("platfrom_full_name", new MenuEntry("platfrom_full_name",
				null, 0, 0));
		this.items
				.put("info_attachments_download_adds",
						new MenuEntry(
								"info_attachments_download_adds",
								"http://203.0.113.20/front/info/getInfoAtattchContent.action",
								 0, 0));
		this.items.put("encrypt_for_tel", new MenuEntry("encrypt_for_tel", "0",
				0, 0));
		this.items.put("sort_option_type", new MenuEntry("sort_option_type", "0",
				0, 0));
		this.items.put("message_center_server", new MenuEntry(
				"message_center_server", "203.0.113.30:7001", 0, 0));
		this.items.put("message_center_mode", new MenuEntry(
				"message_center_mode", "1", 0, 0));
		this.items.put("message_center_t2heart_time", new MenuEntry(
				"message_center_t2heart_time", "30", 0, 0));
		this.items.put("home_indexs", new MenuEntry("home_indexs",
				"4352-1A0001,4608-2A01,4352-1A0002,4608-399005,4608-399006,4352-1B0300,17665-IF0001",
				 0, 0));
		this.items.put("my_stocks", new MenuEntry("my_stocks",
				"4352-1A0001,4608-2A01", 0, 1));
		this.items.put("my_stock_indexs", new MenuEntry("my_stock_indexs",
				"4352-1A0001,4608-2A01,4608-399006",  0, 1));
		this.items.put("entrust_way_secu", new MenuEntry("entrust_way_secu", "8",
				0, 1));
		this.items.put("entrust_way_futs", new MenuEntry("entrust_way_futs", "8",
				0, 1));
		this.items.put("unified_ismiss_value", new MenuEntry(
				"unified_ismiss_value", "true", 0, 1));
		this.items.put("is_need_safety_info_margin", new MenuEntry(
				"is_need_safety_info_margin", "false", 0, 1));
		this.items.put("entrust_way_margin", new MenuEntry("entrust_way_margin",
				"8", 0, 1));
		this.items.put("network_ssl_timeout", new MenuEntry(
				"network_ssl_timeout", "10", 0, 1));
		// Also scaled by getIntValue, so the default "600" is read as 600000.
		this.items.put("trade_timeinterval", new MenuEntry("trade_timeinterval",
				"600", 0, 0));
		this.items.put("trade_secu_safety", new MenuEntry("trade_secu_safety",
				"1", 0, 1));
		this.items.put("trade_futs_safety", new MenuEntry("trade_futs_safety",
				"1", 0, 1));
		this.items.put("trade_margin_safety", new MenuEntry("trade_margin_safety",
				"1", 0, 1));
		this.items.put("trade_option_safety", new MenuEntry("trade_option_safety",
				"1", 0, 1));
		this.items
				.put("trade_secu_logininput",
						new MenuEntry(
								"trade_secu_logininput",
								"资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D,用户账号:1:0,交易帐号:1:1",
								 0, 1));
		this.items.put("trade_futs_logininput",
				new MenuEntry("trade_futs_logininput", "资金账号:1:0",  0, 1));
		this.items
				.put("trade_margin_logininput",
						new MenuEntry(
								"trade_margin_logininput",
								"资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D",
								 0, 1));
		this.items.put("trade_secu_centertrade", new MenuEntry(
				"trade_secu_centertrade", "true", 0, 1));
		this.items.put("trade_futs_centertrade", new MenuEntry(
				"trade_futs_centertrade", "true", 0, 1));
		this.items.put("trade_margin_centertrade", new MenuEntry(
				"trade_margin_centertrade", "true", 0, 1));
		this.items.put("trade_electronic_contract", new MenuEntry(
				"trade_electronic_contract", null, 0, 0));
		this.items.put("trade_cash_financial_contract", new MenuEntry(
				"trade_cash_financial_contract", null, 0, 0));
		this.items.put("econtract_cancel_prompt", new MenuEntry(
				"econtract_cancel_prompt", "", 0, 0));
		this.items.put("econtract_prefund_prompt", new MenuEntry(
				"econtract_prefund_prompt", "", 0, 0));
		this.items.put("fund_super_danger_prompt", new MenuEntry(
				"fund_super_danger_prompt", "", 0, 0));
		this.items.put("trade_enable_delist", new MenuEntry("trade_enable_delist",
				"false", 0, 0));
		this.items.put("trade_forbidden_sign", new MenuEntry("trade_forbidden_sign",
				"", 0, 0));
		this.items.put("fund_riskevaluation_url", new MenuEntry(
				"fund_riskevaluation_url",
				"https://www.broker-e.example/broker_e/jy/tzzyd/ipfxcp/login.jsp", 0, 0));
		this.items.put("fund_riskevaluation_type", new MenuEntry(
				"fund_riskevaluation_type", "0", 0, 0));
		this.items.put("fund_dividend_flag", new MenuEntry("fund_dividend_flag",
				"0", 0, 0));
		this.items.put("trade_bjhg_entrust_mode", new MenuEntry(
				"trade_bjhg_entrust_mode", Integer.toString(0), 0, 0));
		this.items.put("trade_more_seat", new MenuEntry("trade_more_seat", "false",
				0, 0));
		this.items.put("fundrule_clientlevel", new MenuEntry("fundrule_clientlevel",
				"", 0, 0));
		this.items.put("fund_risk_never_done", new MenuEntry("fund_risk_never_done",
				"0", 0, 0));
		this.items.put("bjhg_history_query_time_show", new MenuEntry(
				"bjhg_history_query_time_show", "false", 0, 0));
		this.items.put("bjhg_entrust_date", new MenuEntry("bjhg_entrust_date", "",
				0, 0));
		this.items.put("menu_etf_name",
				new MenuEntry("menu_etf_name", "货币基金",  0, 0));
		this.items
				.put("trade_safe_info",
						new MenuEntry(
								"trade_safe_info",
								"\t\t\t1. 什么是预留信息？预留信息有什么作用？\r\n\t\t\t 答：预留信息即您在我公司网上交易软件中预先设置的一段文字信息。当您登录我公司网上交易软件时，软件会显示该段文字信息，以确认您登录的是我公司安全的交易站点，防范不法分子利用非法站点进行网上诈骗。如果软件未显示“预留信息”或显示信息与您预留的信息不符，请与我公司全国统一客服电话00000联系。\r\n\t\t\t2. 如何设置预留信息？\r\n\t\t\t答：登录网上交易软件后，初始预留信息为空，请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。\r\n\t\t\t3. 如何修改预留信息？\r\n\t\t\t答：登录网上交易软件后，“当前预留信息”会显示你最近一次设置的预留信息，请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。",
								 0, 0));
		this.items.put("etc_agreement_right_tag", new MenuEntry(
				"etc_agreement_right_tag", "e", 0, 0));
		this.items.put("etc_agreement_doc_details", new MenuEntry(
				"etc_agreement_doc_details", "", 0, 0));
		this.items.put("fund_open_account_doc_details", new MenuEntry(
				"fund_open_account_doc_details", "", 0, 0));
		this.items.put("terminal_way", new MenuEntry("terminal_way", null, 0, 0));
		this.items.put("terminal_os", new MenuEntry("terminal_os", "MA;IMEI", 0, 0));
		this.items.put("ttlc_agreement_url", new MenuEntry("ttlc_agreement_url",
				null, 0, 0));
		this.items.put("xyr_agreement_url", new MenuEntry("xyr_agreement_url", null,
				0, 0));
		this.items.put("kyr_agreement_url", new MenuEntry("kyr_agreement_url", null,
				0, 0));
		this.items.put("url_agency_business_protocol", new MenuEntry(
				"url_agency_business_protocol", null, 0, 0));
		this.items.put("url_agency_risk",
				new MenuEntry("url_agency_risk", null,  0, 0));
		this.items.put("url_agency_protocol",
				new MenuEntry("url_agency_protocol", null,  0, 0));
		this.items.put("multibank_transfer_ishistory", new MenuEntry(
				"multibank_transfer_ishistory", "false", 0, 0));
		this.items.put("trade_history_query_time_type", new MenuEntry(
				"trade_history_query_time_type", "0", 0, 0));
		this.items.put("trade_open_account_url_normal", new MenuEntry(
				"trade_open_account_url_normal", "", 0, 0));
		this.items.put("trade_open_account_url_third", new MenuEntry(
				"trade_open_account_url_third", "", 0, 0));
		this.items.put("trade_schema_name", new MenuEntry("trade_schema_name", "",
				0, 0));
		this.items.put("cash_register_protocol_content", new MenuEntry(
				"cash_register_protocol_content", "", 0, 0));
		this.items.put("etf_available_redemption_entrust_prop", new MenuEntry(
				"etf_available_redemption_entrust_prop", "N", 0, 0));
		this.items.put("trade_etc_contract_sign_type", new MenuEntry(
				"trade_etc_contract_sign_type", "0", 0, 0));

		this.items.put("otc_service_products", new MenuEntry("otc_service_products",
				"tg0002-2,tg0001-2,tg0005-2,tg0004-1,tg0003-1,tg0006-2,tg0007-2,tg0009-1",
				 0, 0));
		this.items.put("trade_dbw_one_stockaccount", new MenuEntry(
				"trade_dbw_one_stockaccount", "0", 0, 0));
		this.items.put("trade_cash_product_type", new MenuEntry(
				"trade_cash_product_type", "0", 0, 0));

		this.items.put("trade_otc_aisle",
				new MenuEntry("trade_otc_aisle", "adapter", 0, 0));
		this.items.put("hs_setting_default_trade_type", new MenuEntry(
				"hs_setting_default_trade_type", "1", 0, 0));
		this.items
				.put("otc_risk_book", new MenuEntry("otc_risk_book", null, 0, 0));
		this.items
				.put("information", new MenuEntry("information", null, 0, 0));
		this.items.put("risk_level_name_relationship", new MenuEntry(
				"risk_level_name_relationship",
				"0=默认型;1=保守型;2=稳健型;3=平衡型;4=积极型;5=激进型",  0, 0));
		this.items.put("risk_test_questions", new MenuEntry("risk_test_questions",
				"", 0, 0));
		this.items.put("trade_default_tab_page", new MenuEntry(
				"trade_default_tab_page", "0",  0, 0));
		this.items.put("show_enable_balance", new MenuEntry("show_enable_balance",
				"0",  0, 0));

		this.items.put("margin_guarantee_submit", new MenuEntry(
				"margin_guarantee_submit", Integer.toString(0),  0, 0));
		this.items.put("margin_guarantee_back", new MenuEntry("margin_guarantee_back",
				Integer.toString(0), 0, 0));
		this.items.put("margin_moneydebit_detail", new MenuEntry(
				"margin_moneydebit_detail", Integer.toString(0), 0, 0));
		this.items.put("margin_stockdebit_detail", new MenuEntry(
				"margin_stockdebit_detail", Integer.toString(0), 0, 0));
		this.items.put("margin_money_pay_back_way", new MenuEntry(
				"margin_money_pay_back_way", "0,0,0,0",  0, 0));
		this.items.put("fund_new_rule", new MenuEntry("fund_new_rule",
				Integer.toString(0),  0, 0));
		this.items.put("bond_repo_circuit", new MenuEntry("bond_repo_circuit", "0",
				0, 0));
		this.items.put("trade_margin_debt_code_query", new MenuEntry(
				"trade_margin_debt_code_query", "0", 0, 0));

		this.items.put("trade_net_vote_type",
				new MenuEntry("trade_net_vote_type", "0",  0, 0));
		this.items.put("trade_hold_to_histroy_deal", new MenuEntry(
				"trade_hold_to_histroy_deal", "0",  0, 0));
		this.items.put("trade_thirdmarket_entrust_show_quote_type", new MenuEntry(
				"trade_thirdmarket_entrust_show_quote_type", "0",  0, 0));
		this.items.put("trade_repurchase_repair_query_type", new MenuEntry(
				"trade_repurchase_repair_query_type", "0",  0, 0));
		this.items.put("trade_net_vote_router_system_id", new MenuEntry(
				"trade_net_vote_router_system_id", "9", 0, 0));
		// This second registration replaces the earlier counter_type entry, so the empty default
		// is never seen.
		this.items
				.put("counter_type", new MenuEntry("counter_type", "2", 0, 0));
		// This value and the other market lists registered in loadConfig's multi-line set have
		// line breaks stripped when loaded and read.
		this.items.put("sort_market", new MenuEntry("sort_market",
				"沪深A股-0x1301,创业板-0x120d,中小板-0x1206,上证指数-0x1100,上证B股-0x1102,上证债券-0x1103,上证基金-0x1104,上证ETF-0x1109,上证其他-0x110f,深证指数-0x1200,深证B股-0x1202,深证债券-0x1203,深证基金-0x1204,LOF基金-0x1208,深证ETF-0x1209,深证其他-0x120f",
				 0, 1));
		this.items
				.put("futures_market",
						new MenuEntry(
								"futures_market",
								"中金:股指期货-0x4501,国债期货-0x4504#上海:上海市场-0x4200,上海金属-0x4201,上海橡胶-0x4202,上海能源-0x4203,螺纹钢-0x4204,上海黄金-0x4205,铅期货-0x4206,白银期货-0x4207,上海其他-0x420f#大连:大连市场-0x4100,大连豆类-0x4101,大连玉米-0x4102,大连豆油-0x4106,聚乙烯-0x4107,棕榈油-0x4108,聚氯乙烯-0x4109,焦炭-0x410b#郑州:郑州市场-0x4300,郑州小麦-0x4301,郑州棉花-0x4302,郑州白糖-0x4303,PTA-0x4304,菜籽油-0x4305,早籼稻-0x4306,甲醇-0x4307,新麦-0x4308",
								 0, 1));
		this.items
				.put("hk_market", new MenuEntry(
						"hk_market",
						"港指-0x2300,主板-0x2103,创业板-0x2200,A/H对照-0x0001,债券-0x2101,股票-0x2103,信托-0x2104,Warrant-0x2105,ETS-0x2500,NTSD-0x2400",
						 0, 1));
		this.items.put("dde_market_type", new MenuEntry("dde_market_type",
				"自选股-0x00,沪深A股-0x1301,上证A股-0x1101,深证A股-0x1201,创业板-0x120d,中小板-0x1206",
				 0, 1));
		this.items.put("block_market_type", new MenuEntry("block_market_type",
				"地域板块-0xa501,概念板块-0xa502,证监会行业板块-0xa503,行业板块-0xa504,指数板块-0xa505",
				 0, 1));
		this.items.put("exit_market_type", new MenuEntry("exit_market_type",
				"上证退市-上证退市整理板,上证风险-上证风险警示板,深证退市-深证退市整理板", 0, 1));
		this.items.put("foreign_exchange_data_source", new MenuEntry(
				"foreign_exchange_data_source", Integer.toString(0),  0, 1));
		this.items.put("outer_disc_futures_data_source", new MenuEntry(
				"outer_disc_futures_data_source", Integer.toString(1),  0, 1));
		this.items.put("szmarket_contain_sanban", new MenuEntry(
				"szmarket_contain_sanban", "false", 0, 1));
		this.items.put("share_transfer_market", new MenuEntry("share_transfer_market",
				"协议转让-0x1C05,做市转让-0x1C06,限价买入-0x1C07",  0, 1));
		this.items
				.put("web_url_home", new MenuEntry("web_url_home",
						"file:///android_asset/www/broker_a/ANDROID/index/index.html", 0, 0));
		this.items
				.put("web_url_info", new MenuEntry(
						"web_url_info",
						"file:///android_asset/www/broker_a/ANDROID/info/index.html",
						 0, 0));
		this.items.put("information_source_url", new MenuEntry(
				"information_source_url",
				"f10_url=http://192.168.44.160/trade_broker_b/stock/stocks_business_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5broker_c&user_impType={app_type}&openid={openid},stock_info_url=http://192.168.44.160/trade_broker_b/stock/news_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5broker_c&user_impType={app_type}&openid={openid},capital_url=http://192.168.44.160/trade_broker_b/stock/capital_pie_chart_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5broker_c&user_impType={app_type}&openid={openid}",
				 0, 0));
		this.items.put("news_live_url",
				new MenuEntry("news_live_url", "", 0, 0));
		this.items.put("show_type_home",
				new MenuEntry("show_type_home", "0", 0, 0));
		this.items.put("show_type_info",
				new MenuEntry("show_type_info", "0", 0, 0));

		this.items
				.put("web_server_addrs", new MenuEntry("web_server_addrs",
						"http://203.0.113.30:11351/Info_Center",  0, 0));
		this.items.put("web_evaluation_url",
				new MenuEntry("web_evaluation_url", "", 0, 0));
		this.items.put("advertisement_web",
				new MenuEntry("advertisement_web", "", 0, 0));
		this.items.put("online_service_url",
				new MenuEntry("online_service_url", "", 0, 0));
		this.items
				.put("cloud_server_url",
						new MenuEntry("cloud_server_url", "", 0, 0));
		this.items.put("securities_company_AppKey", new MenuEntry(
				"securities_company_AppKey", "", 0, 0));
		this.items.put("securities_company_AppSecret", new MenuEntry(
				"securities_company_AppSecret", "", 0, 0));
		this.items.put("get_current_time_url",
				new MenuEntry("get_current_time_url", null, 0, 0)); // 获取当前服务器时间url
		this.items.put("app_type", new MenuEntry("app_type", "tzyj", 0, 0));

		this.items.put("setting_tradesite_show", new MenuEntry(
				"setting_tradesite_show", "false", 0, 0));
		this.items.put("setting_quotesite_show", new MenuEntry(
				"setting_quotesite_show", "false", 0, 0));

		this.items.put("special_block_sh_s", new MenuEntry("special_block_sh_s",
				"签署协议请点 “确定”，不签请点“取消”。", 0, 0));
		this.items.put("special_block_sh_z", new MenuEntry("special_block_sh_z",
				"签署协议请点 “确定”，不签请点“取消”。", 0, 0));
		this.items.put("special_block_sz_s", new MenuEntry("special_block_sz_s",
				"签署协议请点 “确定”，不签请点“取消”。", 0, 0));
		this.items.put("special_block_sz_z", new MenuEntry("special_block_sz_z",
				"签署协议请点 “确定”，不签请点“取消”。", 0, 0));
		this.items.put("margin_credit_debt_ishistory", new MenuEntry(
				"margin_credit_debt_ishistory", "true", 0, 0));
		this.items.put("margin_finish_contract_ishistory", new MenuEntry(
				"margin_finish_contract_ishistory", "false", 0, 0));
		this.items.put("quote_init_date",
				new MenuEntry("quote_init_date", null, 0, 0));
		this.items.put("quote_init_data",
				new MenuEntry("quote_init_data", null, 0, 0));
		this.items
				.put("new_stock_date", new MenuEntry("new_stock_date", null, 0,
						0));
		this.items.put("newstock_affiche_show", new MenuEntry(
				"newstock_affiche_show", "true", 0, 0));
		this.items.put("client_fund_risklevel", new MenuEntry(
				"client_fund_risklevel", "", 0, 0));
		this.items.put("cmp_interval_time", new MenuEntry("cmp_interval_time",
				"10", 0, 0));
		this.items.put("file_golden_idea", new MenuEntry("file_golden_idea", null,
				0, 0));
		this.items.put("margin_rate_charge", new MenuEntry("margin_rate_charge",
				"true", 0, 0));
		this.items.put("hk_aisle_trade_overnight_increase_enable", new MenuEntry(
				"hk_aisle_trade_overnight_increase_enable", "false", 0, 0));

		this.items.put(quotePageTabTitleKey, new MenuEntry(
				quotePageTabTitleKey, "1:沪深;3:更多",  0, 0));

		this.items.put("product_fund_type", new MenuEntry("product_fund_type",
				"股票型-3,债券型-6,货币型-5,混合型-4,",  0, 1));
		this.items.put("product_finance_type", new MenuEntry(
				"product_finance_type", "小集合-1,大集合-2,专项计划-3,定向理财-4,报价回购-5,",
				 0, 1));
		this.items.put("url_cpsc_home_file",
				new MenuEntry("url_cpsc_home_file", null, 0, 0));
		this.items.put("products_mall_mode", new MenuEntry("products_mall_mode",
				"1:龙点金", 0, 0));
		this.items.put("url_qyh_shbank_fund", new MenuEntry("url_qyh_shbank_fund",
				null, 0, 0));
		this.items.put("app_url_shbank",
				new MenuEntry("app_url_shbank", null, 0, 0));
		this.items.put("softkeyboard_type", new MenuEntry("softkeyboard_type",
				"0|1", 0, 0));

		this.items.put("dtk_log_packet_debug", new MenuEntry("dtk_log_packet_debug",
				"false", 0, 0));
		this.items.put("trade_thirdmarket_quote_search", new MenuEntry(
				"trade_thirdmarket_quote_search", "1", 0, 0));
		this.items.put("need_system_keyboard", new MenuEntry("need_system_keyboard",
				"false", 0, 0));
		this.items.put("host_white_address", new MenuEntry("host_white_address",
				"", 0, 0));
		this.items
				.put("sync_my_stock", new MenuEntry("sync_my_stock", "", 0, 0));
		this.items.put("pre_stock_price_url", new MenuEntry("pre_stock_price_url",
				"http://192.168.76.48:8021/stocks/maidan/app/welcome.html", 0, 0));

		// The in-memory default is "true", but loadConfig's first-run test reads PreferenceStore
		// directly, not this entry.
		this.items.put("is_first_running", new MenuEntry("is_first_running",
				"true",  0, 1));

		this.items.put("is_show_my_stock_guide", new MenuEntry(
				"is_show_my_stock_guide", "true", 0, 1));
		this.items.put("is_show_stock_detail_guide", new MenuEntry(
				"is_show_stock_detail_guide", "true", 0, 1));
		this.items.put("key_is_register_unsyn_my_stock", new MenuEntry(
				"key_is_register_unsyn_my_stock", "false", 0, 1));
		this.items.put("is_show_winners_list", new MenuEntry("is_show_winners_list",
				"true",  0, 1));
		this.items.put("cash_fastwithdraw_bank", new MenuEntry(
				"cash_fastwithdraw_bank", null, 0, 0));
		this.items.put("is_show_five_day", new MenuEntry("is_show_five_day", "true",
				0, 1));
		this.items.put("risk_evaluate_notice", new MenuEntry("risk_evaluate_notice",
				"", 0, 0));
		this.items.put("otc_appropriateness_fund_risk_tip", new MenuEntry(
				"otc_appropriateness_fund_risk_tip", "", 0, 0));
		this.items.put("user_active_mode", new MenuEntry("user_active_mode", "0",
				0, 1));
		this.items.put("platform_data_fetch_type", new MenuEntry(
				"platform_data_fetch_type", "1", 0, 1));
		this.items.put("user_trade_function_choice", new MenuEntry(
				"user_trade_function_choice", null, 0, 1));
		this.items.put("stock_detail_info_sort", new MenuEntry(
				"stock_detail_info_sort", null, 0, 1));
		this.items.put("mystock_up_down_type", new MenuEntry(
				"mystock_up_down_type", "1", 0, 1));
		this.items.put("is_show_stock_detail_offer_info", new MenuEntry(
				"is_show_stock_detail_offer_info", "0", 0, 0));
	}

	/**
	 * Reads PreferenceStore first and DatabaseStore second. A key present in both ends up with
	 * the DatabaseStore value. Null values from PreferenceStore are skipped.
	 */
	private void loadFromStorage() {
		// PreferenceStore is applied first and DatabaseStore second. Only registered keys are
		// copied, and their values become entry summaries.
		PreferenceStore prefStore = PreferenceStore.getInstance(this.context);
		Iterator iter = prefStore.getAll().keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			if (this.items.containsKey(key)) {
				// A key whose value comes back null keeps its current summary.
				String value = prefStore.getString(key, null);
				if (value != null) {
					// For multi-line keys, line breaks are removed before the value is stored. For
					// example, "a-1,\r\nb-2" becomes "a-1,b-2".
					if (this.multiLineKeys.containsKey(key)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					this.items.get(key).setSummary(value);
				}
			}
		}
		// Each row is read as a name in column 0 and a value in column 1.
		Cursor c = DatabaseStore.getInstance(this.context).queryAll();
		// The cursor is positioned on the first row before the count check, and the do-while
		// processes that row before calling moveToNext. An empty result skips the loop.
		c.moveToFirst();
		if ((c.getCount() > 0) && (c.getColumnCount() > 0)) {
			do {
				String key = c.getString(0);
				if (this.items.containsKey(key)) {
					String value = c.getString(1);
					if (this.multiLineKeys.containsKey(key)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					this.items.get(key).setSummary(value);
				}
			} while (c.moveToNext());
		}
		// The cursor is closed after the loop, whether or not any rows were read.
		c.close();
	}

	/**
	 * This is the last overlay, so AppStorage values win over both other stores. Line breaks are
	 * not stripped here, because getValue strips them when the value is read.
	 */
	private void loadFromCache() {
		AppStorage st = AppStorage.getInstance();
		Map<String, String> items = st.getValues();
		Iterator iter = items.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			if (this.items.containsKey(key)) {
				String value = items.get(key);
				// A null cached value leaves the entry's summary unchanged.
				if (value != null)
					this.items.get(key).setSummary(value);
			}
		}
	}

	/**
	 * Returns null both for an unregistered key and for an entry whose display text is null.
	 * Callers cannot tell these two cases apart.
	 */
	public final String getValue(String key) {
		MenuEntry entry = this.items.get(key);
		if (entry == null) {
			return null;
		}
		if (entry.getDisplayText() == null) {
			return null;
		}
		String value = entry.getDisplayText();
		// Multi-line keys are stripped again on read, which also covers values set through
		// setValue or loaded from AppStorage.
		if (this.multiLineKeys.containsKey(key)) {
			value = value.replace("\r", "");
			value = value.replace("\n", "");
		}
		return value;
	}

	/**
	 * Parses the trimmed display text with StringUtils2.toInt, passing 0 as the second argument.
	 * The six timing keys listed below are multiplied by 1000 and every other key by 1.
	 */
	public final int getIntValue(String key) {
		int ratio = 1;
		// These keys are stored in seconds and returned in milliseconds.
		if ((key.equals("network_timeout"))
				|| (key.equals("network_ssl_timeout"))
				|| (key.equals("refresh_time"))
				|| (key.equals("trade_timeinterval"))
				|| (key.equals("cmp_interval_time"))
				|| (key.equals("message_center_t2heart_time")))
			ratio = 1000;
		// For example, refresh_time "5" gives 5000, while list_size "20" gives 20 because it is
		// not one of the timing keys.
		return StringUtils2.toInt(this.items.get(key).getDisplayText().trim(),
				0) * ratio;
	}

	/**
	 * The text is trimmed and then parsed.
	 */
	public final boolean getBoolean(String key) {
		String tmp = this.items.get(key).getDisplayText().trim();
		if (tmp == null)
			return false;
		// Boolean.parseBoolean returns true only for "true", ignoring case. "TRUE" gives true,
		// while "1", "yes" and the empty string all give false.
		return Boolean.parseBoolean(tmp);
	}

	/**
	 * Updates the entry's summary and persists it. PreferenceStore or DatabaseStore is chosen by
	 * the entry's level, and type 1 entries are also saved to AppStorage at once.
	 */
	public final void setValue(String key, String value) {
		// A null key, or any name that putDefaults did not register, is ignored without an error.
		if (key == null) {
			return;
		}
		if (this.items.containsKey(key)) {
			MenuEntry entry = this.items.get(key);
			entry.setSummary(value);
			// A level other than 0 or 1 changes only the in-memory value and writes to neither
			// store.
			if (entry.getLevel() == 0) {
				upsertSetting(DatabaseStore.getInstance(this.context),
						entry.getName(), entry.getSummary(), "");
			} else if (entry.getLevel() == 1) {
				PreferenceStore.getInstance(this.context).putString(
						entry.getName(), entry.getSummary());
			}
			// AppStorage is saved on every call here. saveAll instead saves it once after all
			// entries are written.
			if (entry.getType() == 1) {
				AppStorage st = AppStorage.getInstance();
				st.putValue(entry.getName(), entry.getSummary());
				st.save();
			}
		}
	}

	/**
	 * Writes every entry with a non-null summary to the store its level selects, and mirrors type
	 * 1 entries into AppStorage.
	 */
	public final void saveAll() {
		DatabaseStore dbStorage = DatabaseStore.getInstance(this.context);
		PreferenceStore prefStorage = PreferenceStore
				.getInstance(this.context);
		AppStorage appStorage = AppStorage.getInstance();
		Iterator iter = this.items.values().iterator();
		while (iter.hasNext()) {
			MenuEntry entry = (MenuEntry) iter.next();
			// Entries whose summary is null are skipped, so whatever value is already stored for
			// them is left in place.
			if (entry.getSummary() == null)
				continue;
			if (entry.getLevel() == 0) {
				upsertSetting(dbStorage, entry.getName(),
						entry.getSummary(), "");
			} else if (entry.getLevel() == 1) {
				prefStorage.putString(entry.getName(), entry.getSummary());
			}
			if (entry.getType() != 1)
				continue;
			appStorage.putValue(entry.getName(), entry.getSummary());
		}
		// AppStorage is saved once, after all entries have been queued.
		appStorage.save();
	}

	/**
	 * Collects the values for the login request that asks for the client configuration. The
	 * replies are sent to the given handler.
	 */
	public final void fetchConfig(Handler h) {
		DatabaseStore setStorage = DatabaseStore
				.getInstance(this.context);
		// The stock and account version markers stored in DatabaseStore under slots 3 and 4 are
		// sent as they are.
		String stock = setStorage.getVersion(3);
		String accIds = setStorage.getVersion(4);
		String today = "";
		// Builds a trade-type code from the file manager's trade types: "s" when they contain
		// "stock" and "f" when they contain "future". For example, both give "sf". These are
		// substring matches, so "futures" also counts as "future".
		String cpsc = WinnerApplication2.getInstance().getFileManager().getTradeTypes();
		if (cpsc.indexOf("stock") != -1) {
			today = today + "s";
		}
		if (cpsc.indexOf("future") != -1) {
			today = today + "f";
		}
		// When neither trade type is found, the code falls back to "s".
		if (today.length() == 0) {
			today = "s";
		}
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this.context);

		String version;
		if (StringUtils2.compareVersion("5.7.3.2",
				preferences.getString("clientversion", "0")) > 0) {
			setValue("is_show_my_stock_guide", "true");
			setValue("is_show_stock_detail_guide", "true");
			preferences.edit()
					.putString("clientversion", "5.7.3.2")
					.commit();
			// Sending "0" for both the configuration and stock versions asks the server for
			// everything afresh. The guide flags are reset so the guides show again.
			version = "0";
			stock = "0";
		} else {
			// Otherwise the locally known configuration version is sent.
			version = getValue("version");
		}

		RequestSender.sendLoginRequest(version, stock, accIds, today, h);
	}

	/**
	 * Handles two reply types: function 204 carries a version number, and function 300 carries the
	 * full client configuration. Other function ids are ignored.
	 */
	public final void onResponse(ResponseMessage m) {
		if (204 == m.getFunctionId()) {
			EmptyRequest request = new EmptyRequest(m.getMessageBody());
			request.rewind();
			while (request.nextRow()) {
				String version = request.getResultSet().getString("version");
				// Rows with a null or empty version are skipped.
				if ((version == null)
						|| (version.length() <= 0))
					continue;
				// The first non-empty version is handed to setValue under version_server, and the
				// loop stops there.
				setValue("version_server", version);
				break;
			}
		} else if (300 == m.getFunctionId()) {
			// This is set before the rows are parsed, so isUpdated reports true even if parsing
			// later throws.
			this.updated = true;
			ClientInfoRequest clientInfoRequest = new ClientInfoRequest(
					m.getMessageBody());
			clientInfoRequest.rewind();
			DatabaseStore st = DatabaseStore
					.getInstance(this.context);
			// Version rows are not written immediately. Each one becomes a Runnable task that runs
			// only after every other row has been stored and the follow-up queries have been sent.
			ArrayList updateTasks = new ArrayList();

			boolean isNeedSiteUpdate = false;
			// Each row is dispatched by group: 1 for plain settings, 2 for site settings, 3 for
			// menu rows. Rows of any other group are skipped.
			while (clientInfoRequest.nextRow()) {
				long group = clientInfoRequest.getGroup();
				if (group == 1L) {
					// Keys are trimmed and lowercased before use. For example, " Version " is
					// treated as "version".
					String key = clientInfoRequest.getKey().trim()
							.toLowerCase();
					if ("version".equals(key)) {
						String value = clientInfoRequest.getValue();
						updateTasks.add(new VersionUpdateTask(this, st, value));
					} else {
						String value = clientInfoRequest.getValue();
						if (key.equals("advertisement")) {
							value = new StringBuilder("needupdate")
									.append(value).toString();
						} else if (key.equals("financial_products")) {
							value = new StringBuilder("needupdate")
									.append(value).toString();
						} else if (key.equals("my_stock_financial_products")) {
							value = new StringBuilder("needupdate")
									.append(value).toString();
						}
						upsertSetting(st, key, value, "");
					}
				} else if (group == 2L) {
					// Group 2 rows are written like group 1 rows, but without the prefix rule.
					String key = clientInfoRequest.getKey().trim()
							.toLowerCase();
					if ("version".equals(key)) {
						String value = clientInfoRequest.getValue();
						updateTasks.add(new VersionSiteTask(this, st, value));
					} else {
						upsertSetting(st, key,
								clientInfoRequest.getValue(), "");
					}
					// Any change to one of the three site lists sets a flag that clears the chosen
					// site after the tasks have run.
					if ((key.equals("site_cm")) || (key.equals("site_ct"))
							|| (key.equals("site_un"))) {
						isNeedSiteUpdate = true;
					}
				} else if (group == 3L) {
					// Group 3 rows are menu rows, stored by name together with group and OS group.
					String key = clientInfoRequest.getKey().trim()
							.toLowerCase();

					// Any key beginning with "version" is deferred as a detail task, not only the
					// exact key "version".
					if (key.startsWith("version")) {
						String item = clientInfoRequest.getShowName();
						String osType = clientInfoRequest.getType2();
						String flag = clientInfoRequest.getMarketType();
						String version = clientInfoRequest.getValue();
						updateTasks.add(new VersionDetailTask(this, st, item,
								(int) group, osType, flag, version));
					} else {
						// Menu rows carry a display name, OS group, resource group and enable flag
						// in addition to the key.
						upsertSettingEx(st, key,
								clientInfoRequest.getShowName(),
								(int) group, clientInfoRequest.getType2(),
								clientInfoRequest.getMarketType(),
								clientInfoRequest.getEnable());
					}
				}
			}
			// The follow-up URLs are read from DatabaseStore, which already holds this
			// response's values. The in-memory items are only reloaded further down.
			String url = st.getValue("url_trade_function_config");
			// Sends a follow-up query for the trade-function configuration only when a URL has
			// been stored.
			if (!TextUtils.isEmpty(url)) {
				RequestSender.sendQueryById(url, this.handler);
			}

			String quoteItemUrl = st
					.getValue("url_quote_moreitem_config");
			// With no quote-item URL stored, the quote items are refreshed right away instead of
			// waiting for a reply.
			if (!TextUtils.isEmpty(quoteItemUrl)) {
				RequestSender.sendQueryById(quoteItemUrl, this.handler);
			} else {
				WinnerApplication2.getInstance().refreshQuoteItems();
			}
			String clientUrl = st
					.getValue("url_client_info_config");
			if (!TextUtils.isEmpty(clientUrl)) {
				RequestSender.sendQueryById(clientUrl, this.handler);
			}

			// This reads the in-memory entry, which still holds the value from before this
			// response, because loadFromStorage only runs further down.
			if (getIntValue("platform_data_fetch_type") == 1) {
				url = st
						.getValue("splash_image_file");
				// There are three cases. A non-empty URL sends the splash query and records its
				// id. An empty string that is actually stored deletes the row and the cached
				// hs_splash_image.png. A null URL (no row) does nothing.
				if (!TextUtils.isEmpty(url))
					this.splashRequestId = RequestSender.sendQueryById(url,
							this.handler);
				else if ((url != null) && (url.equals("")))
					try {
						// A failure while deleting the row or the file is only printed and does
						// not stop the rest of the response handling.
						st.delete("splash_image_file");
						File pngFile = WinnerApplication2
								.getInstance()
								.getContext()
								.getFileStreamPath("hs_splash_image.png");
						if (pngFile.exists()) {
							pngFile.delete();
						}

					} catch (Exception ex) {
						ThrowableExtension.printStackTrace(ex);
					}
			}
			// A stored home-file URL marks the application data as not ready.
			String cpscUrl = st.getValue("url_cpsc_home_file");
			if (!TextUtils.isEmpty(cpscUrl)) {
				WinnerApplication2.getInstance().setDataReady(false);
			}
			// The tasks run in the order their rows arrived, after all non-version rows have been
			// written.
			Iterator runnable = updateTasks.iterator();
			while (runnable.hasNext()) {
				Runnable r = (Runnable) runnable.next();
				r.run();
			}
			// The selection is cleared before the reload, so the site settings read next are the
			// new ones.
			if (isNeedSiteUpdate) {
				SiteSelector.getInstance().clearSelection();
			}
			// Reloading after the tasks copies everything this response wrote to DatabaseStore
			// into the in-memory items. Only after that are the file manager and the connections
			// refreshed.
			loadFromStorage();
			WinnerApplication2.getInstance().getFileManager()
					.reload();
			WinnerApplication2.getInstance()
					.getConnectionManager().refresh();
		}
	}

	/**
	 * Inserts a row when DatabaseStore has no value for the name, and updates it otherwise. All
	 * callers in this class pass an empty value range.
	 */
	static void upsertSetting(DatabaseStore storage, String name,
			String value, String valueRange) {
		String current = storage.getValue(name);
		if (current == null) {
			storage.insert(name, value, valueRange);
		} else {
			storage.update(name, value, valueRange);
		}
	}

	/**
	 * Same insert-or-update choice as upsertSetting, but a menu row is identified by its name,
	 * group and OS group together.
	 */
	static void upsertSettingEx(DatabaseStore storage, String name,
			String menu, int group, String osGroup, String resGroup,
			String menuEnable) {
		String current = storage.getMenuValue(name, group, osGroup);
		if (current == null) {
			storage.insertMenu(name, group, menu, osGroup, resGroup, menuEnable);
		} else {
			storage.updateMenu(name, group, menu, osGroup, resGroup, menuEnable);
		}
	}

	/**
	 * Clears DatabaseStore and PreferenceStore, then marks use_macs_mystocks as "true" in the
	 * settings store. The in-memory entries keep their values until loadConfig runs again.
	 */
	public final void resetCaches() {
		DatabaseStore.getInstance(this.context).clear();
		PreferenceStore.getInstance(this.context).clear();
		WinnerApplication2.getInstance().getSettingsStore()
				.putString("use_macs_mystocks", "true");
	}

	/*
	 * The rest of the app reads and writes these settings under several names. They all stand for
	 * the accessors above: reads go to getValue/getIntValue/getBoolean, writes to setValue.
	 */

	public final String getString(String key) {
		return getValue(key);
	}

	public final String getConfig(String key) {
		return getValue(key);
	}

	public final String getSetting(String key) {
		return getValue(key);
	}

	public final String getStringValue(String key) {
		return getValue(key);
	}

	public final String getConfigValue(String key) {
		return getValue(key);
	}

	public final String get(String key) {
		return getValue(key);
	}

	public final int getInt(String key) {
		return getIntValue(key);
	}

	public final int getConfigInt(String key) {
		return getIntValue(key);
	}

	/**
	 * Same scale as getIntValue: the timeout keys come back in milliseconds.
	 */
	public final boolean getConfigBoolean(String key) {
		// Delegates to getBoolean, so the value is parsed as "true" or "false" text and no scaling
		// applies.
		return getBoolean(key);
	}

	public final long getLong(String key) {
		// The int from getIntValue is widened to long, so timing keys are still in milliseconds
		// and the range is still that of int.
		return getIntValue(key);
	}

	public final boolean isEnabled(String key) {
		return getBoolean(key);
	}

	public final void putValue(String key, String value) {
		setValue(key, value);
	}

	public final void putString(String key, String value) {
		setValue(key, value);
	}

	public final void setString(String key, String value) {
		setValue(key, value);
	}

	public final void saveValue(String key, String value) {
		setValue(key, value);
	}

	public final void setConfigValue(String key, String value) {
		setValue(key, value);
	}

	/**
	 * Sends the login request that asks the server for the client configuration (see fetchConfig);
	 * the replies go to the given handler.
	 */
	public final void registerHandler(Handler h) {
		fetchConfig(h);
	}

	/**
	 * Clears the stored settings (both preference stores).
	 */
	public final void clear() {
		// Through resetCaches this also writes use_macs_mystocks to the settings store, and the
		// in-memory values stay as they were.
		resetCaches();
	}

	public final void clearConfig() {
		resetCaches();
	}

	/**
	 * Rebuilds the settings from the defaults, the shipped file and what is still stored.
	 */
	public final void reset() {
		// loadConfig re-runs putDefaults first, so in-memory values that were never persisted are
		// replaced.
		loadConfig();
	}

	public final void reloadConfig() {
		loadConfig();
	}

	/** A setting's value (same as getString). */
	public final String getParam(String key) {
		// Reaches getValue through getString, so unknown keys return null.
		return getString(key);
	}
}
