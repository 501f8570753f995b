package com.wellebex.winner.json;

/**
 * A JSON array as the app reads it (see JSONObject). Objects and arrays inside come back as
 * JSONObject and JSONArray of this package. a, c and d are short names of length, getString and
 * getJSONObject.
 */
public class JsonArray {
	final org.json.JSONArray array;

	public JsonArray() {
		array = new org.json.JSONArray();
	}

	public JsonArray(String text) throws JsonException {
		try {
			array = new org.json.JSONArray(text);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			throw new JsonException("null text");
		}
	}

	JsonArray(org.json.JSONArray array) {
		this.array = array;
	}

	public final int length() {
		return array.length();
	}

	public final int size() {
		return array.length();
	}

	public final Object get(int index) throws JsonException {
		try {
			return JSONObject.wrap(array.get(index));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final String getString(int index) throws JsonException {
		try {
			return array.getString(index);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final double getDouble(int index) throws JsonException {
		try {
			return array.getDouble(index);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JSONObject getJSONObject(int index) throws JsonException {
		try {
			return new JSONObject(array.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JSONObject getJsonObject(int index) throws JsonException {
		return getJSONObject(index);
	}

	public final JSONObject getObject(int index) throws JsonException {
		return getJSONObject(index);
	}

	/**
	 * The row at the index (a row handed to a detail screen).
	 */
	public final JSONObject getRecord(int index) throws JsonException {
		return getJSONObject(index);
	}

	public final JsonArray put(Object value) {
		array.put(JSONObject.unwrap(value));
		return this;
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
