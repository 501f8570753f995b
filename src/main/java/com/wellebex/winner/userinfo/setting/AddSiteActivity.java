/*
 * Collects a new server site's name, IP, TCP port and SSL port, and provides helpers that write
 * site rows and reset cached configuration. The save button gets an AddSiteClickListener holding
 * this activity, which can call the public validateInput and clearInputs. saveSite updates an
 * existing row matched by site key, server id and IP, or inserts a new one. resetSiteVersions
 * wipes app storage, settings and preference config, reloads the last two, and blanks the stored
 * "version" rows for server ids 3 and 4.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class AddSiteActivity extends UserInfoAbstractActivity {
	TextView siteName;
	TextView siteIp;
	TextView siteTcp;
	TextView siteSsl;
	private TextView saveButton;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.add_site_activity);
		siteName = (TextView) findViewById(R.id.site_name);
		siteIp = (TextView) findViewById(R.id.site_ip);
		siteTcp = (TextView) findViewById(R.id.site_tcp);
		siteSsl = (TextView) findViewById(R.id.site_ssl);
		saveButton = (TextView) findViewById(R.id.save);
	}

	@Override
	protected final void initData() {
		titleTextView.setText("添加站点");
	}

	@Override
	protected final void initListeners() {
		saveButton.setOnClickListener(new AddSiteClickListener(this));
	}

	static void saveSite(DatabaseStore instance, String siteKey, String siteValue, int serversId, String serverIP, String serverTCP, String serverSSL) {
		// The match uses key, server id and IP together. For example, the same key and id with a
		// different IP inserts a second row instead of updating the first.
		if (instance.findSite(siteKey, serversId, serverIP) == null) {
			instance.insertSite(siteKey, serversId, siteValue, serverIP, serverTCP, serverSSL);
		} else {
			instance.updateSite(siteKey, serversId, siteValue, serverIP, serverTCP, serverSSL);
		}
	}

	public final void clearInputs() {
		siteName.setText("");
		siteIp.setText("");
		siteTcp.setText("");
		siteSsl.setText("");
	}

	public final boolean validateInput() {
		String errorMsg = null;
		// Fields are checked in screen order and only the first empty one is reported. Trimming
		// means input made only of spaces counts as empty.
		if (TextUtils.isEmpty(siteName.getText().toString().trim())) {
			errorMsg = "站点名称不能为空";
		} else if (TextUtils.isEmpty(siteIp.getText().toString().trim())) {
			errorMsg = "IP地址不能为空";
		} else if (TextUtils.isEmpty(siteTcp.getText().toString().trim())) {
			errorMsg = "TCP端口号不能为空";
		} else if (TextUtils.isEmpty(siteSsl.getText().toString().trim())) {
			errorMsg = "SSL端口号不能为空";
		}

		if (errorMsg != null) {
			StringUtils.showMessage(this, errorMsg);
			return false;
		}
		return true;
	}

	// 清除缓存的配置并重置站点版本号
	static void resetSiteVersions(android.app.Activity activity) {
		AppStorage.getInstance().clear();
		WinnerApplication2 app = WinnerApplication2.getInstance();
		app.getSettingsStore().clearSettings();
		app.getSettingsStore().reloadSettings();
		app.getPreferences().clearConfig();
		app.getPreferences().reloadConfig();
		DatabaseStore instance = DatabaseStore.getInstance(activity.getApplicationContext());
		// Both version rows get an empty value, empty IP and TCP, and SSL "0", and saveSite
		// updates them if present or inserts them otherwise.
		saveSite(instance, "version", "", 3, "", "", "0");
		saveSite(instance, "version", "", 4, "", "", "0");
	}
}
