/*
 * Routes clicks on the landscape chart's buttons by their view tag. "setting" attaches the K-line
 * main view to the activity window's decor view, "history" opens its date picker, and any other
 * tag is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class ColligateLandscapeClickListener implements android.view.View.OnClickListener {
	final ColligateLandscapeChartView chartView;

	ColligateLandscapeClickListener(ColligateLandscapeChartView colligateLandscapeChartView) {
		super();
		chartView = colligateLandscapeChartView;
	}

	@Override
	public final void onClick(View v) {
		String tag = v.getTag().toString();
		if (tag.equals("setting"))
			chartView.klineMainView.attachView(chartView.activity.getWindow().getDecorView());
		else if (tag.equals("history"))
			chartView.klineMainView.showDatePicker();
	}
}
