package com.wellebex.winner.json;

/**
 * The array type that JSONObject.getJSONArray gives; the same as JsonArray.
 */
public class JSONArray extends JsonArray {
	public JSONArray() {
		super();
	}

	public JSONArray(String text) throws JsonException {
		super(text);
	}

	JSONArray(org.json.JSONArray array) {
		super(array);
	}
}
