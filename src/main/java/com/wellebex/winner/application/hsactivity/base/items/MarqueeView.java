package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scrolling notice line of the home page. init fetches the notice list from the marquee address
 * and runs the titles, one after the other, through a single marquee text line. With no notice
 * the line stays hidden.
 */
public class MarqueeView extends LinearLayout {

	private TextView textView;

	public MarqueeView(Context context) {
		super(context);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(final Activity activity) {
		if (textView == null) {
			textView = new TextView(getContext());
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textView.setMarqueeRepeatLimit(-1);
			textView.setSelected(true);
			textView.setTextColor(getResources().getColor(R.color.orange_color));
			addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		setVisibility(View.GONE);
		HttpUtils.getWithParam(UserInfoUrls.marqueeQueryUrl, "site_id", "10", new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (!response.isSuccessful()) {
					response.body().close();
					return;
				}
				final StringBuilder text = new StringBuilder();
				try {
					JSONArray notices = new JSONArray(response.body().string());
					for (int i = 0; i < notices.length(); i++) {
						JSONObject notice = notices.getJSONObject(i);
						String title = notice.optString("title");
						if (!TextUtils.isEmpty(title)) {
							if (text.length() > 0) {
								text.append("        ");
							}
							text.append(title);
						}
					}
				} catch (JSONException e) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						textView.setText(text);
						setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
					}
				});
			}
		});
	}
}
