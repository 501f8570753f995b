/*
 * Computes stochastic K, D and J series for a list of daily bars, one value of each per bar. The
 * constructor and setQuotes store the bars and run recalculate, which fills three parallel lists
 * that the index getters and the range max/min read. Each bar's K and D are smoothed from the
 * previous bar's stored values, so the lists must be built strictly in bar order. The period array
 * is static, so setPeriods changes the windows for every instance, but only at that instance's
 * next recalculate.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * KDJ 指标蜡烛图<br>
 * KDJ是以最高价、最低价及收盘价为基本数据进行计算，得出的K值、D值和J值，
 * 分别在指标的坐标上形成一个点，连接众多的点成一条线
 * 
 */
public final class KdjIndicator {
	/**
	 * Window length for the high/low range, then the smoothing divisors for K and D; only the
	 * first three entries are read.
	 */
	private static int[] kdjPeriods = new int[] { 9, 3, 3 };

	private List<StockDayData> quotes = null;

	private List<Float> kValues;
	private List<Float> dValues;
	private List<Float> jValues;

	/**
	 * 构造方法
	 * 
	 * @param quotes
	 *            k线数据
	 */
	public KdjIndicator(List<StockDayData> quotes) {
		this.quotes = quotes;
		this.recalculate();
	}

	/**
	 * 重新生成指标数据
	 */
	private void recalculate() {
		// The lists are reused and cleared first, so a null quote list leaves all three empty and
		// the getters then return 0.
		if (kValues == null) {
			kValues = new ArrayList<Float>();
		}
		kValues.clear();

		if (dValues == null) {
			dValues = new ArrayList<Float>();
		}
		dValues.clear();

		if (jValues == null) {
			jValues = new ArrayList<Float>();
		}
		jValues.clear();

		if (quotes == null) {
			return;
		}

		int dataSize = quotes.size();
		int i, j;
		// 最高价与最低价相同时沿用上一根k线的 fastK
		float fastK = 0;
		float k0 = 0;
		float d0 = 0;
		for (i = 0; i < dataSize; i++) {
			int j1, j2;

			// 收盘价
			long c = quotes.get(i).getClose();
			int k = kdjPeriods[0];

			// 起始序号向前回溯 k - 1 根k线
			int f_index = 0;
			// For the first k - 1 bars the window starts at bar 0 and covers i + 1 bars, e.g. i = 3
			// scans bars 0 to 3.
			if (i < k - 1) {
				f_index = 0;
				k = i + 1;
			} else {
				f_index = i - k + 1;
			}

			// low/high
			float l = quotes.get(f_index).getHigh();
			float h = quotes.get(f_index).getLow();
			for (j = f_index; j < f_index + k && j < dataSize; ++j) {
				StockDayData data = quotes.get(j);
				if (l < data.getHigh() && data.getHigh() > 0) {
					l = data.getHigh();
				}
				if (h > data.getLow() && data.getLow() > 0) {
					h = data.getLow();
				}
			}

			// fastK
			float hl = l - h;
			if (hl == 0) {
				k0 = 0;
			} else {
				// Close position within the range in percent, e.g. close 12, low 10 and high 15
				// give (12 - 10) * 100 / 5 = 40.
				fastK = (c - h) * 100 / (l - h);
			}

			// Bar 0 has no history, so both K and D start at its fastK.
			if (i == 0) {
				k0 = fastK;
				d0 = fastK;
			} else {
				j2 = i - 1;
				// Index i - 1 exists here because one value was appended for each earlier bar.
				// With periods 3 and 3, fastK 80 and previous K and D of 50: K = (80 + 50 * 2) / 3
				// = 60 and D = (60 + 50 * 2) / 3 = 53.33.
				if (j2 < kValues.size()) {
					j1 = kdjPeriods[1];
					k0 = (fastK + kValues.get(j2) * (j1 - 1)) / j1;
					j1 = kdjPeriods[2];
					d0 = (k0 + dValues.get(j2) * (j1 - 1)) / j1;
				}
			}
			// J uses K and D before they are clamped, e.g. 3 * 60 - 2 * 53.33 = 73.33; all three
			// are then clamped to 0..100, and the clamped K and D become the next bar's history.
			float j0 = 3 * k0 - 2 * d0;
			{
				if (k0 > 100) {
					k0 = 100;
				} else if (k0 < 0) {
					k0 = 0;
				}
				kValues.add(k0);
			}

			{
				if (d0 > 100) {
					d0 = 100;
				} else if (d0 < 0) {
					d0 = 0;
				}
				dValues.add(d0);
			}

			{
				if (j0 > 100) {
					j0 = 100;
				} else if (j0 < 0) {
					j0 = 0;
				}
				jValues.add(j0);
			}
		}
	}

