/*
 * Parses the native news list returned by the HTTP request that NewsWidget sends, then hands the
 * redraw to the UI thread. Each row of op_info.rows becomes a NewsItem written into the widget's
 * newsItems list, which NewsListUpdater then binds.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JsonHelper;
import com.wellebex.winner.model.NewsItem;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class NewsResponseCallback extends UserInfoCallback {
    final NewsWidget outer;

    NewsResponseCallback(NewsWidget newsWidget) {
        this.outer = newsWidget;
    }

    public final void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // On an unsuccessful response the list is not cleared, so the redraw still runs with the
        // previous items.
        if (response.isSuccessful()) {
            try {
                // The list is cleared before parsing. If a JsonException is thrown part way
                // through, the rows read before it stay in the list and are shown.
                this.outer.newsItems.clear();
                JSONObject jsonObject = new JSONObject(response.body().string());
                jsonObject.getString("op_code");
                JSONObject op_info = jsonObject.getJSONObject("op_info");
                op_info.getString("total");
                JsonArray jsonArray = JsonHelper.getArray(op_info, "rows");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    NewsItem model = new NewsItem();
                    // Each field is copied from its upper-case JSON key; for example, REPORTTITLE
                    // becomes the title and R becomes the row number.
                    model.setTitle(JsonHelper.getText(temp, "REPORTTITLE"));
                    model.setRowNumber(JsonHelper.getText(temp, "R"));
                    model.setCategory(JsonHelper.getText(temp, "NEWSCATEGORY"));
                    model.setGroundTime(JsonHelper.getText(temp, "GROUNDTIME"));
                    model.setSource(JsonHelper.getText(temp, "INFOSOURCE"));
                    model.setId(JsonHelper.getText(temp, "ID"));
                    model.setEntryTime(JsonHelper.getText(temp, "ENTRYTIME"));
                    model.setCategoryName(JsonHelper.getText(temp, "NEWSCATEGORYNAME"));
                    model.setUpdateId(JsonHelper.getText(temp, "UPDATEID"));
                    this.outer.newsItems.add(model);
                }
            } catch (JsonException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        // The redraw is posted for every response, before the superclass handling runs.
        this.outer.ownerActivity.runOnUiThread(new NewsListUpdater(this));
        super.onResponse(call, response);
    }
}
