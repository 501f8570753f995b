/*
 * Parses a JSON reply text that carries an error number, an error text and an optional "results"
 * array, and exposes the array as rows read through a cursor. The typed getters read a field of
 * the row at the cursor through jsonObject and substitute a default when the field is missing.
 * next moves the cursor, reset returns it to row 0, and getResult copies any row into a map. If
 * the text fails to parse, the failure is logged and fields not yet set keep their defaults: code
 * 0, null message, no rows.
 */
package com.jalvirex.adf.invocation.results;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultResults implements Results {

	private JSONArray result = null;
	
	/**
	 * Row read by the getters; starts at row 0 and becomes -1 once next runs past the last row.
	 */
	private int currentIndex = 0;
	private int errorCode;
	private String errorMessage;

	/**
	 * The argument is the whole JSON reply; "errorNo" and "errorInfo" are required, since
	 * getInt/getString throw JSONException (caught below) when they are missing, while "results"
	 * is optional and optJSONArray leaves result null if it is not an array.
	 */
	public DefaultResults(String errorMessage) {
		JSONObject object;
		try {
			object = new JSONObject(errorMessage);
			this.errorCode = object.getInt("errorNo");
			this.errorMessage = object.getString("errorInfo");
			if (object.has("results")) {
				this.result = object.optJSONArray("results");
			}
		} catch (JSONException e) {
			Logger.info(this.getClass(),"results无法解析为数组",e);
		}
	}

	/**
	 * A negative index or no (or an empty) array gives an empty object, so getters return their defaults; an
	 * index past the end gives null.
	 */
	private JSONObject jsonObject(int index){
		JSONObject result;
		if(index >= 0 && this.result != null && this.result.length() > 0) {
			try {
				result = this.result.getJSONObject(index);
				return result;
			} catch (JSONException e) {
				Logger.info(this.getClass(),"该下标对应的值不存在",e);
				return null;
			}
		}
		return new JSONObject();
	}
	
	@Override
	public String getString(String name) {
		String result = jsonObject(currentIndex).optString(name, null);
		return result;
	}

	@Override
	public Integer getInteger(String name) {
		// A missing or non-numeric field gives -1, which a caller cannot tell from a stored -1;
		// the int is boxed, so this never returns null.
		int result = jsonObject(currentIndex).optInt(name, -1);
		return result;
	}

	@Override
	public Double getDouble(String name) {
		// A missing or non-numeric field gives -1.0.
		double result = jsonObject(currentIndex).optDouble(name, -1);
		return result;
	}

	@Override
	public boolean getBoolean(String name) {
		boolean result = jsonObject(currentIndex).optBoolean(name, false);
		return result;
	}

	@Override
	public Object getObject(String name) {
		Object result = jsonObject(currentIndex).opt(name);
		return result;
	}

	@Override
	public boolean next() {
		// Increments before testing, so the first call moves from row 0 to row 1; with 3 rows the
		// calls give 1 true, 2 true, then 3 false with the cursor set to -1, after which the
		// getters return defaults until reset.
		currentIndex ++;
		if(currentIndex < this.size()){
			return true;
		}
		currentIndex = -1;
		return false;
	}

	@Override
	@Deprecated
	public Iterator iterator() {
		return null;
	}

	@Override
	public int size() {
		if(result == null){
			return 0;
		}
		return result.length();
	}

	@Override
	public Map<String,Object> getResult(int index) {
		Map<String,Object> result = new HashMap<String,Object>();
		JSONObject object = jsonObject(index);
		Iterator<String> iter = object.keys();
	    while (iter.hasNext()) {
	        String key = iter.next();
	        // Values are copied as they are, so nested JSONObject or JSONArray values enter the
	        // map unconverted.
	        result.put(key, object.opt(key));
	    }
		return result;
	}

	@Override
	public String errorMessage() {
		return errorMessage;
	}

	@Override
	public int errorCode() {
		return errorCode;
	}

	@Override
	public void reset(){
		this.currentIndex = 0;
	}
}
