/*
 * Computes the directional movement system for daily bars: plus and minus directional movement and
 * true range per bar, rolling sums of each over a period giving +DI and -DI, their DX, ADX as a
 * moving average of DX over a smoothing window, and ADXR. All eight lists are rebuilt together in
 * one pass of recalculate, run on construction and setBars, which reads the static period and
 * smoothing each time.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;
import com.wellebex.a.c.a.a.codec.DataUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 趋向指标
 * 
 */
public final class DmiIndicator {// DirectionalMovementSystem

	/**
	 * Period for the DI sums, then smoothing for ADX and ADXR.
	 */
	public static int[] defaults = { 14, 6 };

	private List<StockDayData> bars = null;

	private int period = 14;
	private int smoothing = 6;

	private List<Float> plusDm, minusDm, dx, trueRange, plusDi, minusDi, adx,
			adxr;

	public DmiIndicator(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	private void recalculate() {
		if (bars == null)
			return;
		int size = bars.size();
		if (plusDi == null) {
			plusDi = new ArrayList<Float>(size);
		}
		plusDi.clear();
		if (minusDi == null) {
			minusDi = new ArrayList<Float>(size);
		}
		minusDi.clear();
		if (adx == null) {
			adx = new ArrayList<Float>(size);
		}
		adx.clear();
		if (adxr == null) {
			adxr = new ArrayList<Float>(size);
		}
		adxr.clear();
		if (plusDm == null) {
			plusDm = new ArrayList<Float>(size);
		}
		plusDm.clear();
		if (minusDm == null) {
			minusDm = new ArrayList<Float>(size);
		}
		minusDm.clear();
		if (dx == null) {
			dx = new ArrayList<Float>(size);
		}
		dx.clear();
		if (trueRange == null) {
			trueRange = new ArrayList<Float>(size);
		}
		trueRange.clear();
		// Every list gets a 0 at index 0 with no size check, so an empty bar list still yields one
		// zero per line.
		plusDm.add(0, 0f);
		minusDm.add(0, 0f);
		dx.add(0, 0f);
		trueRange.add(0, 0f);
		plusDi.add(0, 0f);
		minusDi.add(0, 0f);
		adx.add(0, 0f);
		adxr.add(0, 0f);
		period = defaults[0];
		smoothing = defaults[1];
		double trSum = 0;
		double pdmSum = 0;
		double ndmSum = 0;
		double dxSum = 0;
		for (int i = 1; i < size; i++) {
			plusDm.add(i, (float) (bars.get(i).getHigh() - bars
					.get(i - 1).getHigh()));
			// Negative moves count as no movement.
			if (plusDm.get(i) < 0) {
				plusDm.set(i, 0f);
			}
			minusDm.add(i, (float) (bars.get(i - 1).getLow() - bars
					.get(i).getLow()));
			if (minusDm.get(i) < 0) {
				minusDm.set(i, 0f);
			}
			// Only the larger move is kept and ties zero both; previous high 10, low 8 and today
			// high 11, low 7.5 give +DM 1 and -DM 0.5, so -DM becomes 0.
			if (plusDm.get(i) > minusDm.get(i)) {
				minusDm.set(i, 0f);
			} else if (plusDm.get(i) < minusDm.get(i)) {
				plusDm.set(i, 0f);
			} else {
				minusDm.set(i, 0f);
				plusDm.set(i, 0f);
			}

			// Sums grow from index 1 until i reaches period, then drop the value period bars back;
			// since index 0 holds 0, from then on each sum covers exactly the last period bars.
			pdmSum += (i < period ? plusDm.get(i) : (plusDm.get(i) - plusDm
					.get(i - period)));
			ndmSum += (i < period ? minusDm.get(i) : (minusDm.get(i) - minusDm
					.get(i - period)));

			float max1 = (float) Math.abs(bars.get(i).getHigh()
					- bars.get(i).getLow());
			float max2 = (float) Math.abs(bars.get(i).getHigh()
					- bars.get(i - 1).getClose());
			float max3 = (float) Math.abs(bars.get(i).getLow()
					- bars.get(i - 1).getClose());
			// True range is the largest of today's range and the gaps from today's high and low to
			// the previous close.
			float max = Math.max(Math.max(max1, max2), max3);
			trueRange.add(i, max);
			trSum += (i < period ? trueRange.get(i) : (trueRange.get(i) - trueRange
					.get(i - period)));
			// A zero true-range sum would divide by zero, so both DI lines fall back to 0.
			if (trSum != 0) {
				plusDi.add(i, (float) (pdmSum / trSum * 100));
				minusDi.add(i, (float) (ndmSum / trSum * 100));
			} else {
				plusDi.add(i, 0f);
				minusDi.add(i, 0f);
			}
			if (plusDi.get(i) + minusDi.get(i) != 0) {
				dx.add(i, Math.abs(plusDi.get(i) - minusDi.get(i))
						/ (plusDi.get(i) + minusDi.get(i)) * 100);
			} else {
				dx.add(i, 0f);
			}

			dxSum += (i < smoothing ? dx.get(i) : (dx.get(i) - dx.get(i
					- smoothing)));
			// Before smoothing bars exist it divides by i + 1, counting the zero at index 0.
			adx.add(i, (float) (dxSum / (i < smoothing ? (i + 1) : smoothing)));

			// ADXR averages ADX with its value smoothing bars back, or with the previous bar early
			// on; with smoothing 6, at i = 10 it is (adx[10] + adx[4]) / 2.
			if (i < smoothing) {
				adxr.add(i, (adx.get(i) + adx.get(i - 1)) / 2);
			} else {
				adxr.add(i, (adx.get(i) + adx.get(i - smoothing)) / 2);
			}

		}
	}

	public static void setDefaults(int[] args) {
		if (args != null && args.length >= 2) {
			if (Arrays.equals(args, DmiIndicator.defaults)) {
				return;
			}
			DmiIndicator.defaults = args;
		}
	}

	public final float getPlusDi(int index) {
		if (plusDi == null)
			return 0;
		return (index >= 0 && index < plusDi.size()) ? plusDi.get(index)
				: 0;
	}

	public final void setBars(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	public final float getMinusDi(int index) {
		if (minusDi == null)
			return 0;
		return (index >= 0 && index < minusDi.size()) ? minusDi
				.get(index) : 0;
	}

	public final float getAdx(int index) {
		if (adx == null)
			return 0;
		return (index >= 0 && index < adx.size()) ? adx.get(index) : 0;
	}

	public final float getAdxr(int index) {
		if (adxr == null)
			return 0;
		return (index >= 0 && index < adxr.size()) ? adxr.get(index) : 0;
	}

	public final float maxOfLines(int start, int count) {
		// Only plusDi is checked, as recalculate adds one entry to each of the four lists per bar,
		// keeping their lengths equal.
		if (plusDi == null || !(plusDi.size() > 0)) {
			return 0;
		}
		float maxPDI = DataUtils.max(plusDi, start, count).floatValue();
		float maxNDI = DataUtils.max(minusDi, start, count).floatValue();
		float maxADX = DataUtils.max(adx, start, count).floatValue();
		float maxADXR = DataUtils.max(adxr, start, count).floatValue();
		return Math.max(Math.max(Math.max(maxPDI, maxNDI), maxADX), maxADXR);
	}

	public final float minOfLines(int start, int count) {
		if (plusDi == null || !(plusDi.size() > 0)) {
			return 0;
		}
		float minPDI = DataUtils.min(plusDi, start, count).floatValue();
		float minNDI = DataUtils.min(minusDi, start, count).floatValue();
		float minADX = DataUtils.min(adx, start, count).floatValue();
		float minADXR = DataUtils.min(adxr, start, count).floatValue();
		return Math.min(Math.min(Math.min(minPDI, minNDI), minADX), minADXR);
	}
}
