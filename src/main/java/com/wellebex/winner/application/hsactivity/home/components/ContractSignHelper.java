package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ActivityNavigator;

/**
 * Home block 9: the entry to signing electronic contracts ("1-21-15-1", 电子合同签署). A tap goes
 * there through the trade login check.
 */
public final class ContractSignHelper extends BaseComponent implements View.OnClickListener {

	public ContractSignHelper(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void attachTo(ViewGroup container) {
		TextView entry = new TextView(activity);
		entry.setText("电子合同签署  >");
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
		Intent intent = new Intent();
		intent.putExtra("tradeType", 1);
		ActivityNavigator.navigateWithLoginCheck(activity, "1-21-15-1", intent);
	}
}
