/*
 * Turns an HTTP response listing notices into message items and hands them to the notice activity
 * on its UI thread. Entries of the body's "items" array are read in order, and each one yields a
 * title, a forward_page link, a summary and a formatted time before its read state is refreshed. A
 * batch of 20 or fewer entries tells the activity the last page is reached, before the list is
 * built. A JsonException is printed and no list is delivered. The parent's onResponse then runs
 * unless reading the body throws.
 */
package com.wellebex.winner.userinfo.message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JsonHelper;
import com.wellebex.winner.model.MessageItem;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

final class NoticeListCallback extends UserInfoCallback {
	final UserInfoNoticeMessageActivity activity;

	NoticeListCallback(UserInfoNoticeMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			try {
				JsonArray noticesObj = JsonHelper.getJsonArray(new JSONObject(response.body().string()), "items");
				int noticesCount = noticesObj.length();
				// Counts from 0 to 20 mark the last page; 21 or more leave further pages possible.
				if (noticesCount <= 20) {
					activity.onLastPageLoaded();
				}

				List noticeList = new ArrayList();
				int i = 0;
				while (i < noticesCount) {
					JSONObject temp = noticesObj.getJsonObject(i);
					MessageItem notice = new MessageItem();
					notice.setTitle(JsonHelper.getString(temp, "title"));
					notice.setUrl(JsonHelper.getString(temp, "forward_page"));
					notice.setSummary(JsonHelper.getString(temp, "summary"));

					String sendDate = JsonHelper.getString(temp, "send_date");
					// A non-empty send_date wins and is formatted as a date. Only when it is null
					// or empty is send_time read and formatted as a time.
					if (StringUtils2.isNullOrEmpty(sendDate))
						notice.setTime(NumberFormatUtil.formatTime(JsonHelper.getString(temp, "send_time")));
					else
						notice.setTime(NumberFormatUtil.formatDate(sendDate));

					notice.updateReadState();
					noticeList.add(notice);

					i++;
				}

				// The parsed list is posted through runOnUiThread, so the updater touches views on
				// the UI thread.
				activity.runOnUiThread(new NoticeListUiUpdater(this, noticeList));
			} catch (JsonException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		super.onResponse(call, response);
	}
}
