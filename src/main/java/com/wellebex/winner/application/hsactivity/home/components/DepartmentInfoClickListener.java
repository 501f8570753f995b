/*
 * Handles taps inside the department detail dialog. The phone view dials the number it shows, the
 * url view opens a browser, and the address view opens the map screen. The address case reads the
 * activity's selectedDepartment, which must already be set when the tap arrives.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class DepartmentInfoClickListener implements
		View.OnClickListener {
	private final SalesDepartmentInfoActivity activity;

	DepartmentInfoClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.TV_tel_no:
			intent = new Intent();
			// Unlike the contact listener, this takes the number from the displayed text, not from
			// the tag.
			String telNo = (String)((TextView)view).getText();
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + telNo));
			activity.startActivity(intent);
			break;
		case R.id.TV_url:
			String url = "http://" + (String)((TextView)view).getText();
			Uri uri = Uri.parse(url);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			break;
		case R.id.TV_address:
			intent = new Intent();
			if (activity.selectedDepartment.coordinate == null) return;
			if ("".equals(activity.selectedDepartment.coordinate)) return;
			// This uses the same "lat|lon" split and needs exactly two parts. The address is also
			// passed as coordinate_name so the map screen can label the point.
			String[] params = activity.selectedDepartment.coordinate.split("\\|");
			if (params.length == 2) {
				intent.setClass(activity, SalesDepartmentMapActivity.class);
				intent.putExtra("lat", params[0]);
				intent.putExtra("lon", params[1]);
				intent.putExtra("coordinate_name", activity.selectedDepartment.address);
				activity.startActivity(intent);
			} else {
				StringUtils.showError("营业部地图信息错误");
			}
			break;
		default: break;
		}
	}
}
