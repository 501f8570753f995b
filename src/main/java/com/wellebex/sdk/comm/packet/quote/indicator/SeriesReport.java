package com.wellebex.sdk.comm.packet.quote.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.marketdata.file.IndexBlock;
import com.wellebex.marketdata.file.IndexFile;
import com.wellebex.marketdata.file.TickEntry;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 多日分时(9729)：应答按日分块，每块为一日的分时点。
 * <p>
 * 应答报文由{@link IndexFile}解析：报文头之后为{@link com.wellebex.marketdata.file.IndexTable}，
 * 每块({@link IndexBlock})的起始偏移为该日日期，块内各点({@link TickEntry})的比值为价格(放大scale倍)，
 * 时间戳为当日累计成交量，间隔(span)为该分钟的成交量。
 * <p>
 * 用法与单日分时相同：selectSeries选日，select选该日的点；getTick按整段横轴取点，每日占setSpan给出的点数。
 */
public class SeriesReport extends TradingTimeReport {

	/** 各日的分时块(按日期升序) */
	private List<IndexBlock> blocks = new ArrayList<IndexBlock>();
	/** 当前所选的日 */
	private int seriesIndex;
	/** 每日在横轴上所占的点数 */
	private int span = 1;
	/** 各日的均价(未放大)，与各日的点一一对应 */
	private List<float[]> averages = new ArrayList<float[]>();
	/** 基准价(昨收)，首点价格为0时用它 */
	private float basePrice;

	public SeriesReport() {
		super(9729, 9729);
	}

	/**
	 * The body is parsed once more here, after the base constructor parsed it.
	 */
	public SeriesReport(byte[] buffer) {
		super(buffer);
		setSeqNo(9729);
		setBody(buffer);
	}

