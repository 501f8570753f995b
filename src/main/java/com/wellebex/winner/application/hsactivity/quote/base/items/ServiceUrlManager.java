/*
 * Maps service names to address entries read from a JSON document and picks the address that
 * matches the current web environment. The constructor calls load, which prefers the text saved
 * under url_service_str and otherwise reads a bundled raw resource. loadServices parses that text
 * with Gson into the services map. getUrl and its two aliases read from that map.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.model.ServiceModel;
import com.wellebex.winner.model.ServiceModel.ServiceItem;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class ServiceUrlManager {

	private Map<String, ServiceItem> services = new HashMap<String, ServiceItem>();
	private Context context;

	public ServiceUrlManager(Context context) {
		this.context = context;
		load();
	}

	/**
	 * Entries are put into the existing map without clearing it, so a second call replaces the
	 * names it finds and keeps the rest.
	 */
	public void load() {

		try {
			String urlConfigs = DatabaseStore.getInstance(context).getString("url_service_str");
			if (StringUtils2.isEmpty(urlConfigs)) {
				loadServices(CryptoUtil.readRawStream(context, R.raw.client_info_config));
			} else {
				loadServices(new ByteArrayInputStream(urlConfigs.getBytes("UTF-8")));
			}
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public String getUrl(String key) {
		ServiceItem item = services.get(key);
		// An unknown name yields an empty string rather than null.
		if (item == null) {
			return "";
		}

		// 按当前 web 环境（1 测试，2 调试）选取地址，未配置时使用正式地址
		String url = "";
		int environment = WinnerApplication2.getInstance().getPreferences()
				.getInt("hs_web_environment_index");
		if (environment == 1) {
			url = item.url_beta;
		} else if (environment == 2) {
			url = item.url_debug;
			if (StringUtils2.isEmpty(url)) {
				url = item.url_beta;
			}
		}
		// Release is the fallback for every other environment value and for any empty choice. For
		// example, environment 2 with neither a debug nor a beta address ends here with
		// url_release.
		if (StringUtils2.isEmpty(url)) {
			url = item.url_release;
		}

		if (StringUtils2.isEmpty(item.params)) {
			return url;
		} else {
			// Parameters are appended as a query string, so address "base" with params "a=1" gives
			// "base?a=1".
			return url + "?" + item.params;
		}
	}

	/**
	 * Same as getUrl: the address configured for the service name.
	 */
	public String getValue(String key) {
		return getUrl(key);
	}

	/**
	 * Same as getUrl: the address configured for the service name.
	 */
	public String getItem(String key) {
		return getUrl(key);
	}

	private void loadServices(InputStream is) {
		String text = readStream(is);
		Gson parser = new Gson();

		try {
			ServiceModel model = parser.fromJson(text, ServiceModel.class);
			// Entries of urls_ts are put after urls, so a name found in both lists keeps the
			// urls_ts entry. Any parse failure, including a missing list, is logged, and the
			// entries already put remain.
			for (ServiceItem item : model.urls) {
				services.put(item.name, item);
			}
			for (ServiceItem item : model.urls_ts) {
				services.put(item.name, item);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private static String readStream(InputStream input) {
		// Reads with the platform default charset and ends every line with a newline; on a read
		// error the text gathered so far is returned.
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return sb.toString();
	}
}
