/*
 * Keeps framework settings in a private SharedPreferences file named hybrid-config, seeded once
 * from a raw resource named "system" in properties format. On construction, load checks a
 * first-run marker, and only when it is absent does copyFile read the properties, normalise
 * docBase, the two animation names and the timeout, store every other key as a raw string, and
 * commit. The typed getters read values back with fixed defaults. getStringConfig and
 * setStringConfig pass values through Encrypt3Des with ENCRYPTKEY3, so seeded plain strings read
 * through getStringConfig also go through decrypt.
 */
package com.wellebex.hybrid.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.utils.Encrypt3Des;
import com.wellebex.hybrid.utils.ResUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

/**
 * 配置文件解析
 */
public class Config {

	// 配置文件名称
	public static final String HYBRID_SYSTEM_CONFIG_FILE = "hybrid-config";

	/**
	 * 根目录
	 */
	public static final String KEY_WWW_ROOT = "docBase";

	/**
	 * 入场动画
	 */
	public static final String KEY_ANIM_IN = "animIn";

	/**
	 * 出场动画
	 */
	public static final String KEY_ANIM_OUT = "animOut";

	/**
	 * 主题前缀
	 */
	public static final String KEY_THEME = "theme";

	/**
	 * web超时时间
	 */
	public static final String KEY_WEB_TIME_OUT = "webTimeOut";

	/**
	 * 无网络/超时连接
	 */
	public static final String KEY_WEB_ERROR_URL = "webErrorUrl";

	/**
	 * 默认超时时间 30s
	 */
	public static final int DEF_TIME_OUT_VALUE = 30 * 1000;

	private final SharedPreferences mSharedPreferences;

	/**
	 * Key handed to Encrypt3Des by both getStringConfig and setStringConfig, so the two must share
	 * it for a round trip.
	 */
	private static final String ENCRYPTKEY3 = "<ENCRYPT_KEY_3>";

	/**
	 * Protected, so instances come from HybridApplication's constructor. load runs here, so a
	 * construction while the first-run marker is absent seeds the preferences.
	 */
	protected Config(Context context) {
		mSharedPreferences = context.getSharedPreferences(HYBRID_SYSTEM_CONFIG_FILE, Context.MODE_PRIVATE);
		load(context);
	}

	public String getTheme() {
		return mSharedPreferences.getString(KEY_THEME, "");
	}

	public String getDocBase() {
		// Falls back to the asset URL root and always ends with "/", so getAbsolutePath can append
		// a relative path directly.
		String docBase = mSharedPreferences.getString(KEY_WWW_ROOT, "file:///android_asset/");
		if (!docBase.endsWith("/")) {
			docBase += "/";
		}
		return docBase;
	}

	public int getAnimIn() {
		// Defaults are the platform slide animations. processAnim may have stored 0 when the
		// configured value was empty.
		return mSharedPreferences.getInt(KEY_ANIM_IN, android.R.anim.slide_in_left);
	}

	public int getAnimOut() {
		return mSharedPreferences.getInt(KEY_ANIM_OUT, android.R.anim.slide_out_right);
	}

	public int getWebTimeOut() {
		return mSharedPreferences.getInt(KEY_WEB_TIME_OUT, DEF_TIME_OUT_VALUE);
	}

	public String getWebErrorUrl() {
		return mSharedPreferences.getString(KEY_WEB_ERROR_URL, "");
	}

