/*
 * Handles a choice in the fund-type filter bar of InvestMoreListViewActivity: it maps the chosen
 * label to a fund type code through the activity's fundTypeMap, relabels the first two sort
 * columns when moving into or out of type "5", carries the active sort key over to the matching
 * column, and reloads fundListView. Choosing the activity's otherLabel returns false and changes
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

/**
 * 用于添加投资类别下拉框事件
 */
final class InvestFilterCallback implements FunctionBarFilter {

	final InvestMoreListViewActivity activity;

	InvestFilterCallback(InvestMoreListViewActivity investactivity) {
		activity = investactivity;
	}

	@Override
	public final boolean accept(View view) {
		String investString = ((TextView) view).getText().toString();
		if (investString.equals(activity.otherLabel)) {
			Rect bounds = new Rect();
			view.getGlobalVisibleRect(bounds);
			return false;
		}

		// The label must be a key in fundTypeMap, since equals is called on the result.
		String newFundType = activity.fundTypeMap.get(investString);
		if (newFundType.equals("5")) {
			activity.sortTv1.setTag("prod_year_yield_rate");
			activity.sortTv1.setText("七日年化");
			activity.sortItems.put("prod_year_yield_rate",
					new SortColumn(activity, activity.sortTv1,
							activity.imgButton1));
			activity.sortTv2.setTag("gain"); // 万份收益
			activity.sortTv2.setText("万份收益");
			activity.sortItems.put("gain", new SortColumn(
					activity, activity.sortTv2, activity.imgButton2));
			// The key is translated by column position, e.g. prod_nav becomes
			// prod_year_yield_rate, so the same header stays active; prod_risk_level is left as it
			// is.
			if (activity.sortKey.equals("prod_nav")) {
				activity.sortKey = "prod_year_yield_rate";
			} else if (activity.sortKey.equals("prod_nav_total")) {
				activity.sortKey = "gain";
			}
		} else if (activity.fundType.equals("5")) {
			activity.sortTv1.setTag("prod_nav");
			activity.sortTv1.setText("单位净值");
			activity.sortTv2.setTag("prod_nav_total");
			activity.sortTv2.setText("累积净值");
			if (activity.sortKey.equals("prod_year_yield_rate")) {
				activity.sortKey = "prod_nav";
			} else if (activity.sortKey.equals("gain")) {
				activity.sortKey = "prod_nav_total";
			}
		}
		activity.fundType = activity.fundTypeMap.get(investString);
		activity.fundListView.loadData(activity.fundType, activity.sortKey,
				activity.sortOrder);
		return true;
	}
}
