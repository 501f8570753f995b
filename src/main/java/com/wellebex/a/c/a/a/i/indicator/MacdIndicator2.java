/*
 * Builds MACD series from daily closes: a fast and a slow exponential average of the scaled close,
 * their difference DIF, DEA as a smoothed DIF, and a bar value of twice DIF minus DEA. The
 * constructor and setQuotes run recalculate, which fills three parallel lists in bar order because
 * each DEA reads the value stored for the previous bar. Getters read single values, and maxValue
 * and minValue scan a bar range across all three lists. The period array is a public static field
 * shared by all instances.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MACD指标蜡烛图<br>
 * MACD由收盘价的快慢指数平滑移动平均之差DIF及其平滑值DEA计算得出
 */
public final class MacdIndicator2 {
	public static int[] macdPeriods = new int[] { 12, 26, 9 };

	private List<StockDayData> quotes = null;

	/**
	 * 收盘价换算单位
	 */
	private float volumeUnit = 1000;

	private List<Float> deaValues;
	private List<Float> macdValues;
	private List<Float> difValues;

	/**
	 * 构造方法
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public MacdIndicator2(List<StockDayData> quotes) {
		this.quotes = quotes;
		recalculate();
	}

	/**
	 * 重新生成指标数据
	 */
	private void recalculate() {
		if (macdValues == null) {
			macdValues = new ArrayList<Float>();
		}
		macdValues.clear();

		if (difValues == null) {
			difValues = new ArrayList<Float>();
		}
		difValues.clear();

		if (deaValues == null) {
			deaValues = new ArrayList<Float>();
		}
		deaValues.clear();

		if (quotes == null) {
			return;
		}

		int dataSize = quotes.size();
		float dif = 0, shortE = 0, longE = 0, dea = 0;
		for (int i = 0; i < dataSize; i++) {
			StockDayData data = quotes.get(i);
			// The first bar seeds both averages with its own scaled close, so DIF and DEA start at
			// 0 and the first MACD value is 0.
			if (i == 0) {
				shortE = data.getClose() / volumeUnit;
				longE = shortE;
				dif = shortE - longE;
			} else {
				float close = data.getClose() / volumeUnit;
				// Exponential average with weight 2 / (n + 1): with n 12, previous average 10 and
				// scaled close 11.3 it gives (22.6 + 10 * 11) / 13 = 10.2.
				shortE = (close * 2 + shortE * (macdPeriods[0] - 1))
						/ (macdPeriods[0] + 1);

				longE = (close * 2 + longE * (macdPeriods[1] - 1))
						/ (macdPeriods[1] + 1);

				dif = shortE - longE;

				// DEA smooths DIF the same way and reads the entry appended for bar i - 1, so
				// exactly one entry per bar must be added below.
				dea = (2 * (dif) + deaValues.get(i - 1)
						* (macdPeriods[2] - 1))
						/ (macdPeriods[2] + 1);
			}

			// e.g. DIF 0.5 and DEA 0.3 give 2 * 0.2 = 0.4.
			float MACD = 2 * (dif - dea);
			deaValues.add(dea);
			difValues.add(dif);
			macdValues.add(MACD);
		}
	}

	/**
	 * 设置MACD指标蜡烛图的各个周期长度
	 * 
	 * @param periods
	 *            macd蜡烛图的各个周期长度数组，如{12, 26, 9}
	 * @return void
	 */
	public static void setPeriods(int[] periods) {
		// Null arrays or ones with fewer than three entries are ignored; values already computed
		// are kept until the next recalculate.
		if (periods == null) {
			return;
		}
		if (periods.length < 3) {
			return;
		}
		if (Arrays.equals(periods, macdPeriods)) {
			return;
		}
		macdPeriods = periods;
	}

	/**
	 * 获取MACD指标蜡烛图的DIF数据
	 * 
	 * @param index
	 *            DIF数据的序号
	 * @return 指定index位置的DIF数据数值
	 */
	public float getDif(int index) {
		float dif = 0;

		if (difValues == null) {
			return dif;
		}

		// Out-of-range indexes return 0.
		if (0 <= index && index < difValues.size()) {
			dif = difValues.get(index);
		}

		return dif;
	}

	/**
	 * 获取MACD指标蜡烛图的DEA数据
	 * 
	 * @param index
	 *            DEA数据的序号
	 * @return 指定index位置的DEA数据数值
	 */
	public float getDea(int index) {
		float dea = 0;

		if (deaValues == null) {
			return dea;
		}

		if (0 <= index && index < deaValues.size()) {
			dea = deaValues.get(index);
		}

		return dea;
	}

	/**
	 * 获取MACD指标蜡烛图的MACD数据
	 * 
	 * @param index
	 *            MACD数据的序号
	 * @return 指定index位置的MACD数据数值
	 */
	public float getMacd(int index) {
		float macd = 0;

		if (macdValues == null) {
			return macd;
		}

		if (0 <= index && index < macdValues.size()) {
			macd = macdValues.get(index);
		}

		return macd;
	}

	/**
	 * 设置收盘价换算单位
	 * 
	 * @param unit
	 *            单位
	 * @return void
	 */
	public void setVolumeUnit(float unit) {
		// Does not recompute; the new divisor applies only from the next setQuotes.
		volumeUnit = unit;
	}

	/**
	 * 设置新的k线数据
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public void setQuotes(List<StockDayData> quotes) {
		this.quotes = quotes;
		recalculate();
	}

	/**
	 * 获取MACD指标在指定k线范围内的最大值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return MACD指标在指定k线范围内的最大值
	 */
	public float maxValue(int f_index, int count) {
		float value_f = 0;

		if (macdValues == null || macdValues.size() <= 0) {
			return value_f;
		}

		// Largest value of the MACD, DEA and DIF lists over the same bar range, or 0 when no bars
		// were computed; minValue mirrors this with the minima.
		value_f = DataUtils.max(macdValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.max(deaValues, f_index, count).floatValue();
		float faluevalue_f = DataUtils.max(difValues, f_index, count).floatValue();

		if (dvalue_f > value_f) {
			value_f = dvalue_f;
		}
		if (faluevalue_f > value_f) {
			value_f = faluevalue_f;
		}

		return value_f;
	}

	/**
	 * 获取MACD指标在指定k线范围内的最小值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return MACD指标在指定k线范围内的最小值
	 */
	public float minValue(int f_index, int count) {
		float value_f = 0;

		if (macdValues == null || macdValues.size() <= 0) {
			return value_f;
		}

		value_f = DataUtils.min(macdValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.min(deaValues, f_index, count).floatValue();
		float faluevalue_f = DataUtils.min(difValues, f_index, count).floatValue();

		if (dvalue_f < value_f) {
			value_f = dvalue_f;
		}
		if (faluevalue_f < value_f) {
			value_f = faluevalue_f;
		}

		return value_f;
	}
}
