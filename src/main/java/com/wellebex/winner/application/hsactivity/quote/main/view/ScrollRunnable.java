/*
 * When run, scrolls the chart view's tab list by a given number of rows, taking volumeView's row
 * height and capping the result at the last full page of rows.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class ScrollRunnable implements Runnable {
	final ColligateLandscapeChartView chartView;
	final int offset;

	ScrollRunnable(ColligateLandscapeChartView colligateChartView, int step) {
		super();
		this.chartView = colligateChartView;
		this.offset = step;
	}

	@Override
	public void run() {
		int itemHeight = this.chartView.volumeView.getMeasuredHeight();
		int visibleHeight = this.chartView.tabScrollView.getMeasuredHeight();

		float targetScrollY = (float) this.chartView.tabScrollView.getScrollY() + this.offset * itemHeight;
		int visibleItemCount = 0;
		// Before layout the row height can be 0; the guard avoids dividing by zero.
		if (itemHeight != 0) {
			visibleItemCount = visibleHeight / itemHeight;
		}

		// keep the last page of rows in view
		if (targetScrollY > itemHeight * (this.chartView.tabLayout.getChildCount() - visibleItemCount)) {
			// Example: offset 3, rows of 40 and 3 visible rows with 8 children cap at 200, so
			// 120+120 becomes 200.
			targetScrollY = itemHeight * (this.chartView.tabLayout.getChildCount() - visibleItemCount);
		}

		this.chartView.tabScrollView.scrollTo(0, Float.valueOf(targetScrollY).intValue());
	}
}
