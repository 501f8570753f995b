/*
 * Toggles the chart view's alternate K-line style from a brush icon: each tap flips altKlineStyle,
 * swaps the icon to match and re-runs setupKlineView so the K-line view takes the new style.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class BrushToggleClickListener implements View.OnClickListener {
	final ColligateLandscapeChartView chartView;

	BrushToggleClickListener(ColligateLandscapeChartView colligateChartView) {
		super();
		this.chartView = colligateChartView;
	}

	@Override
	public void onClick(View view) {
		this.chartView.altKlineStyle = !this.chartView.altKlineStyle;
		if (this.chartView.altKlineStyle) {
			this.chartView.brushImageView.setImageResource(R.drawable.brush_o);
		} else {
			this.chartView.brushImageView.setImageResource(R.drawable.brush_c);
			// Only a switch back to the normal style refreshes the landscape layout first, and
			// only when a K-line view exists.
			if (this.chartView.klineView != null) {
				this.chartView.klineView.refreshLandscape();
			}
		}
		this.chartView.setupKlineView(this.chartView.klineView);
	}
}
