/*
 * Computes the commodity channel index for daily bars: each bar's typical price is compared with
 * the mean of a trailing window of typical prices and scaled by their mean absolute deviation.
 * recalculate runs on construction and on setBars, reading the static period each time.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;
import com.wellebex.a.c.a.a.codec.DataUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 顺势指标
 * 
 */
public final class CciIndicator {

	public static int[] defaults = { 14 };
	private List<StockDayData> bars = null;
	private int period = 14;
	/**
	 * typicalPrices is working storage kept alongside cci, one entry per bar.
	 */
	private List<Float> cci, typicalPrices = null;

	public CciIndicator(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	private void recalculate() {
		if (bars == null)
			return;
		int size = bars.size();
		if (cci == null) {
			cci = new ArrayList<Float>(size);
		}
		cci.clear();
		if (typicalPrices == null) {
			typicalPrices = new ArrayList<Float>(size);
		}
		typicalPrices.clear();
		float sum = 0;
		float meanDeviation = 0;
		period = defaults[0];
		for (int i = 0; i < size; i++) {
			// Typical price is (high + low + close) divided by 3000, not 3.
			typicalPrices.add(i, (bars.get(i).getHigh()
					+ bars.get(i).getLow() + bars.get(i)
					.getClose()) / 3000f);
			// The first bar gets a CCI of 0, but its typical price still seeds the running sum.
			if (i == 0) {
				sum += typicalPrices.get(i);

				// just put zero.
				cci.add(i, 0f);
			} else {
				float mean = 0;
				if (i < period) {
					sum += typicalPrices.get(i);
					mean = sum / (i + 1);
					meanDeviation = 0;
					for (int j = 0; j <= i; j++) {
						meanDeviation += Math.abs(typicalPrices.get(j) - mean);
					}
					meanDeviation /= (i + 1);
				} else {
					// Rolling window over the last period typical prices; before that the window
					// grows from index 0.
					sum += (typicalPrices.get(i) - typicalPrices.get(i
							- period));
					mean = sum / period;
					meanDeviation = 0;
					for (int j = i - period + 1; j <= i; j++) {
						meanDeviation += Math.abs(typicalPrices.get(j) - mean);
					}
					meanDeviation /= period;
				}

				// A deviation within 0.00001 of zero yields 0 instead of dividing by it.
				boolean zero = (meanDeviation < 0.00001f && meanDeviation > -0.00001f);
				float cciVal = zero ? 0
						: ((typicalPrices.get(i) - mean) / meanDeviation) / 0.015f;
				cci.add(i, cciVal);
			}
		}
	}

	public static void setDefaults(int[] args) {
		if (args != null && args.length > 0) {
			if (Arrays.equals(args, CciIndicator.defaults)) {
				return;
			}
			CciIndicator.defaults = args;
		}
	}

	public final float getCci(int index) {
		if (cci == null)
			return 0;
		return (index >= 0 && index < cci.size()) ? cci.get(index) : 0;
	}

	public final void setBars(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	public final float maxCci(int start, int count) {
		return (cci != null && cci.size() > 0) ? DataUtils
				.max(cci, start, count).floatValue() : 0;
	}

	public final float minCci(int start, int count) {
		return (cci != null && cci.size() > 0) ? DataUtils
				.min(cci, start, count).floatValue() : 0;
	}
}
