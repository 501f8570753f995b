/*
 * Opens the stock detail screen for a tapped row of FutureCalendarListView through ActivityJumper,
 * passing the row's raw JSON under "detail". The row index comes from the Integer tag that
 * CombineTitleListAdapter puts on each row's items view. It is looked up in view.dataArray, which
 * holds only the rows that were shown.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * 点击事件监听，跳转到详细信息
 */
final class FutureCalendarItemClickListener implements View.OnClickListener {

	public FutureCalendarItemClickListener(FutureCalendarListView listView) {
		view = listView;
	}

	@Override
	public final void onClick(View v) {
		Integer index = (Integer) v.getTag();
		Intent intent = new Intent();
		try {
			JSONObject obj = view.dataArray.getJSONObject(index);
			intent.putExtra("detail", obj);
			ActivityJumper.navigate(view.getContext(),
					"1-94-1", intent);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	final FutureCalendarListView view;
}
