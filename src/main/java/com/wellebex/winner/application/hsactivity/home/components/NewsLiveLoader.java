/*
 * Fetches the live-news feed on a worker thread and turns up to five entries into marquee rows.
 * The body is read as UTF-8 JSON whose "List" array holds objects with "ID", "InfoTitle" and
 * "date1". Each row is a horizontal layout of a date text and a title text, tagged with a NewsItem
 * and given the component's click listener. The finished rows are posted through the component's
 * handler to NewsLiveUpdater, which is the only code here that touches the flipper.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求数据
 */
final class NewsLiveLoader implements Runnable {
    NewsLiveLoader(NewsLiveComponent component, String url) {
        this.component = component;
        this.url = url;
    }

    final NewsLiveComponent component;
    final String url;

    @Override
    public final void run() {
        org.apache.http.client.HttpClient hc = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet(this.url);
            HttpResponse resp = hc.execute(get);
            // Any status other than 200 is logged and nothing is posted, so the previous rows
            // stay.
            if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                Logger.log("HttpGet方式请求失败");
                return;
            }
            String result;
            result = EntityUtils.toString(resp.getEntity(), "UTF-8");
            JSONObject json = new JSONObject(result);
            JSONArray array = json.getJSONArray("List");
            if (array == null) {
                return;
            }
            List<LinearLayout> itemList = new ArrayList<LinearLayout>();
            // At most five rows are built: a feed of 8 entries gives 5 rows, and one of 3 gives 3.
            int maxCount = array.length() > 5 ? 5 : array.length();
            for (int i = 0; i < maxCount; i++) {
                JSONObject groupObj = array.getJSONObject(i);
                NewsItem item = new NewsItem(this.component, groupObj.getString("ID"), groupObj.getString("InfoTitle"));
                LinearLayout itemLayout = new LinearLayout(this.component.activity);
                // Both text views share these params, which size them to their text in width and
                // to the row in height.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView tv = new TextView(this.component.activity);
                tv.setText(groupObj.getString("date1"));
                tv.setMaxLines(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_smaller));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(0xff89898b);
                // A right padding of 10 dp separates the date from the title.
                tv.setPadding(0, 0, StringUtils.dpToPx(10.0F), 0);
                itemLayout.addView(tv, params);
                tv = new TextView(this.component.activity);
                tv.setMaxLines(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_smaller));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(0xff454545);
                tv.setText(item.getTitle());
                itemLayout.setTag(item);
                itemLayout.setOnClickListener(this.component.titleClickListener);// 设置监听
                itemLayout.addView(tv, params);
                itemList.add(itemLayout);
            }
            // An empty list posts nothing, so the flipper keeps its old rows.
            if (itemList.size() > 0) {
                this.component.handler.post(new NewsLiveUpdater(this, itemList));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // The connection manager is shut down on every exit, including the early returns.
            hc.getConnectionManager().shutdown();
        }
    }
}
