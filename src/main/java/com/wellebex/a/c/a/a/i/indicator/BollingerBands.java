/*
 * Computes Bollinger bands for a list of daily bars: a moving average of closes as the middle
 * line, with upper and lower lines a multiple of the population standard deviation above and below
 * it. The constructor and setBars both run recalculate, which reads the shared static defaults
 * each time, so a setDefaults call only shows in instances recalculated afterwards. Getters and
 * range queries read the three cached lists and fall back to 0.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;
import com.wellebex.a.c.a.a.codec.DataUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 布林线
 * 
 */
public final class BollingerBands {
	/**
	 * Period, then deviation multiplier, shared by all instances; setDefaults ignores arrays
	 * shorter than two.
	 */
	public static int[] defaults = { 20, 2 };
	private List<StockDayData> bars = null;
	private int period = 20;
	private int deviation = 2;
	/**
	 * Parallel lists with one entry per bar, filled only by recalculate; they stay null if the
	 * bars were null at construction.
	 */
	private List<Float> middle, upper, lower;

	public BollingerBands(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	private void recalculate() {
		if (bars == null)
			return;
		int size = bars.size();
		// The lists are reused and cleared, while a null bars list returns before this, leaving
		// earlier results in place.
		if (middle == null) {
			middle = new ArrayList<Float>(size);
		}
		middle.clear();
		if (upper == null) {
			upper = new ArrayList<Float>(size);
		}
		upper.clear();
		if (lower == null) {
			lower = new ArrayList<Float>(size);
		}
		lower.clear();
		// An empty list leaves all three bands empty.
		if (size == 0)
			return;
		// The first bar has no spread, so all three lines equal its close.
		middle.add(0, (float) bars.get(0).getClose());
		upper.add(0, (float) bars.get(0).getClose());
		lower.add(0, (float) bars.get(0).getClose());
		double delta = 0;
		double sum = bars.get(0).getClose();
		period = defaults[0];
		deviation = defaults[1];
		for (int i = 1; i < size; i++) {
			// Until a full period exists the window grows from index 0, averaging i + 1 closes.
			if (i < period) {
				sum += bars.get(i).getClose();
				middle.add(i,
						(float) sum / (i + 1));
				delta = 0;
				for (int j = 0; j <= i; j++) {
					delta += Math.pow(
							bars.get(j).getClose() - middle.get(i),
							2);
				}
				// Divides by the window size, not size minus one, giving the population deviation.
				delta = Math.sqrt(delta / (i + 1));
				upper.add(i,
						(float) (middle.get(i) + deviation * delta));
				lower.add(i,
						(float) (middle.get(i) - delta * deviation));
			} else {
				// Rolling sum: add the new close and drop the one period bars back; with period 20
				// at i = 25 it covers bars 6 to 25, matching the inner loop.
				sum += (bars.get(i).getClose() - bars
						.get(i - period).getClose());
				middle.add(i,
						(float) sum / period);
				delta = 0;
				for (int j = i - period + 1; j <= i; j++) {
					delta += Math.pow(
							bars.get(j).getClose() - middle.get(i),
							2);
				}
				delta = Math.sqrt(delta / period);
				upper.add(i,
						(float) (middle.get(i) + deviation * delta));
				lower.add(i,
						(float) (middle.get(i) - delta * deviation));
			}
		}
	}

	public static void setDefaults(int[] args) {
		if (args != null && args.length >= 2) {
			if (Arrays.equals(args, BollingerBands.defaults)) {
				return;
			}
			// Stores the caller's array itself, so later changes to its elements also change
			// future recalculations.
			BollingerBands.defaults = args;
		}
	}

	public final float getMiddle(int index) {
		if (middle == null)
			return 0;
		return (index >= 0 && index < middle.size()) ? middle.get(index)
				: 0;
	}

	public final void setBars(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	public final float getUpper(int index) {
		if (upper == null)
			return 0;
		return (index >= 0 && index < upper.size()) ? upper.get(index)
				: 0;
	}

	public final float getLower(int index) {
		if (lower == null)
			return 0;
		return (index >= 0 && index < lower.size()) ? lower.get(index)
				: 0;
	}

	public final float maxMiddle(int start, int count) {
		return (middle != null && middle.size() > 0) ? DataUtils
				.max(middle, start, count).floatValue() : 0;
	}

	public final float minMiddle(int start, int count) {
		return (middle != null && middle.size() > 0) ? DataUtils
				.min(middle, start, count).floatValue() : 0;
	}

	public final float maxUpper(int start, int count) {
		return (upper != null && upper.size() > 0) ? DataUtils
				.max(upper, start, count).floatValue() : 0;
	}

	public final float minUpper(int start, int count) {
		return (upper != null && upper.size() > 0) ? DataUtils
				.min(upper, start, count).floatValue() : 0;
	}

	public final float maxLower(int start, int count) {
		return (lower != null && lower.size() > 0) ? DataUtils
				.max(lower, start, count).floatValue() : 0;
	}

	public final float minLower(int start, int count) {
		return (lower != null && lower.size() > 0) ? DataUtils
				.min(lower, start, count).floatValue() : 0;
	}
}
