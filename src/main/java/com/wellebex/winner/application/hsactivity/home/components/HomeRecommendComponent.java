package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;

/**
 * Home block 19: the invitation to recommend the app to a friend ("1-28", 好友推荐). The block
 * shows nothing when that page is not among the configured functions.
 */
public final class HomeRecommendComponent extends BaseComponent implements View.OnClickListener {

	public HomeRecommendComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void attachTo(ViewGroup container) {
		if (!WinnerApplication2.getInstance().getFileManager().containsKey("1-28")) {
			return;
		}
		TextView entry = new TextView(activity);
		entry.setText("推荐好友使用  >");
		entry.setTextColor(activity.getResources().getColor(R.color.main_textcolor));
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				activity.getResources().getDisplayMetrics());
		entry.setPadding(padding, padding, padding, padding);
		entry.setOnClickListener(this);
		container.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public final void onClick(View v) {
		ActivityNavigator.navigate(activity, "1-28");
	}
}
