/*
 * Runs on the UI thread and parses the response body, a JSON array of entries, into WebRequest
 * objects. A non-empty list is stored in the shared cache under home_icon_data and shown through
 * the component's icon view. An empty array clears the cache and restores the default icons. A
 * JsonException is swallowed, so the current icons stay on screen.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.tools.SplashAdHandler;

import java.util.ArrayList;
import java.util.List;

final class ParseIconDataTask implements Runnable {

	final IconDataCallback callback;
	final String json;

	ParseIconDataTask(IconDataCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			JSONArray data = new JSONArray(json);
			if(data.length() > 0) {
				List<WebRequest> dataList = new ArrayList<WebRequest>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject jobj = data.getJSONObject(i);
					WebRequest r = SplashAdHandler.parseWebRequest(jobj);
					dataList.add(r);
				}
				if(dataList.size() > 0) {
					WinnerApplication2.getInstance().getServiceManager().getCache().put("home_icon_data", dataList);
				}
				callback.owner.iconView.setData(dataList);
				return;
			} else {
				//返回值中无清单数据，清空缓存
				HomeIconComponent.clearIconCache(callback.owner);
			}
		} catch (JsonException e) {
		}
	}
}