	/**
	 * 设置KDJ指标蜡烛图的各个周期长度（n, m, p）
	 * 
	 * @param periods
	 *            kdj蜡烛图的各个周期长度数组，如{9, 3, 3}
	 */
	public static void setPeriods(int[] periods) {
		// Arrays that are null or shorter than three are ignored and an equal array is not
		// reassigned; values already computed stay until setQuotes recalculates them.
		if (periods == null) {
			return;
		}
		if (periods.length < 3) {
			return;
		}
		if (Arrays.equals(periods, kdjPeriods)) {
			return;
		}
		kdjPeriods = periods;
	}

	/**
	 * 获取KDJ指标蜡烛图的K数据
	 * 
	 * @param index
	 *            K数据的序号
	 * @return 指定index位置的K数据数值
	 */
	public float getK(int index) {
		float k = 0;

		if (kValues == null) {
			return k;
		}

		// An index outside the computed range yields 0 instead of an exception.
		if (0 <= index && index < kValues.size()) {
			k = kValues.get(index);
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
	 * 获取KDJ指标蜡烛图的D数据
	 * 
	 * @param index
	 *            D数据的序号
	 * @return 指定index位置的D数据数值
	 */
	public float getD(int index) {
		float d = 0;

		if (dValues == null) {
			return d;
		}

		if (0 <= index && index < dValues.size()) {
			d = dValues.get(index);
		}

		return d;
	}

	/**
	 * 获取KDJ指标蜡烛图的J数据
	 * 
	 * @param index
	 *            J数据的序号
	 * @return 指定index位置的J数据数值
	 */
	public float getJ(int index) {
		float j = 0;

		if (jValues == null) {
			return j;
		}

		if (0 <= index && index < jValues.size()) {
			j = jValues.get(index);
		}

		return j;
	}

	/**
	 * 获取KDJ指标在指定k线范围内的最大值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return KDJ指标在指定k线范围内的最大值
	 */
	public float maxValue(int f_index, int count) {
		float value_f = 0;

		if (kValues == null || kValues.size() <= 0) {
			return value_f;
		}

		// Takes the largest of the K, D and J maxima over the same bar range; 0 is returned when
		// nothing has been computed.
		value_f = DataUtils.max(kValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.max(dValues, f_index, count).floatValue();
		float jvalue_f = DataUtils.max(jValues, f_index, count).floatValue();

		if (dvalue_f > value_f) {
			value_f = dvalue_f;
		}
		if (jvalue_f > value_f) {
			value_f = jvalue_f;
		}

		return value_f;
	}

	/**
	 * 获取KDJ指标在指定k线范围内的最小值
	 * 
	 * @param f_index
	 *            起始k线序号
	 * @param count
	 *            k线数目
	 * @return KDJ指标在指定k线范围内的最小值
	 */
	public float minValue(int f_index, int count) {
		float value_f = 0;

		if (kValues == null || kValues.size() <= 0) {
			return value_f;
		}

		// Mirrors maxValue, keeping the smallest of the three minima.
		value_f = DataUtils.min(kValues, f_index, count).floatValue();
		float dvalue_f = DataUtils.min(dValues, f_index, count).floatValue();
		float jvalue_f = DataUtils.min(jValues, f_index, count).floatValue();

		if (dvalue_f < value_f) {
			value_f = dvalue_f;
		}
		if (jvalue_f < value_f) {
			value_f = jvalue_f;
		}

		return value_f;
	}
}
