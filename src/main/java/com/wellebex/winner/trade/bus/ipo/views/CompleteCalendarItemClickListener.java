/*
 * Opens the detail activity for a tapped row of CompleteCalendarListView, passing the row's raw
 * JSON object under the "detail" extra. The index is looked up in the view's dataArray, so it
 * relies on dataArray rows being in the same order as the adapter's items.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

/**
 * 点击事件监听，跳转到详细信息
 */
final class CompleteCalendarItemClickListener implements ListItemClickListener {

	public CompleteCalendarItemClickListener(CompleteCalendarListView listView) {
		this.view = listView;
	}

	@Override
	public final void onItemClick(int index) {
		Intent intent = new Intent(view.getContext(),
				IPOStockDetailActivity.class);
		// If the index is past the end, or dataArray has not yet been filled by a response,
		// control ends up in the catch and nothing is opened.
		try {
			JSONObject obj = view.dataArray.getJSONObject(index);
			intent.putExtra("detail", obj);
			view.getContext().startActivity(intent);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public final void onSubItemClick(int index, int operation) {

	}

	final CompleteCalendarListView view;
}
