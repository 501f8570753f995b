/*
 * Handles taps on a department's phone and address views using data stored in each view's tag. The
 * phone tag opens the dialer and the address tag opens the map screen. Taps on views with any
 * other id do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class DepartmentContactClickListener implements
		View.OnClickListener {
	private final SalesDepartmentInfoActivity activity;

	DepartmentContactClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.TV_tel_no:
			intent = new Intent();
			String telNo = (String)view.getTag();
			intent.setAction(Intent.ACTION_DIAL); 
			intent.setData(Uri.parse("tel:" + telNo));
			activity.startActivity(intent);
			break;
		case R.id.TV_address:
			intent = new Intent();
			// the tag holds the coordinate as "lat|lon"
			String coordinate = (String)view.getTag();
			// A missing or empty coordinate returns at once and shows no message.
			if (coordinate == null) return;
			if ("".equals(coordinate)) return;
			// split takes a regex, so the pipe must be escaped. For example, "30.6|104.1" gives
			// two parts that are passed on as the lat and lon strings, while a value with no pipe
			// or with extra pipes shows the error instead.
			String[] params = coordinate.split("\\|");
			if (params.length == 2) {
				intent.setClass(activity, SalesDepartmentMapActivity.class);
				intent.putExtra("lat", params[0]);
				intent.putExtra("lon", params[1]);
				activity.startActivity(intent);
			} else {
				StringUtils.showError("营业部地图信息错误");
			}
			break;
		default: break;
		}
	}
}
