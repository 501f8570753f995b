package com.wellebex.winner.json;

/**
 * Lenient reads from a JSON object for the message and news screens: a missing or null value
 * gives null (strings), "" (texts) or an empty array instead of an exception.
 */
public final class JsonHelper {
	private JsonHelper() {
	}

	public static String getString(JSONObject object, String name) {
		if (object == null || name == null || object.json.isNull(name)) {
			return null;
		}
		return object.json.optString(name, null);
	}

	public static String getText(JSONObject object, String name) {
		String value = getString(object, name);
		return value == null ? "" : value;
	}

	public static JsonArray getArray(JSONObject object, String name) {
		org.json.JSONArray array = object == null || name == null ? null : object.json.optJSONArray(name);
		return new JSONArray(array != null ? array : new org.json.JSONArray());
	}

	public static JsonArray getJsonArray(JSONObject object, String name) {
		return getArray(object, name);
	}
}
