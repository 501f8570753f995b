/*
 * Accumulates an on-balance series from daily bars: the first bar's amount is the base, and each
 * later bar adds or subtracts its own amount depending on whether its close rose or fell against
 * the previous bar. The constructor and setQuotes run recalculate, and getObv and the range
 * max/min read the resulting list.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.List;

/**
 * OBV指标蜡烛图<br>
 * OBV根据收盘价的涨跌累加或累减成交量
 * 
 */
public final class ObvIndicator {
	private List<StockDayData> quotes = null;

	private List<Float> obvValues;

	/**
	 * 构造方法
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public ObvIndicator(List<StockDayData> quotes) {
		this.quotes = quotes;
		this.recalculate();
	}

	/**
	 * 重新生成指标数据
	 */
	private void recalculate() {
		if (quotes == null) {
			return;
		}
		// A non-null list must hold at least one bar, since bar 0 is read without a size check.
		int count = quotes.size();
		if (null == obvValues) {
			obvValues = new ArrayList<Float>(count);
		}
		obvValues.clear();

		this.obvValues.add(0, (float) quotes.get(0).getAmount()); // 用今日的成交量作为OBV的基期

		for (int i = 1; i < count; i++) {
			StockDayData quotes1 = quotes.get(i);
			StockDayData quotes2 = quotes.get(i - 1);// 前一根k线
			float oAdd;
			// e.g. previous OBV 5000 and amount 1200: a higher close gives 6200, a lower close
			// 3800, an equal close 5000.
			if (quotes1.getClose() > quotes2.getClose()) {
				oAdd = obvValues.get(i - 1) + quotes.get(i).getAmount(); // 若当日的股价走高:OBV=昨日的OBV+今日的成交量
			} else if (quotes.get(i).getClose() < quotes2.getClose()) {
				oAdd = obvValues.get(i - 1) - quotes.get(i).getAmount(); // 若当日股价走低：OBV=昨日的OBV-今日的成交量
			} else {
				oAdd = obvValues.get(i - 1); // 若当日股价不变：OBV=昨日的OBV
			}

			obvValues.add(i, oAdd);
		}
	}

	/**
	 * 获取OBV指标蜡烛图的OBV数据
	 * 
	 * @param index
	 *            数据的序号
	 * @return 指定index位置的数据数值
	 */
	public float getObv(int index) {
		float obv = 0;

		if (obvValues == null) {
			return obv;
		}

		// Out-of-range indexes return 0.
		if (0 <= index && index < obvValues.size()) {
			obv = obvValues.get(index);
		}

		return obv;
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
	 * 获取OBV指标在指定k线范围内的最大值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return OBV指标在指定k线范围内的最大值
	 */
	public float maxValue(int f_index, int count) {
		// Returns 0 when nothing was computed, otherwise the range maximum from DataUtils.
		if (this.obvValues == null || this.obvValues.size() <= 0) {
			return 0;
		}
		return DataUtils.max(obvValues, f_index, count).floatValue();

	}

	/**
	 * 获取OBV指标在指定k线范围内的最小值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return OBV指标在指定k线范围内的最小值
	 */
	public float minValue(int f_index, int count) {
		if (this.obvValues == null || this.obvValues.size() <= 0) {
			return 0;
		}
		return DataUtils.min(obvValues, f_index, count).floatValue();
	}
}
