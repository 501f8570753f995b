/*
 * Measures, for each bar, the percentage of recent bars whose close rose above the previous close,
 * plus a moving average of that percentage. recalculate, run by the constructor and setQuotes,
 * walks the closes in order while countUps keeps a sliding up-count in the shared upCount field.
 * Getters and the range max/min read the two parallel lists.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 升降指标蜡烛图<br>
 * 统计周期内上涨日数所占的比例及该比例的均值
 * 
 */
public final class UpDownCountIndicator {
	private List<StockDayData> quotes = null;

	/**
	 * Counting window, then averaging window; only the first two entries are read and the array is
	 * shared by every instance.
	 */
	private static int[] periods = new int[] { 12, 6 };
	/**
	 * Running number of rises in the window; reset by recalculate and changed only by countUps.
	 */
	float upCount = 0.0f;

	private List<Float> ratioValues;

	private List<Float> averageValues;

	/**
	 * 构造方法
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public UpDownCountIndicator(List<StockDayData> quotes) {
		this.quotes = quotes;
		recalculate();
	}

	/**
	 * 重新生成指标数据
	 */
	private void recalculate() {
		upCount = 0;
		if (ratioValues == null) {
			ratioValues = new ArrayList<Float>();
		}
		ratioValues.clear();
		if (averageValues == null) {
			averageValues = new ArrayList<Float>();
		}
		averageValues.clear();
		if (quotes == null || quotes.isEmpty()) {
			return;
		}

		int n = periods[0];// 上涨日数统计周期
		int m = periods[1];// 均线周期
		int[] closes = new int[quotes.size()];
		// Bar 0 has no previous close, so its ratio and average are fixed at 0, and that 0 takes
		// part in the early averages.
		ratioValues.add(0.0f);
		averageValues.add(0.0f);
		closes[0] = quotes.get(0).getClose();// 初始close
		for (int i = 1; i < quotes.size(); i++) {
			float ratio = 0.0f;
			closes[i] = quotes.get(i).getClose();
			// Once i reaches n + 1 the window holds n comparisons and the divisor is n; before
			// that it is i + 1, e.g. with n 12 and 2 rises by bar 3 the ratio is 100 * 2 / 4 = 50.
			if (i >= n + 1) {
				ratio = 100.0f * countUps(closes, i, n) / n;

			} else {
				ratio = 100.0f * countUps(closes, i, n) / (i + 1);

			}
			ratioValues.add(ratio);
			List<Float> list = ratioValues;
			float average = 0.0f;
			if (list == null || list.size() == 0) {
				average = 0.0f;
			} else {

				// After the add the list holds i + 1 values, so i1 is i and the loop sums at most
				// m1 values ending there.
				int i1 = i >= list.size() ? list.size() - 1 : i;
				int m1 = m > list.size() ? list.size() : m;
				float sum = 0;
				for (int i2 = i1; i2 >= 0; i2--) {
					if (i1 - i2 >= m1) {
						break;
					}
					sum = sum + list.get(i2);
				}
				// e.g. m 6 at bar 2: m1 is 3 and the average is the sum of ratios 0 to 2 divided
				// by 3.
				average = sum / m1;

			}
			averageValues.add(average);
		}
	}

	/**
	 * 更新并返回最近n个周期内的上涨日数
	 * 
	 * @param closes
	 *            收盘价数组
	 * @param i
	 *            当前k线序号
	 * @param n
	 *            统计周期
	 * @return 上涨日数
	 */
	private float countUps(int[] closes, int i, int n) {
		// Must be called once per bar in rising i order: it adds the newest rise and, once the
		// window is full, removes the rise that left it by comparing closes i - n and i - n - 1.
		float ret = 0;
		if (closes[i] > closes[i - 1]) {
			upCount += 1;
		}
		if (i >= n + 1) {
			if (closes[i - n] > closes[i - n - 1]) {
				upCount -= 1;
			}
		}

		ret = upCount;
		return ret;
	}

	/**
	 * 设置升降指标蜡烛图的各个周期长度
	 * 
	 * @param periods
	 *            升降指标的各个周期长度数组，如{12, 6}
	 */
	public static void setPeriods(int[] periods) {
		// Null arrays or ones with fewer than two entries are ignored.
		if (periods == null) {
			return;
		}
		if (periods.length < 2) {
			return;
		}
		if (Arrays.equals(periods, UpDownCountIndicator.periods)) {
			return;
		}
		UpDownCountIndicator.periods = periods;
	}

	/**
	 * 获取升降指标蜡烛图的RATIO数据
	 * 
	 * @param index
	 *            RATIO数据的序号
	 * @return 指定index位置的RATIO数据数值
	 */
	public float getRatio(int index) {
		float k = 0;

		if (ratioValues == null) {
			return k;
		}

		// Out-of-range indexes return 0.
		if (0 <= index && index < ratioValues.size()) {
			k = ratioValues.get(index);
		}

		return k;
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
	 * 获取升降指标蜡烛图的Average数据
	 * 
	 * @param index
	 *            Average数据的序号
	 * @return 指定index位置的Average数据数值
	 */
	public float getAverage(int index) {
		float d = 0;

		if (averageValues == null) {
			return d;
		}

		if (0 <= index && index < averageValues.size()) {
			d = averageValues.get(index);
		}

		return d;
	}

	/**
	 * 获取升降指标在指定k线范围内的最大值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return 升降指标在指定k线范围内的最大值
	 */
	public float maxValue(int f_index, int count) {
		float value_f = 0;

		if (ratioValues == null || ratioValues.size() == 0) {
			return value_f;
		}

		// Larger of the ratio and average maxima over the range, or 0 when nothing was computed.
		value_f = DataUtils.max(ratioValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.max(averageValues, f_index, count).floatValue();

		if (value_f < dvalue_f) {
			value_f = dvalue_f;
		}

		return value_f;
	}

	/**
	 * 获取升降指标在指定k线范围内的最小值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return 升降指标在指定k线范围内的最小值
	 */
	public float minValue(int f_index, int count) {
		float value_f = 0;

		if (ratioValues == null || ratioValues.size() <= 0) {
			return value_f;
		}

		value_f = DataUtils.min(ratioValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.min(averageValues, f_index, count).floatValue();

		// The average minimum replaces the ratio minimum only when it is positive, so zero
		// averages never lower the result.
		if (dvalue_f > 0 && dvalue_f < value_f) {
			value_f = dvalue_f;
		}

		return value_f;
	}
}
