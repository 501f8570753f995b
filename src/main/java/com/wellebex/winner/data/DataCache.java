package com.wellebex.winner.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 程序的数据缓存：按名称保存任意对象（如新股列表、首页图标数据），其中的文字和数字同时保存在
 * 私有的SharedPreferences里，下次启动时仍可读到（如K线复权方式）。
 * </p>
 * The screens reach this one store under several names (cache, store, settings, user config ...),
 * so every accessor below reads and writes the same map.
 */
public class DataCache {
	private static final String PREFS_NAME = "data_cache";

	private final Map<String, Object> values = new HashMap<String, Object>();
	private SharedPreferences prefs;

	public DataCache(Context context) {
		if (context != null) {
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			// Stored text values come back at start; objects are held in memory only.
			for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
				if (e.getValue() != null) {
					values.put(e.getKey(), e.getValue());
				}
			}
		}
	}

	/**
	 * Stores the value; null removes it. Strings, numbers and booleans are also written to the
	 * preferences as text.
	 */
	public synchronized void put(String key, Object value) {
		if (key == null) {
			return;
		}
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			if (value instanceof String || value instanceof Number || value instanceof Boolean) {
				editor.putString(key, String.valueOf(value));
			} else {
				editor.remove(key);
			}
			editor.apply();
		}
	}

	public synchronized Object get(String key) {
		return key == null ? null : values.get(key);
	}

	/**
	 * Returns the value as text, or def when nothing is stored under the key.
	 */
	public synchronized String get(String key, String def) {
		Object value = get(key);
		return value == null ? def : String.valueOf(value);
	}

	public String getString(String key, String def) {
		return get(key, def);
	}

	public String getValue(String key, String def) {
		return get(key, def);
	}

	public String read(String key, String def) {
		return get(key, def);
	}

	public Object getData(String key) {
		return get(key);
	}

	public void putValue(String key, Object value) {
		put(key, value);
	}

	public void setValue(String key, Object value) {
		put(key, value);
	}

	public synchronized boolean contains(String key) {
		return key != null && values.containsKey(key);
	}

	/**
	 * Removes every value, also from the preferences.
	 */
	public synchronized void clear() {
		values.clear();
		if (prefs != null) {
			prefs.edit().clear().apply();
		}
	}
}
