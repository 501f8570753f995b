/*
 * Computes a MACD-style pair of lines for daily bars using simple moving averages: the MACD line
 * is a short-period average of scaled closes minus a long-period average, and the signal line is a
 * moving average of the MACD line. recalculate runs on construction and setBars and reads the
 * static periods each time.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;
import com.wellebex.a.c.a.a.codec.DataUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 指数平滑异同平均线
 * 
 */
public final class MacdIndicator {

	/**
	 * Short period, long period, then signal period.
	 */
	public static int[] defaults = { 10, 50, 10 };

	private List<StockDayData> bars = null;
	private int shortPeriod = 10;
	private int longPeriod = 50;
	private int signalPeriod = 10;
	private List<Float> macd;
	private List<Float> signal;
	/**
	 * Closes are divided by this before averaging; setScale changes it, but nothing is recomputed
	 * until the next setBars.
	 */
	private float scale = 1000.0F;

	public MacdIndicator(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	private void recalculate() {
		if (bars == null)
			return;
		int size = bars.size();
		if (macd == null) {
			macd = new ArrayList<Float>(size);
		}
		macd.clear();
		if (signal == null) {
			signal = new ArrayList<Float>(size);
		}
		signal.clear();

		shortPeriod = defaults[0];
		longPeriod = defaults[1];
		signalPeriod = defaults[2];

		if (size == 0)
			return;
		// Index 0 has no history, so both lines start at 0 there.
		double temp = bars.get(0).getClose() / scale;
		// Both running sums start with the first scaled close, while smooth starts at 0 because
		// the MACD at index 0 is 0.
		double shortPeriodSum = temp;
		double longPeriodSum = temp;
		double smooth = 0;

		macd.add(0, 0f);
		signal.add(0, 0f);
		for (int i = 1; i < size; i++) {
			// Each average uses a window growing from index 0 until its period is reached, then
			// rolls: with the defaults at i = 60 the short window is bars 51 to 60 and the long
			// window bars 11 to 60.
			if (i < shortPeriod) {
				shortPeriodSum += bars.get(i).getClose()
						/ scale;
			} else {
				shortPeriodSum += (bars.get(i).getClose() / scale - bars
						.get(i - shortPeriod).getClose() / scale);
			}
			double ma1 = shortPeriodSum
					/ (i < shortPeriod ? (i + 1) : shortPeriod);

			if (i < longPeriod) {
				longPeriodSum += bars.get(i).getClose()
						/ scale;
			} else {
				longPeriodSum += (bars.get(i).getClose() / scale - bars
						.get(i - longPeriod).getClose() / scale);
			}
			double ma2 = longPeriodSum
					/ (i < longPeriod ? (i + 1) : longPeriod);

			double vm = (ma1 - ma2);
			macd.add(i, (float) vm);

			// Same rolling scheme for the signal line, applied to the MACD values.
			smooth += (i < signalPeriod ? macd.get(i) : (macd.get(i) - macd
					.get(i - signalPeriod)));
			double ma3 = (smooth) / (i < signalPeriod ? (i + 1) : signalPeriod);
			signal.add(i, (float) ma3);
		}
	}

	public static void setDefaults(int[] args) {
		if (args != null && args.length >= 3) {
			if (Arrays.equals(args, MacdIndicator.defaults)) {
				return;
			}
			MacdIndicator.defaults = args;
		}
	}

	public final float getMacd(int index) {
		if (macd == null)
			return 0;
		return (index >= 0 && index < macd.size()) ? macd.get(index) : 0;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final void setBars(List<StockDayData> bars) {
		this.bars = bars;
		recalculate();
	}

	public final float getSignal(int index) {
		if (signal == null)
			return 0;
		return (index >= 0 && index < signal.size()) ? signal.get(index)
				: 0;
	}

	/**
	 * The range queries return 0 without calling DataUtils when the list is null or empty.
	 */
	public final float maxSignal(int start, int count) {
		return (signal != null && signal.size() > 0) ? DataUtils.max(
				signal, start, count).floatValue() : 0;
	}

	public final float minSignal(int start, int count) {
		return (signal != null && signal.size() > 0) ? DataUtils.min(
				signal, start, count).floatValue() : 0;
	}

	public final float maxMacd(int start, int count) {
		return (macd != null && macd.size() > 0) ? DataUtils.max(macd,
				start, count).floatValue() : 0;
	}

	public final float minMacd(int start, int count) {
		return (macd != null && macd.size() > 0) ? DataUtils.min(macd,
				start, count).floatValue() : 0;
	}
}
