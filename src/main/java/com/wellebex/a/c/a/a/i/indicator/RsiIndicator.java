/*
 * Computes relative-strength series for two or three periods from daily closes. For each
 * configured period it keeps a smoothed average of gains and a smoothed average of absolute
 * changes, and each bar's RSI is their ratio times 100. recalculate rebuilds everything from the
 * constructor or setQuotes, and getRsi, maxValue and minValue pick a series by matching a period
 * value against the static period array. That array is shared and replaced by setPeriods, so a
 * lookup uses the current array while the stored lists reflect the array in force at the last
 * recalculate.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RSI指标蜡烛图<br>
 * RSI是根据某个周期内上涨指标总和与下跌指标总和计算其相对强弱程度
 * 
 */
public final class RsiIndicator {

	/**
	 * Short, middle and long periods; a period's position here selects its list in rsiLists.
	 */
	private static int[] rsiPeriods = new int[] { 6, 12, 24 };

	private List<StockDayData> quotes = null;

	// 短周期上涨平均值
	private ArrayList<Double> upAvgShort = new ArrayList<Double>();
	// 短周期涨跌绝对值平均值
	private ArrayList<Double> absAvgShort = new ArrayList<Double>();
	// 中周期上涨平均值
	private ArrayList<Double> upAvgMid = new ArrayList<Double>();
	// 中周期涨跌绝对值平均值
	private ArrayList<Double> absAvgMid = new ArrayList<Double>();
	// 长周期上涨平均值
	private ArrayList<Double> upAvgLong = new ArrayList<Double>();
	// 长周期涨跌绝对值平均值
	private ArrayList<Double> absAvgLong = new ArrayList<Double>();

	/**
	 * One RSI list per configured period, in the same order as rsiPeriods.
	 */
	private List<List<Float>> rsiLists;

	/**
	 * Returns the list at the first position whose period equals iPeriod, or null when no
	 * configured period matches; with the defaults, 12 selects the second list.
	 */
	private List<Float> getValuesByPeriod(int iPeriod) {

		if (rsiLists == null) {
			return null;
		}

		for (int index = 0; index < rsiPeriods.length && index < rsiLists.size(); index++) {
			if (iPeriod == rsiPeriods[index]) {
				return rsiLists.get(index);
			}
		}

		return null;
	}

	/**
	 * 构造方法
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public RsiIndicator(List<StockDayData> quotes) {
		this.quotes = quotes;
		recalculate();
	}

	/**
	 * 重新生成指标数据
	 */
	private void recalculate() {
		// Builds one fresh empty list per period each time, so a changed period count gets a
		// matching number of lists.
		if (rsiLists == null) {
			rsiLists = new ArrayList<List<Float>>();
			for (int index = 0; index < rsiPeriods.length; index++) {
				List<Float> rsiList = new ArrayList<Float>();
				rsiLists.add(rsiList);
			}
		} else {
			rsiLists.clear();
			for (int index = 0; index < rsiPeriods.length; index++) {
				List<Float> rsiList = new ArrayList<Float>();
				rsiLists.add(rsiList);
			}
		}

		if (quotes == null) {
			return;
		}

		int dataSize = quotes.size();
		upAvgShort.clear();
		absAvgShort.clear();
		upAvgMid.clear();
		absAvgMid.clear();
		upAvgLong.clear();
		absAvgLong.clear();
		// Pre-fills every average list with zeros up to dataSize so the loop below can set by
		// index and read index - 1.
		for (int i = 0; i < dataSize; i++) {
			upAvgShort.add(0.0);
			absAvgShort.add(0.0);
			upAvgMid.add(0.0);
			absAvgMid.add(0.0);
			upAvgLong.add(0.0);
			absAvgLong.add(0.0);
		}

		int diff = 0;
		double upNum = 0.0;
		double absNum = 0.0;
		for (int i = 0; i < dataSize; i++) {
			StockDayData data = quotes.get(i);
			// The first bar has no previous close, so every series starts at the neutral value 50.
			if (i == 0) {
				int index = 0;
				diff = 0;

				upAvgShort.set(index, 0.0);
				absAvgShort.set(index, 0.0);

				upAvgMid.set(index, 0.0);
				absAvgMid.set(index, 0.0);

				upAvgLong.set(index, 0.0);
				absAvgLong.set(index, 0.0);

				if (rsiPeriods.length == 3) {
					rsiLists.get(0).add((float) 50);
					rsiLists.get(1).add((float) 50);
					rsiLists.get(2).add((float) 50);
				} else if (rsiPeriods.length == 2) {
					rsiLists.get(0).add((float) 50);
					rsiLists.get(1).add((float) 50);
				}

			} else {

				// Gains take only a positive change and the absolute list the size of any change;
				// an unchanged close adds 0 to both.
				diff = data.getClose() - quotes.get(i - 1).getClose();
				upNum = (diff >= 0 ? diff : 0);
				absNum = (diff < 0 ? -1 * diff : diff);

				if (rsiPeriods.length == 3) {
					int index = i;

					// Each average is (x + previous * (n - 1)) / n. With n 6, a change of +8,
					// previous gain average 2 and previous absolute average 4: gain = (8 + 10) / 6
					// = 3, absolute = (8 + 20) / 6 = 4.67, and RSI = 3 / 4.67 * 100 = 64.3.
					upAvgShort.set(
							index,
							(upNum * 1 + upAvgShort.get(index - 1)
									* (rsiPeriods[0] - 1)) / rsiPeriods[0]);

					absAvgShort
							.set(index,
									(absNum * 1 + absAvgShort.get(index - 1)
											* (rsiPeriods[0] - 1))
											/ rsiPeriods[0]);

					upAvgMid.set(
							index,
							(upNum * 1 + upAvgMid.get(index - 1)
									* (rsiPeriods[1] - 1)) / rsiPeriods[1]);

					absAvgMid
							.set(index,
									(absNum * 1 + absAvgMid.get(index - 1)
											* (rsiPeriods[1] - 1))
											/ rsiPeriods[1]);

					upAvgLong.set(
							index,
							(upNum * 1 + upAvgLong.get(index - 1)
									* (rsiPeriods[2] - 1)) / rsiPeriods[2]);

					absAvgLong
							.set(index,
									(absNum * 1 + absAvgLong.get(index - 1)
											* (rsiPeriods[2] - 1))
											/ rsiPeriods[2]);

					// If every close so far equals the first, both averages are 0 and the division
					// yields NaN for that bar.
					rsiLists.get(0).add(
							(float) (upAvgShort.get(index)
									/ absAvgShort.get(index) * 100.0));
					rsiLists.get(1).add(
							(float) (upAvgMid.get(index)
									/ absAvgMid.get(index) * 100.0));
					rsiLists.get(2).add(
							(float) (upAvgLong.get(index)
									/ absAvgLong.get(index) * 100.0));
				} else if (rsiPeriods.length == 2) {
					// With two periods only the short and middle averages are updated.
					int index = i;

					upAvgShort.set(
							index,
							(upNum * 1 + upAvgShort.get(index - 1)
									* (rsiPeriods[0] - 1)) / rsiPeriods[0]);

					absAvgShort
							.set(index,
									(absNum * 1 + absAvgShort.get(index - 1)
											* (rsiPeriods[0] - 1))
											/ rsiPeriods[0]);

					upAvgMid.set(
							index,
							(upNum * 1 + upAvgMid.get(index - 1)
									* (rsiPeriods[1] - 1)) / rsiPeriods[1]);

					absAvgMid
							.set(index,
									(absNum * 1 + absAvgMid.get(index - 1)
											* (rsiPeriods[1] - 1))
											/ rsiPeriods[1]);

					rsiLists.get(0).add(
							(float) (upAvgShort.get(index)
									/ absAvgShort.get(index) * 100.0));
					rsiLists.get(1).add(
							(float) (upAvgMid.get(index)
									/ absAvgMid.get(index) * 100.0));
				}
			}
		}
	}

