/*
 * Scrolls the chart view's tab list one row per button tap, taking volumeView's measured height as
 * the row height and clamping so the list stays within its rows.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class ColligateScrollClickListener implements View.OnClickListener {
	final ColligateLandscapeChartView chartView;

	ColligateScrollClickListener(ColligateLandscapeChartView colligateChartView) {
		super();
		this.chartView = colligateChartView;
	}

	@Override
	public void onClick(View view) {
		int itemHeight = this.chartView.volumeView.getMeasuredHeight();
		int visibleHeight = this.chartView.tabScrollView.getMeasuredHeight();

		float targetScrollY = this.chartView.tabScrollView.getScrollY() + itemHeight;
		int visibleItemCount = visibleHeight / itemHeight;

		switch (view.getId()) {

		case R.id.up_move_btn:
			targetScrollY = this.chartView.tabScrollView.getScrollY() - itemHeight;
			// Example: scrolled to 30 with rows of 50 gives -20, which is raised to 0.
			if (targetScrollY < 0) {
				targetScrollY = 0;
			}
			break;

		case R.id.down_move_btn:
			// keep the last page of rows in view
			if (targetScrollY > itemHeight * (this.chartView.tabLayout.getChildCount() - visibleItemCount)) {
				// Rows of 50 in a 200-high viewport fit 4, so 10 children cap the scroll at
				// 50*(10-4)=300, and 280+50=330 becomes 300.
				targetScrollY = itemHeight * (this.chartView.tabLayout.getChildCount() - visibleItemCount);
			}
			break;

		default:
			break;
		}

		this.chartView.tabScrollView.scrollTo(0, Float.valueOf(targetScrollY).intValue());
	}
}
