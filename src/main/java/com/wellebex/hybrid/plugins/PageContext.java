/*
 * Plugin that answers the getParameter action synchronously: it looks up a named parameter through
 * the inherited webView and returns it as a JSON object.
 */
package com.wellebex.hybrid.plugins;

import android.util.Log;

import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageContext extends Plugin {

	public static final String TAG = "PageContext";

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		Log.d(TAG, "execute action " + action + ", args " + args);
		PluginResult.Status status = PluginResult.Status.OK;
		try {
			if ("getParameter".equals(action)) {
				// Missing or empty args fall through to an OK result with an empty string, as does
				// any other action.
				if (args != null && args.length() > 0) {
					JSONObject arg = args.getJSONObject(0);
					String name = arg.getString("name");
					JSONObject paramObj = webView.getParameter(name);
					return new PluginResult(PluginResult.Status.OK, paramObj);
				}
			}
		} catch (JSONException e) {
			return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
		}

		return new PluginResult(status, "");
	}

	@Override
	public boolean isSynch(String action) {
		return "getParameter".equals(action);
	}

}
