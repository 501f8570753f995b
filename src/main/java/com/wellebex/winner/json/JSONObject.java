package com.wellebex.winner.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * A JSON object (name/value pairs) as the app's HTTP, push and settings code reads and writes it.
 * Parsing and formatting are done by the platform's org.json; values that are objects or arrays
 * come back as JSONObject and JSONArray of this package.
 */
public class JSONObject implements Parcelable {
	final org.json.JSONObject json;

	/** Screens hand a row to the next one as an Intent extra: it travels as its JSON text. */
	public static final Parcelable.Creator<JSONObject> CREATOR = new Parcelable.Creator<JSONObject>() {
		@Override
		public JSONObject createFromParcel(Parcel in) {
			try {
				return new JSONObject(in.readString());
			} catch (JsonException e) {
				return new JSONObject();
			}
		}

		@Override
		public JSONObject[] newArray(int size) {
			return new JSONObject[size];
		}
	};

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String text) throws JsonException {
		try {
			json = new org.json.JSONObject(text);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			throw new JsonException("null text");
		}
	}

	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	/**
	 * Turns a value read from org.json into the form callers get: objects and arrays of this
	 * package, JSON null as null.
	 */
	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		if (value == org.json.JSONObject.NULL) {
			return null;
		}
		return value;
	}

	/**
	 * The inverse of wrap, for values being put.
	 */
	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).json;
		}
		if (value instanceof JsonArray) {
			return ((JsonArray) value).array;
		}
		return value;
	}

	public final boolean has(String name) {
		return json.has(name);
	}

	public final int length() {
		return json.length();
	}

	public final JSONObject put(String name, Object value) throws JsonException {
		try {
			json.put(name, unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public final JSONObject put(String name, double value) throws JsonException {
		try {
			json.put(name, value);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public final Object get(String name) throws JsonException {
		try {
			return wrap(json.get(name));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final String getString(String name) throws JsonException {
		try {
			return json.getString(name);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final int getInt(String name) throws JsonException {
		try {
			return json.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final double getDouble(String name) throws JsonException {
		try {
			return json.getDouble(name);
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JSONObject getJSONObject(String name) throws JsonException {
		try {
			return new JSONObject(json.getJSONObject(name));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JSONArray getJSONArray(String name) throws JsonException {
		try {
			return new JSONArray(json.getJSONArray(name));
		} catch (org.json.JSONException e) {
			throw new JsonException(e);
		}
	}

	/**
	 * The names of the object, as an array of strings (empty for an empty object).
	 */
	public final JSONArray names() {
		org.json.JSONArray names = json.names();
		return new JSONArray(names != null ? names : new org.json.JSONArray());
	}

	public final Iterator<String> keys() {
		return json.keys();
	}

	@Override
	public String toString() {
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(json.toString());
	}
}
