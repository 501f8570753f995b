/*
 * Fills the DDE screen's flow panel from one BondMarketData. It writes a summary row from section
 * 1, then an in, out and net row, a net bar and two pie slices for each section listed in
 * ddxPeriods. The data object keeps a selected section, so each read must follow the selectSection
 * call for the wanted section. Which getters give in, out and net depends on isAlternateFlowApp.
 * DdxMessageHandler posts it to the UI thread because it writes to the activity's views.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.a.c.a.a.indicator.BondMarketData;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.List;

final class FlowDataUpdater implements Runnable {
	final StockDDEActivity activity;
	final BondMarketData flowData;

	FlowDataUpdater(StockDDEActivity dde, BondMarketData flowData1) {
		activity = dde;
		flowData = flowData1;
	}

	@Override
	public final void run() {
		// Section 1 feeds the summary row. In the default mode, in, out and net come from
		// getMinPrice, getMaxPrice and getBidPrice; in the alternate mode they come from
		// getAskPrice, getBidRate and getAskRate.
		flowData.selectSection(1);
		double value;
		if (StockDDEActivity.isAlternateFlowApp())
			value = flowData.getAskPrice();
		else
			value = flowData.getMinPrice();
		// setValueText formats the value in the unit the activity chose; the double is narrowed to
		// float first.
		activity.setValueText(activity.summaryInText, (float) value);
		if (StockDDEActivity.isAlternateFlowApp())
			value = flowData.getBidRate();
		else
			value = flowData.getMaxPrice();
		activity.setValueText(activity.summaryOutText, (float) value);
		if (StockDDEActivity.isAlternateFlowApp())
			value = flowData.getAskRate();
		else
			value = flowData.getBidPrice();
		activity.setValueText(activity.summaryNetText, (float) value);
		activity.summaryNetText.setTextColor(activity
				.getChangeColor((float) value));
		// maxFlow becomes the largest absolute net value over all periods, but never drops below
		// 1, so each bar ratio stays within -1 to 1 and the division never divides by zero. For
		// nets 0.5, -4, 2 and 3 it becomes 4, giving ratios 0.125, -1, 0.5 and 0.75. If every net
		// is below 1 in size, maxFlow stays 1 and the ratios equal the raw nets.
		float maxFlow = 1f;
		for (int index = 0; index < activity.ddxPeriods.length; index++) {
			// This first pass over the periods only finds the scale; the second pass fills the
			// rows and needs maxFlow already known.
			flowData.selectSection(activity.ddxPeriods[index]);
			if (StockDDEActivity.isAlternateFlowApp())
				value = flowData.getAskRate();
			else
				value = flowData.getBidPrice();
			value = Math.abs(value);
			if ((float) value > maxFlow)
				maxFlow = (float) value;
		}

		// Inflow slices are inserted at the front and outflow slices appended. With periods 2, 3,
		// 4, 5 the list ends as in5, in4, in3, in2, out2, out3, out4, out5, so each period's in
		// and out slices lie mirrored around the middle.
		List<PieSlice> slices = new ArrayList<PieSlice>();
		for (int j = 0; j < activity.ddxPeriods.length; j++) {
			flowData.selectSection(activity.ddxPeriods[j]);
			// Only section ids 2 to 5 have a case; any other id in ddxPeriods adds no slices and
			// updates no row.
			switch (activity.ddxPeriods[j]) {
			case 5:
				slices.add(0, new PieSlice(StockColors
						.getColorById(R.color.ddx_super_in_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getAskPrice() : flowData.getMinPrice()));
				slices.add(new PieSlice(StockColors
						.getColorById(R.color.ddx_super_out_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getBidRate() : flowData.getMaxPrice()));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskPrice();
				else
					value = flowData.getMinPrice();
				activity.setValueText(activity.superInText, (float) value);
				// In and out texts are colored only when their magnitude reaches 1e-5, red for in
				// and green for out; nearer zero they stay white. The net text and bar use
				// getChangeColor, which colors by sign instead.
				activity.superInText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.red)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getBidRate();
				else
					value = flowData.getMaxPrice();
				activity.setValueText(activity.superOutText, (float) value);
				activity.superOutText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.green)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskRate();
				else
					value = flowData.getBidPrice();
				activity.setValueText(activity.superNetText, (float) value);
				activity.superNetText.setTextColor(activity
						.getChangeColor((float) value));
				// The net bar takes the same color as the net text and a length relative to
				// maxFlow; invalidate makes it redraw with the new ratio.
				activity.superNetInflowView.setColor(activity
						.getChangeColor((float) value));
				activity.superNetInflowView
						.setRatio((float) value / maxFlow);
				activity.superNetInflowView.invalidate();
				break;

			// Cases 4, 3 and 2 repeat case 5 for the large, middle and small rows, each with its
			// own slice colors.
			case 4:
				slices.add(0, new PieSlice(StockColors
						.getColorById(R.color.ddx_large_in_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getAskPrice() : flowData.getMinPrice()));
				slices.add(new PieSlice(StockColors
						.getColorById(R.color.ddx_large_out_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getBidRate() : flowData.getMaxPrice()));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskPrice();
				else
					value = flowData.getMinPrice();
				activity.setValueText(activity.largeInText, (float) value);
				activity.largeInText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.red)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getBidRate();
				else
					value = flowData.getMaxPrice();
				activity.setValueText(activity.largeOutText, (float) value);
				activity.largeOutText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.green)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskRate();
				else
					value = flowData.getBidPrice();
				activity.setValueText(activity.largeNetText, (float) value);
				activity.largeNetText.setTextColor(activity
						.getChangeColor((float) value));
				activity.largeNetInflowView.setColor(activity
						.getChangeColor((float) value));
				activity.largeNetInflowView
						.setRatio((float) value / maxFlow);
				activity.largeNetInflowView.invalidate();
				break;

			case 3:
				slices.add(0, new PieSlice(StockColors
						.getColorById(R.color.ddx_middle_in_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getAskPrice() : flowData.getMinPrice()));
				slices.add(new PieSlice(StockColors
						.getColorById(R.color.ddx_middle_out_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getBidRate() : flowData.getMaxPrice()));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskPrice();
				else
					value = flowData.getMinPrice();
				activity.setValueText(activity.middleInText, (float) value);
				activity.middleInText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.red)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getBidRate();
				else
					value = flowData.getMaxPrice();
				activity.setValueText(activity.middleOutText, (float) value);
				activity.middleOutText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.green)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskRate();
				else
					value = flowData.getBidPrice();
				activity.setValueText(activity.middleNetText, (float) value);
				activity.middleNetText.setTextColor(activity
						.getChangeColor((float) value));
				activity.middleNetInflowView.setColor(activity
						.getChangeColor((float) value));
				activity.middleNetInflowView
						.setRatio((float) value / maxFlow);
				activity.middleNetInflowView.invalidate();
				break;

			case 2:
				slices.add(0, new PieSlice(StockColors
						.getColorById(R.color.ddx_small_in_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getAskPrice() : flowData.getMinPrice()));
				slices.add(new PieSlice(StockColors
						.getColorById(R.color.ddx_small_out_color),
						StockDDEActivity.isAlternateFlowApp() ? flowData
								.getBidRate() : flowData.getMaxPrice()));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskPrice();
				else
					value = flowData.getMinPrice();
				activity.setValueText(activity.smallInText, (float) value);
				activity.smallInText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.red)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getBidRate();
				else
					value = flowData.getMaxPrice();
				activity.setValueText(activity.smallOutText, (float) value);
				activity.smallOutText
						.setTextColor((value <= -1.0000000000000001E-005D || value >= 1.0000000000000001E-005D) ? activity
								.getResources().getColor(R.color.green)
								: activity.getResources().getColor(R.color.white));

				if (StockDDEActivity.isAlternateFlowApp())
					value = flowData.getAskRate();
				else
					value = flowData.getBidPrice();
				activity.setValueText(activity.smallNetText, (float) value);
				activity.smallNetText.setTextColor(activity
						.getChangeColor((float) value));
				activity.smallNetInflowView.setColor(activity
						.getChangeColor((float) value));
				activity.smallNetInflowView
						.setRatio((float) value / maxFlow);
				activity.smallNetInflowView.invalidate();
				break;
			}

		}
		// The pie chart receives all slices at once, after every period has been read.
		activity.pieChart.setSlices(slices);
	}
}
