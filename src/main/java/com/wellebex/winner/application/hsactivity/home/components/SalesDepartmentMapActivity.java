package com.wellebex.winner.application.hsactivity.home.components;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.StringUtils;

/**
 * Location of a sales department: the extras "lat" and "lon" (and "coordinate_name", the address)
 * from the department lists. The page shows them and hands them to the device's map application
 * as a geo: address.
 */
public class SalesDepartmentMapActivity extends AbstractActivity {

	private String lat;
	private String lon;
	private String name;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.sales_department_map_activity);
		Intent intent = getIntent();
		lat = intent.getStringExtra("lat");
		lon = intent.getStringExtra("lon");
		name = intent.getStringExtra("coordinate_name");

		TextView nameView = (TextView) findViewById(R.id.map_department_name);
		TextView coordinateView = (TextView) findViewById(R.id.map_coordinate);
		nameView.setText(name == null ? "" : name);
		coordinateView.setText("纬度 " + lat + "  经度 " + lon);

		Button openButton = (Button) findViewById(R.id.map_open_button);
		openButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMap();
			}
		});
	}

	final void openMap() {
		String label = name == null ? "" : "(" + Uri.encode(name) + ")";
		Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + label);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			StringUtils.showToast("未找到地图应用");
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "营业部地图";
	}
}
