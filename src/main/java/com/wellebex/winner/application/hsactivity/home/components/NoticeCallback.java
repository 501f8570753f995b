/*
 * Receives the notice list over HTTP for HomeCardPage, rebuilds the page's shared notices list
 * from the JSON array, and posts a task through the page's handler to update the view. Each entry
 * becomes a ClickTag, which is kept when its forced flag is "1" or its date range is current.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.text.TextUtils;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JsonHelper;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class NoticeCallback extends UserInfoCallback {
    final HomeCardPage page;

    NoticeCallback(HomeCardPage page) {
        this.page = page;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        super.onFailure(call, iOException);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // An unsuccessful response leaves both the notices and the view unchanged.
        if (response.isSuccessful()) {
            try {
                // The list is cleared before parsing, so notices parsed before a JsonException
                // stay in it while no task is posted.
                this.page.notices.clear();
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    JsonArray jsonArray = new JsonArray(string);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getObject(i);
                        ClickTag clickTag = new ClickTag(this.page, JsonHelper.getString(obj, "begin_date"), JsonHelper.getString(obj, "end_date"), JsonHelper.getString(obj, "forced_flag"), JsonHelper.getString(obj, "title"), JsonHelper.getString(obj, "forward_page"));
                        // Server notices are forced by the value 1, unlike the y flag used for the
                        // preference notice.
                        if ("1".equals(clickTag.getForcedFlag()) || this.page.isValidPeriod(clickTag.getBeginDate(), clickTag.getEndDate())) {
                            this.page.notices.add(clickTag);
                        }
                    }
                    // View changes are posted to the page's handler rather than made in this
                    // callback.
                    this.page.handler.post(new NoticeRenderTask(this));
                } else {
                    // An empty body posts NoticeEmptyTask, with the list already cleared.
                    this.page.handler.post(new NoticeEmptyTask(this));
                }
            } catch (JsonException e) {
                // malformed response is ignored
            }
        }
        // The superclass callback runs for every response, after any parsing.
        super.onResponse(call, response);
    }
}
