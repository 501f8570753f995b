/*
 * Feeds a list of tick-by-tick trade rows (MingXiItem) to MingxiDetailView items. setData must run
 * first: it resets the counters, creates or empties the list and fills it from a ReportData page,
 * newest row first. applyTick then folds in live QuoteStatistics updates by volume difference,
 * inserting each new row at the top and dropping the bottom one. Each row's record index is mapped
 * to a minute of day through the stock's trading segments, and its color depends on values stored
 * from the previous trade.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.ReportData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.pair.ShortPair;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.tick.MingXiItem;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TickDetailAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Null until setData runs; index 0 holds the newest row.
	 */
	protected List<MingXiItem> ticks;
	private float preClose;
	private Holding stock;
	/**
	 * Cumulative volume of the last tick applied; 0 means there is no baseline yet, so the next
	 * tick only records one.
	 */
	private long lastVolume;
	private long lastAmount;
	/**
	 * limitHigh and limitLow hold values from the last trade with positive volume; while limitHigh
	 * is 0, every new row gets the second color constant.
	 */
	private float limitHigh = 0.0F;
	private float limitLow = 0.0F;
	private List<ShortPair> tradingSegments;
	private int lotSize;
	/**
	 * openHour and openMinute shift times in toMinuteOfDay when flagA and flagB are both true.
	 * flagA is set true here and no method changes it.
	 */
	private int openHour;
	private int openMinute;
	private boolean flagA;
	private boolean flagB;
	public TickDetailAdapter(Context context) {
		this.tradingSegments = null;
		this.lotSize = 0;
		this.ticks = null;
		this.flagA = true;
		this.flagB = true;
		this.openHour = 0;
		this.openMinute = 1;
		this.context = context;
	}

	@Override
	public final int getCount() {
		if (this.ticks != null)
			return this.ticks.size();
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (position >= this.ticks.size())
			return null;
		MingxiDetailView detailView;
		if (convertView != null)
			detailView = (MingxiDetailView) convertView;
		else
			detailView = new MingxiDetailView(this.context);
		detailView.setTickData(this.ticks.get(position).getMinute(),
				this.ticks.get(position).getPrice(),
				this.ticks.get(position).getVolume(), this.ticks.get(position).getVolumeColor(),
				this.ticks.get(position).getPriceColor());
		return detailView;
	}

	public final void applyTick(QuoteStatistics tick) {
		if(tick == null) {
			return ;
		}
		if(stock == null) {
			return ;
		}
		if(tick.getPreClose() <= 0) {
			return ;
		}
		if(!tick.load(stock.getProduct())) {
			return ;
		}
		this.stock.setBuyPrice(tick.getPreClose());
		this.stock.setRatioText(null);
		long totalVolume = tick.getVolume();
		// For after-hours products in status 1, the after-hours cumulative value is added, so a
		// change in either part counts as a new trade.
		if ((StringUtils2.hasAfterHoursTrading(this.stock.getProduct()))
				&& (tick.getStatusCode() == 1)) {
			totalVolume += tick.getStatusFlags();
		}
		if (this.lastVolume == totalVolume) {
			return;
		}
		// The first tick after setData stores tick.getVolume() as the baseline and adds no row.
		if (this.lastVolume == 0) {
			this.lastVolume = tick.getVolume();
			return;
		}
		if (this.lotSize == 0) {
			this.lotSize = tick.getUnit();
		}

		long amount = tick.getTotalAmount();
		System.out.println("curentAptAmount" + this.lastAmount + "======="
				+ tick.getStatusFlags());
		if (StringUtils2.hasAfterHoursTrading(this.stock.getProduct())
				&& tick.getStatusCode() == 1) {
			if (this.lastAmount == tick.getStatusFlags()) {
				return;
			}
			if (this.lastAmount == 0) {
				this.lastAmount = tick.getStatusFlags();
				return;
			}
			// In after-hours status 1, the row shows the change of the after-hours value, so 5300
			// after 5000 gives 300; otherwise amount is the tick's total amount.
			amount = tick.getStatusFlags() - this.lastAmount;
		}
		if (tick.getTotalAmount() / this.lotSize > 0) {
			int minutes = toMinuteOfDay(tick.getTotalCount());
			String volume = String.valueOf((int) (amount / this.lotSize));
			volume = StringUtils.formatNumber(volume, 0);
			int tickColor = 0;
			// Prices at or above limitHigh, or any price when limitLow is 0, get the first
			// constant; prices at or below limitLow get the second; priceColor decides in between.
			if (this.limitHigh != 0) {
				if (this.limitLow == 0 || tick.getPreClose() >= this.limitHigh) {
					tickColor = 0xFFF24957;
				} else {
					if (tick.getPreClose() <= this.limitLow) {
						tickColor = 0xFF07A75A;
					} else {
						tickColor = priceColor(tick.getPreClose(), tick.getHoldingRatio());
					}
				}
			}

			else {
				tickColor = 0xFF07A75A;
			}
			int changeColor = StockColors.colorForChange(tick.getPreClose(),
					this.preClose);
			// Dropping the bottom row before inserting at the top keeps the length unchanged; an
			// empty list just gains its first row.
			if (this.ticks.size() > 0)
				this.ticks.remove(this.ticks.size() - 1);

			this.ticks.add(
					0,
					new MingXiItem(minutes, tick.formatPreClose(), volume, tickColor, changeColor));
		}
		if (amount > 0) {
			this.limitLow = tick.getPreClose();
			this.limitHigh = tick.getBidRatio();
		}
		if ((StringUtils2.hasAfterHoursTrading(this.stock.getProduct()))
				&& (tick.getStatusCode() == 1)) {
			this.lastVolume = (tick.getVolume() + tick.getStatusFlags());
			this.lastAmount = tick.getStatusFlags();
			return;
		}
		this.lastVolume = tick.getVolume();
	}

	private void setStock(Holding stock) {
		this.stock = stock;
		if (stock == null)
			return;
		if(this.stock.getProduct() == null) {
			return ;
		}
		List<ShortPair> range;
		// Trade times from the settings store take precedence over the table range. An empty or
		// missing range falls back to two fixed segments, 570 to 690 and 780 to 900.
		if (WinnerApplication2.getInstance().getSettingsStore()
				.getTradeTimes(this.stock.getProduct()) == null) {
			range = SecurityInfoTable.getInstance().getRange(
					this.stock.getProductType());
		} else {
			range = WinnerApplication2.getInstance().getSettingsStore()
					.getTradeTimes(this.stock.getProduct());
		}
		if ((range == null) || (range.size() == 0)) {
			range = new ArrayList<ShortPair>();
			range.add(new ShortPair((short) 570, (short) 690));
			range.add(new ShortPair((short) 780, (short) 900));
		}

		this.tradingSegments = new ArrayList<ShortPair>();
		for (int i = 0; i < range.size(); i++) {
			ShortPair segment = range.get(i);
			this.tradingSegments.add(new ShortPair(segment.getStart(), segment.getEnd()));
		}

		// A base value of -1 turns the time shift off. Otherwise it is read as hhmm, so 930 gives
		// 9*60+30 = 570 minutes, and openHour comes from getFactor.
		int i = SecurityInfoTable.getInstance()
				.getBaseValue(this.stock.getProduct());
		if (-1 != i) {
			this.flagB = true;
			this.openMinute = ((i / 100) * 60 + i % 100);
			this.openHour = SecurityInfoTable.getInstance().getFactor(
					this.stock.getProduct());
		} else {
			this.flagB = false;
		}
	}

	/**
	 * Walks the segments with a 1-based index. With segments 570 to 690 and 780 to 900, index 1
	 * gives 570 and index 150 gives 809, since 149 exceeds the first segment's 120 minutes and 29
	 * remain for the second.
	 */
	private int toMinuteOfDay(int index) {
		index--;
		int minutes=0;
		if ((-1 == index)
				&& (4096 == this.stock.getProduct().getMarketType()))
			return 565;
		if (this.tradingSegments == null)
			return 0;
		for (int i1 = 0; i1 < this.tradingSegments.size(); i1++) {
			ShortPair segment = this.tradingSegments.get(i1);
			int i2 = segment.getEnd() - segment.getStart();
			if (index + segment.getStart() <= segment.getEnd()) {
				minutes += (index + segment.getStart());
				break;
			}
			index -= i2;
		}
		if ((this.flagA) && (this.flagB)) {
			// With openHour 0 and openMinute 570, a minute of 570 becomes 480 - 570 + 570 = 480;
			// negative results wrap by adding 1440, the minutes in a day.
			int k = 480 - (this.openHour * 60 + this.openMinute) + minutes;
			if (k < 0)
				k += 1440;
			return k % 1440;
		}
		if (minutes < 0)
			minutes += 1440;
		return minutes % 1440;
	}

	public final void setData(ReportData report, Holding stock) {
		this.stock = stock;
		this.lastVolume = 0;
		this.lastAmount = 0;
		this.limitHigh = 0.0F;
		this.limitLow = 0.0F;
		if (this.ticks == null)
			this.ticks = new ArrayList<MingXiItem>();
		this.ticks.removeAll(this.ticks);
		if (report == null)
			return;
		if(stock.getProduct() == null) {
			return ;
		}
		if (!report.select(stock.getProduct())) {
			return;
		}
	
		this.lotSize = stock.getVolume();
		this.preClose = this.stock.getEffectivePrice();
		setStock(this.stock);
		if (report.getCount() < TradeConstants.pageSize) {
			report.reset();
		}
		if (this.lotSize == 0) {
			this.lotSize = DataUtils.getLevel(stock.getProduct());
		}
		while (report.isReady()) {
			report.selectCurrent();
			// Records with a non-positive price add no row but can still update the color
			// reference below.
			if ((report.getVolume() / this.lotSize >= 0) && (report.getPrice() > 0)) {
				int minutes = toMinuteOfDay(report.getCode());
				String volumeStr = String.valueOf((int) (report.getVolume() / this.lotSize));
				volumeStr = volumeStr.equals("0") ? "--" : StringUtils.formatNumber(volumeStr,
						2);
				int tickColor = 0;
				if (this.limitHigh != 0) {
					if (this.limitLow == 0 || report.getPrice() >= this.limitHigh) {
						tickColor = 0xFFF24957;
					} else {
						if (report.getPrice() <= this.limitLow) {
							tickColor = 0xFF07A75A;
						} else {
							tickColor = priceColor(report.getPrice(), report.getProfit());
						}
					}
				} else {
					tickColor = 0xFF07A75A;
				}
				int changeColor = StockColors.colorForChange(report.getPrice(), this.preClose);
				String price = SecurityInfoTable.formatFor(stock.getProduct()).format(
						report.getPrice());
				this.ticks.add(new MingXiItem(minutes, price, volumeStr, tickColor, changeColor));
			}
			if (report.getVolume() > 0) {
				this.limitLow = report.getTurnover();
				this.limitHigh = report.getProfit();
			}
		}
		// Reversing puts the last record read at index 0, which is where applyTick inserts newer
		// rows.
		Collections.reverse(this.ticks);
	}

	private static int priceColor(float cur, float opening) {
		return cur < opening ? 0xFF07A75A : 0xFFF24957;
	}
}
