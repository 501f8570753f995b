/*
 * Handles the reply to the message center's one-item notice query and writes the newest notice
 * into the notice row. OkHttp calls onResponse off the UI thread, so the counter is changed here
 * and the list redraw is posted through runOnUiThread.
 */
package com.wellebex.winner.userinfo.message;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JsonHelper;
import com.wellebex.winner.model.TradeCounter;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class MessageCenterCallback extends UserInfoCallback{
	
	final UserInfoMessageCenterActivity activity;
	
	MessageCenterCallback(UserInfoMessageCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException{
		if(response.isSuccessful()){
			try {
				JSONObject json = new JSONObject(response.body().string());
				JsonArray items = JsonHelper.getJsonArray(json, "items");
				if(items.size() > 0){
					JSONObject notice = items.getJSONObject(0);
					// Entry 0 is the notice counter the activity adds first.
					TradeCounter counter = activity.messages.get(0);
					counter.setHint(JsonHelper.getString(notice, "title"));
					String date = JsonHelper.getString(notice, "send_date");
					// send_date is preferred; when it is empty, send_time is formatted instead.
					if(StringUtils2.isEmpty(date)){
						date = NumberFormatUtil.formatTime(JsonHelper.getString(notice, "send_time"));
					}else{
						date = NumberFormatUtil.formatDate(date);
					}
					counter.setTooltip(date);
					activity.runOnUiThread(new UpdateListRunnable(this));
				}
			} catch (JsonException e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
		}
		// Runs for successful and unsuccessful replies alike.
		super.onResponse(call, response);
	}
}