	/**
	 * 设置RSI指标蜡烛图的各个周期长度
	 * 
	 * @param periods
	 *            rsi蜡烛图的各个周期长度数组，如{6, 12, 24}
	 * @return void
	 */
	public static void setPeriods(int[] periods) {
		// Null arrays or ones with fewer than two entries are ignored.
		if (periods == null) {
			return;
		}
		if (periods.length < 2) {
			return;
		}
		if (Arrays.equals(periods, rsiPeriods)) {
			return;
		}
		rsiPeriods = periods;
	}

	/**
	 * 获取RSI指标蜡烛图的RSI数据
	 * 
	 * @param period
	 *            RSI周期长度
	 * @param index
	 *            RSI数据的序号
	 * @return 指定index位置的RSI数据数值
	 */
	public float getRsi(int period, int index) {
		float rsi = 0;

		List<Float> rsiList = getValuesByPeriod(period);
		if (rsiList == null) {
			return rsi;
		}

		// Unknown periods and out-of-range indexes both return 0.
		if (0 <= index && index < rsiList.size()) {
			rsi = rsiList.get(index);
		}

		return rsi;
	}

	/**
	 * 获取RSI指标在指定k线范围内的最大值
	 * 
	 * @param period
	 *            RSI周期长度
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return RSI指标在指定k线范围内的最大值
	 */
	public float maxValue(int period, int f_index, int count) {
		// Defaults to 100 when no lists exist; otherwise the maximum of the selected period's list
		// over the bar range.
		float value_f = 100;

		if (rsiLists == null || rsiLists.size() <= 0) {
			return value_f;
		}

		List<Float> rsiList = getValuesByPeriod(period);
		value_f = DataUtils.max(rsiList, f_index, count).floatValue();

		return value_f;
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
	 * 获取RSI指标在指定k线范围内的最小值
	 * 
	 * @param period
	 *            RSI周期长度
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return RSI指标在指定k线范围内的最小值
	 */
	public float minValue(int period, int f_index, int count) {
		// Defaults to 0 when no lists exist; otherwise the minimum of the selected period's list.
		float value_f = 0;

		if (rsiLists == null || rsiLists.size() <= 0) {
			return value_f;
		}

		List<Float> rsiList = getValuesByPeriod(period);
		value_f = DataUtils.min(rsiList, f_index, count).floatValue();

		return value_f;
	}
}