	private void copyFile(Context context) {
		InputStream is = null;
		try {
			// The resource is looked up by name. An id of 0 means none was found, and nothing is
			// seeded.
			int id = ResUtil.getResourceId(context, "system", "raw");
			if (id == 0) {
				return;
			} else {
				is = context.getResources().openRawResource(id);
				Properties prop = new Properties();
				prop.load(is);

				Set<String> keys = prop.stringPropertyNames();

				String value = "";
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				for (String key : keys) {
					// Keys match case-insensitively but are stored under the constants, so
					// "DOCBASE" in the file is saved as docBase. Any other key keeps its own
					// spelling and is stored as a string.
					if (KEY_WWW_ROOT.equalsIgnoreCase(key)) {
						editor.putString(KEY_WWW_ROOT, processDocBase(prop.getProperty(key)));
					} else if (KEY_ANIM_IN.equalsIgnoreCase(key)) {
						editor.putInt(KEY_ANIM_IN, processAnim(context, prop.getProperty(key)));
					} else if (KEY_ANIM_OUT.equalsIgnoreCase(key)) {
						editor.putInt(KEY_ANIM_OUT, processAnim(context, prop.getProperty(key)));
					} else if (KEY_WEB_TIME_OUT.equalsIgnoreCase(key)) {
						editor.putInt(KEY_WEB_TIME_OUT, processTimeout(prop.getProperty(key)));
					} else {
						value = prop.getProperty(key);
						editor.putString(key, value);
					}

				}
				// One synchronous commit stores all seeded keys together.
				editor.commit();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		// The stream is closed outside the try, so it is released whether loading succeeded or
		// failed.
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	private int processTimeout(String value) {
		// Non-numeric or missing values keep the 30000 ms default, the same as DEF_TIME_OUT_VALUE.
		// For example, "abc" gives 30000 and "15000" gives 15000.
		int timeout = 30000;
		try {
			timeout = Integer.parseInt(value);
		} catch (Exception e) {

		}

		return timeout;
	}

	private int processAnim(Context context, String value) {
		if (TextUtils.isEmpty(value)) {
			return 0;
		}
		// Only the text after the last dot names the resource, so "R.anim.fade" and "fade" both
		// look up the anim resource "fade".
		String[] path = value.split("\\.");
		String name = path[path.length - 1];
		int id = ResUtil.getResourceId(context, name, "anim");
		return id;
	}

	private String processDocBase(String value) {
		if (TextUtils.isEmpty(value)) {
			value = "file:///android_asset/";
		}

		if (!value.endsWith("/")) {
			value += "/";
		}

		return value;
	}

	private void load(Context context) {
		// The marker is committed before seeding, so a failed seed is not retried on the next
		// construction. Only the marker's presence matters; its stored value is never read.
		if (!mSharedPreferences.contains("hybrid_first_run")) {
			SharedPreferences.Editor e = mSharedPreferences.edit();
			e.putBoolean("hybrid_first_run", false);
			e.commit();
			copyFile(context);
		}
	}

	public boolean containKey(String key) {
		// Null or empty keys report false without querying the preferences.
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		return mSharedPreferences.contains(key);
	}

	public void deleteConfig(String key) {
		if (containKey(key)) {
			SharedPreferences.Editor e = mSharedPreferences.edit();
			e.remove(key);
			e.commit();
		}
	}

	public String getStringConfig(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		} else {
			// A missing key yields "", which is still passed to decrypt. When decrypt throws, the
			// stored text is returned unchanged.
			String value = mSharedPreferences.getString(key, "");
			try {
				value = Encrypt3Des.decrypt(value, ENCRYPTKEY3);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			return value;
		}
	}

	public void setStringConfig(String key, String value) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		try {
			// If encryption throws, nothing is written and the previous value stays.
			value = Encrypt3Des.encrypt(value, ENCRYPTKEY3);
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(key, value);
			editor.commit();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public int getIntConfig(String key) {
		if (TextUtils.isEmpty(key)) {
			return 0;
		} else {
			// Missing keys read as 0. A key stored as another type, such as a seeded string, makes
			// getInt throw ClassCastException.
			return mSharedPreferences.getInt(key, 0);
		}
	}

	public void setIntConfig(String key, int value) {
		if (TextUtils.isEmpty(key)) {
			return;
		} else {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putInt(key, value);
			editor.commit();
		}

	}

	public boolean getBoolConfig(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		} else {
			return mSharedPreferences.getBoolean(key, false);
		}
	}

	public void setBoolConfig(String key, boolean value) {
		if (TextUtils.isEmpty(key)) {
			return;
		} else {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}
}