	@Override
	public boolean setBody(byte[] buffer) {
		try {
			IndexFile file = new IndexFile(buffer);
			packet = file;
			refresh();
			List<IndexBlock> list = file.getIndex().getBlocks();
			blocks = list != null ? list : new ArrayList<IndexBlock>();
			seriesIndex = 0;
			refreshSeries();
			return true;
		} catch (Exception e) {
			setName("多日分时报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

	/**
	 * 日数
	 */
	public final int getSeriesTickCount() {
		return blocks == null ? 0 : blocks.size();
	}

	/**
	 * 选日；超出日数时该日为空
	 */
	public final void selectSeries(int index) {
		seriesIndex = index;
		currentIndex = 0;
	}

	/**
	 * 所选日的分时块；没有该日时为null
	 */
	public final IndexBlock getBlock() {
		if (blocks == null || seriesIndex < 0 || seriesIndex >= blocks.size()) {
			return null;
		}
		return blocks.get(seriesIndex);
	}

	private List<TickEntry> entries() {
		IndexBlock block = getBlock();
		return block == null ? null : block.getEntries();
	}

	/**
	 * 所选日的点数
	 */
	@Override
	public final int getCount() {
		List<TickEntry> list = entries();
		return list == null ? 0 : list.size();
	}

	/**
	 * 所选日当前的点；该日无点时为空点
	 */
	public final TickEntry currentTick() {
		List<TickEntry> list = entries();
		if (list == null || list.isEmpty()) {
			return new TickEntry();
		}
		int i = currentIndex < 0 ? 0 : (currentIndex >= list.size() ? list.size() - 1 : currentIndex);
		return list.get(i);
	}

	/**
	 * 每日在横轴上所占的点数
	 */
	public final void setSpan(int span) {
		this.span = span > 0 ? span : 1;
	}

	/**
	 * 整段横轴上的点数：前几日各占span个点，最后一日为其实有点数
	 */
	public final int getPointCount() {
		int days = getSeriesTickCount();
		if (days == 0) {
			return 0;
		}
		return (days - 1) * span + blocks.get(days - 1).getEntries().size();
	}

	/**
	 * 整段横轴上第index个点：第index/span日的第index%span个点，超出时取最近的已有点
	 */
	public final TickEntry getTick(int index) {
		int days = getSeriesTickCount();
		if (days == 0) {
			return new TickEntry();
		}
		if (index < 0) {
			index = 0;
		}
		int day = index / span;
		int point = index % span;
		if (day >= days) {
			day = days - 1;
			point = Integer.MAX_VALUE;
		}
		List<TickEntry> list = blocks.get(day).getEntries();
		while (list.isEmpty() && day > 0) {
			day--;
			list = blocks.get(day).getEntries();
			point = Integer.MAX_VALUE;
		}
		if (list.isEmpty()) {
			return new TickEntry();
		}
		return list.get(point >= list.size() ? list.size() - 1 : point);
	}

	/**
	 * 整段横轴上第index个点处的均价(未放大)
	 */
	public final float getAverageAt(int index) {
		int days = getSeriesTickCount();
		if (days == 0) {
			return 0;
		}
		if (index < 0) {
			index = 0;
		}
		int day = index / span;
		int point = index % span;
		if (day >= days) {
			day = days - 1;
			point = Integer.MAX_VALUE;
		}
		float[] list = averages.get(day);
		if (list.length == 0) {
			return 0;
		}
		return list[point >= list.length ? list.length - 1 : point];
	}

	/**
	 * 所选日各点的均价(未放大)；没有该日时为null
	 */
	public final List<Float> getRatios() {
		if (seriesIndex < 0 || seriesIndex >= averages.size()) {
			return null;
		}
		float[] values = averages.get(seriesIndex);
		List<Float> list = new ArrayList<Float>(values.length);
		for (float value : values) {
			list.add(value);
		}
		return list;
	}

	/**
	 * 基准价(昨收)，首点价格为0时代替它
	 */
	public final void setBasePrice(float basePrice) {
		this.basePrice = basePrice;
	}

	/**
	 * 各点价格改过之后重算各日均价：价格为0的点沿用前一点(首点用基准价)，均价为成交额/成交量
	 */
	public final void refreshSeries() {
		averages = new ArrayList<float[]>();
		if (blocks == null) {
			return;
		}
		for (IndexBlock block : blocks) {
			List<TickEntry> list = block.getEntries();
			float[] values = new float[list.size()];
			double amount = 0;
			long volume = 0;
			float last = basePrice * scale;
			for (int i = 0; i < list.size(); i++) {
				float price = list.get(i).getRatio();
				if (price == 0) {
					price = last;
				}
				long vol = list.get(i).getSpan();
				if (vol > 0) {
					amount += (double) price * vol;
					volume += vol;
				}
				values[i] = volume > 0 ? (float) (amount / volume / scale) : price / scale;
				last = price;
			}
			averages.add(values);
		}
	}

	/**
	 * 当前点的价格
	 */
	@Override
	public final float getRatio() {
		return currentTick().getRatio() / scale;
	}

	/**
	 * 当前点处的均价(与单日分时相同，读均价)
	 */
	@Override
	public final float getPrevClose() {
		if (seriesIndex < 0 || seriesIndex >= averages.size()) {
			return 0;
		}
		float[] list = averages.get(seriesIndex);
		if (currentIndex < 0 || currentIndex >= list.length) {
			return 0;
		}
		return list[currentIndex];
	}

	/**
	 * 各日各分钟成交量的最大值(按单位换算)
	 */
	@Override
	public final float getHighPrice() {
		long max = 0;
		if (blocks != null) {
			for (IndexBlock block : blocks) {
				for (TickEntry entry : block.getEntries()) {
					if (entry.getSpan() > max) {
						max = entry.getSpan();
					}
				}
			}
		}
		return (float) max / getUnit();
	}

	/**
	 * 各日价格的最高值(与单日分时相同，此名读最高价)
	 */
	@Override
	public final float getLowPrice() {
		float max = 0;
		boolean first = true;
		if (blocks != null) {
			for (IndexBlock block : blocks) {
				for (TickEntry entry : block.getEntries()) {
					if (entry.getRatio() != 0 && (first || entry.getRatio() > max)) {
						max = entry.getRatio();
						first = false;
					}
				}
			}
		}
		return max / scale;
	}

	/**
	 * 各日价格的最低值(价格为0的点不算)
	 */
	@Override
	public final float getAvgPrice2() {
		float min = 0;
		boolean first = true;
		if (blocks != null) {
			for (IndexBlock block : blocks) {
				for (TickEntry entry : block.getEntries()) {
					if (entry.getRatio() != 0 && (first || entry.getRatio() < min)) {
						min = entry.getRatio();
						first = false;
					}
				}
			}
		}
		return min / scale;
	}

	/**
	 * 当前点的成交量(按单位换算)
	 */
	@Override
	public final long getTotalVolume5() {
		if (getUnit() == 0) {
			return 0;
		}
		return getTotalAmount2() / getUnit();
	}

	/**
	 * 当前点的成交量
	 */
	@Override
	public final long getTotalAmount2() {
		return currentTick().getSpan();
	}

	/**
	 * Shows "--" when the current point has no price.
	 */
	@Override
	public final String isIndexQuote() {
		if (getRatio() == 0) {
			return "--";
		}
		return format.format(getRatio());
	}

	/**
	 * 多日分时不随推送更新
	 */
	@Override
	public final void applyPush(MainPushReport report) {
	}

	@Override
	public final boolean load(Identifier token) {
		if (token == null) {
			return false;
		}
		currentInfo = token;
		loadPriceLevels(currentInfo.getTypeBits());
		format = SecurityInfoTable.formatFor(currentInfo);
		applyIdentifier(token);
		refreshSeries();
		return true;
	}
}
