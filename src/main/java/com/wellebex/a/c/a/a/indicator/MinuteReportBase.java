/*
 * Holds an intraday time-share series: a list of PriceVolItem points, a matching list of running
 * average prices, and a list of average cumulative volume per point. setBody parses a QuoteFile
 * and takes its points. rebuildSeries then fills missing prices and turns raw volumes into running
 * totals. applyPush appends or replaces the last point from a live push and rebuilds again. The
 * getters read these lists at currentIndex and divide by scale or getUnit to give display values.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.impl.util.ParseUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.marketdata.file.PriceVolItem;
import com.wellebex.marketdata.file.QuoteFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时图基类
 */
public class MinuteReportBase extends TradingTimeReport {
   
	/**
	 * Raw points with scaled integer prices; rebuildSeries edits their prices and volumes in
	 * place.
	 */
	private List<PriceVolItem> points = new ArrayList<PriceVolItem>();
	/** 均价列表 */
	protected List<Float> prices = new ArrayList<Float>();
	/** 平均成交量列表 */
	protected List<Float> averagePrices = new ArrayList<Float>();
	/**
	 * Used as the price of the first point when that point arrives with a zero price.
	 */
	protected float preClosePrice = 0;
	
	public MinuteReportBase() {
		super(769, 769);
	}

	/**
	 * The byte argument only selects sequence 779 instead of 769.
	 */
	public MinuteReportBase(byte unused) {
		super(779, 779);
	}
	
	public MinuteReportBase(byte[] buffer) {
		super(buffer);
		setSeqNo(769);
		setBody(buffer);
	}

	/**
	 * 数据总条数
	 */
	@Override
	final public int getCount() {
		return (points == null ? 0 : points.size());
	}

	/**
	 * Returns the largest single-interval volume, not a price. Volumes 100, 250, 300 give steps
	 * 100, 150, 50, so the result is 150 divided by getUnit().
	 */
	@Override
	final public float getHighPrice() {
		int startIndex = getCount() - 1;
		float maxValue = 0;
		if(points != null && points.size() > 0){
			int count = points.size();
			int begin = 0;
			
			// startIndex is count - 1 whenever points is non-empty, so the loop covers every
			// point.
			if(startIndex < begin || startIndex >= count){
				startIndex = count - 1;
			}
			for(int i=begin; i<=startIndex; i++){
				PriceVolItem curItem = points.get(i);
				PriceVolItem preItem = null;
				if(i!=begin){
					preItem = points.get(i-1);
				}
				float vol = 0;
				if(curItem instanceof PriceVolItem) {
					// The first point uses its own volume. Later points use the rise over the
					// previous point, because rebuildSeries stores cumulative volumes.
					vol = preItem == null ? curItem.getVolume() : curItem.getVolume() - preItem.getVolume();
				}
				if (maxValue < vol) {
					maxValue = vol;
				}
			}
			maxValue=maxValue/getUnit();
		}
		return maxValue;
	}
	
	@Override
	final public float getLowPrice() {
		float minValue = 0;
		if(points != null && points.size() > 0){
			for (int i = 0; i < getCount(); i++) {
				float currentPrice = points.get(i).getPrice();
				if (i == 0 || currentPrice > minValue) {
					minValue = currentPrice;
				}
			}
			// getLowLimit is multiplied by scale so it can be compared with raw prices; the larger
			// value is kept before dividing back down.
			float limit = getLowLimit() * scale;
			if (limit > minValue) {
				minValue = limit;
			}
			minValue = minValue / scale;
		}
		return minValue;
	}

	@Override
	final public float getAvgPrice2() {
		float minValue = 0;
		if(points != null && points.size() > 0){
			boolean firstTime = false;
			// Points with a near-zero price and zero volume are skipped, so empty slots do not
			// pull the result to zero. For example, points 0/0, 12.5 and 11 with scale 1 give 11.
			for (int i = 0; i < getCount(); i++) {
				float currentPrice = points.get(i).getPrice();
				if (!firstTime) {
					if (!DataUtils.isNearZero(currentPrice) || points.get(i).getVolume() != 0) {
						minValue = currentPrice;
						firstTime = true;
					}
				} else {
					if (currentPrice < minValue && (!DataUtils.isNearZero(currentPrice) || points.get(i).getVolume() != 0)) {
						minValue = currentPrice;
					}
				}
			}
			minValue /= scale;
		}
		return minValue;
	}

	/**
	 * Price at currentIndex in display units, or 0 when the index is out of range.
	 */
	@Override
	final public float getRatio() {
		float retVal = 0;
		if(points != null && points.size() > 0){
			if (currentIndex >= 0 && currentIndex < points.size() && points.get(currentIndex) instanceof PriceVolItem) {
				retVal = points.get(currentIndex).getPrice() / scale;
			}
		}
		return retVal;
	}

	@Override
	final public float getPrevClose() {
		float retVal=0;
		if (prices != null && prices.size() > 0) {
			if(currentIndex >= 0 && currentIndex < prices.size()){
				// Reads the running average price at currentIndex from prices, in display units.
				retVal = prices.get(currentIndex) / scale;
			}
		}
		return retVal;
	}

	@Override
	final public String isIndexQuote() {
		// Shows -- when all four values are zero; otherwise shows the formatted price at
		// currentIndex.
		if (ParseUtil.isAllZero(getHighLimit(), getRatio(), getLastPrice(), getBidRatio()))
			return "--";
		else
			return (format.format(getRatio()));
	}

	@Override
	final public long getTotalVolume5() {
		if (getUnit() == 0)
			return 0;
		// Interval volume at currentIndex in units of getUnit. A zero unit returns 0 instead of
		// dividing.
		return getTotalAmount2() / getUnit();
	}

	@Override
	final public long getTotalAmount2() {
		long retVal=0;
		if(points != null && points.size() > 0){
			if (currentIndex >= 0 && currentIndex < points.size() && points.get(currentIndex) instanceof PriceVolItem) {
				if (currentIndex == 0) {
					retVal = points.get(currentIndex).getVolume();
				} else{
					// Volumes are cumulative after rebuildSeries, so the difference from the
					// previous point is the volume traded in that interval.
					retVal = points.get(currentIndex).getVolume() - points.get(currentIndex - 1).getVolume();
				}
			}
		}
		return retVal;
	}

	final public void setPreClosePrice(float preClosePrice) {
		this.preClosePrice = preClosePrice;
		// A rebuild is needed because a zero first price is filled from preClosePrice.
		rebuildSeries();
	}
	
	@Override
	final public void applyPush(MainPushReport notice) {
		if (points == null) {
			return;
		} else {
			System.out.println("size====" + getCount() + "====" + notice.getTotalCount());
			// getCount()-1 is the last index. A push whose total is below it is dropped, an equal
			// total replaces the last point, and a larger total appends. With 10 points, 9
			// replaces, 10 or more appends, and 8 is ignored.
			if (getCount() - 1 > notice.getTotalCount()) {
				// 不连续
				return;
			} else if (getCount() - 1 == notice.getTotalCount()) {
				// 更新最后一条
				points.remove(getCount() - 1);
			}
		}
			
		if (points != null) {
			PriceVolItem curItem = new PriceVolItem();
			// The push's getPreClose value is scaled to an integer price. When getStatusCode is 1,
			// getStatusFlags is added to the volume.
			curItem.setPrice((int) (notice.getPreClose() * scale));
			curItem.setVolume(notice.getStatusCode() == 1 ? notice.getVolume() + notice.getStatusFlags() : notice.getVolume());
			// 如果连续，总是添加一条
			points.add(curItem);
			rebuildSeries();
		}
	}

	@Override
	final public boolean load(Identifier token) {
		if(token==null){
			return false;
		}
		currentInfo = token;
		// Price levels and format come from the token's type bits before the identifier is
		// applied.
		loadPriceLevels(currentInfo.getTypeBits());
		format = SecurityInfoTable.formatFor(currentInfo);
		applyIdentifier(token);
		return true;
	}
	
	@Override
	public boolean setBody(byte[] buffer) {
		try {
			packet = new QuoteFile(buffer);
			// refresh runs before the headers and points are read from the new packet. Any
			// exception sets an error name, prints the trace and returns false.
			refresh();
			currentQuote = ((QuoteFile)packet).getHeader2();
			currentTotals = ((QuoteFile)packet).getQuoteHeader();
			points = ((QuoteFile) packet).getItems();
			rebuildSeries();
			return true;
		} catch (Exception e) {
			setName("普通股票分时报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}
	
	@Override
	public void addInfo(Identifier id) {
		super.addInfo(id);
		// Only with protocol type 64 and a message present do categories 4352, 4608 and 4864,
		// taken from the high byte of the type bits, switch the request to sequence 4865.
		if (message != null && NetworkConfig.getInstance().getProtocolType() == 64) {
			int category = id.getTypeBits() & 0xFF00;
			if (category == 4352 || category == 4608 || category == 4864) {
				setSeqNo(4865);
				setSequence(4865);
			}
		}
	}
	
	final public void setPoints(List<PriceVolItem> points) {
		this.points = points;
	}
	
	protected final void rebuildSeries() {
		prices = new ArrayList<Float>();
		averagePrices = new ArrayList<Float>();
		long transactionAmount = 0;
		long totalAmount = 0;
		// 累计成交额
		float totalTurnover = 0;
		float currentPrice = 0;
		for (int i = 0; i < getCount(); i++) {
			PriceVolItem oldItem = points.get(i);
			PriceVolItem lastItem = null;
			if (i != 0) {
				lastItem = points.get(i - 1);
			}
			currentPrice = oldItem.getPrice();
			// A zero price is filled from preClosePrice for the first point, or from the previous
			// point's price otherwise, and written back into points.
			if (currentPrice == 0) {
				if (i == 0) {
					currentPrice = preClosePrice;
				} else {
					currentPrice = lastItem.getPrice();
				}
				PriceVolItem volItem = points.get(i);
				volItem.setPrice((int) currentPrice);
				points.set(i, volItem);
			}

			// Volumes are read as unsigned 32-bit values: a negative value gets 2^32 added, so -1
			// becomes 4294967295.
			long amount = oldItem.getVolume() < 0 ? oldItem.getVolume() + 0x100000000L : oldItem.getVolume();
			if (lastItem == null) {
				transactionAmount = amount;
			} else {
				long lastAmount = lastItem.getVolume();
				// Zero volume counts as no trade. Storing the previous total below makes the next
				// step measure from it.
				if (amount == 0) {
					transactionAmount = 0;
					amount = lastAmount;
				} else {
					// A cumulative volume lower than the previous one is treated as a 32-bit wrap.
					// A previous total of 4294967000 and a current 500 gives 4294967796, a step of
					// 796.
					if (amount < lastAmount) {
						amount += 0x100000000L;
					}
					transactionAmount = amount - lastAmount;
				}
			}
			totalAmount += transactionAmount;
			oldItem.setVolume(amount);
			// Turnover adds step volume times price; a step of 200 at price 1050 adds 210000. The
			// average is then turnover divided by total volume.
			totalTurnover += transactionAmount * currentPrice;
			float averagePrice;
			// Until any volume has traded, or when the average comes out as zero, the previous
			// average is repeated (the current price at the first point) so every point has a
			// value.
			if (totalAmount == 0) {
				if (i != 0) {
					averagePrice = prices.get(prices.size() - 1);
				} else {
					averagePrice = currentPrice;
				}
			} else {
				averagePrice = totalTurnover / totalAmount;
				if (averagePrice == 0) {
					if (i != 0) {
						averagePrice = prices.get(prices.size() - 1);
					} else {
						averagePrice = currentPrice;
					}
				}
			}
			// This is integer division: a total volume of 1000 after 3 points stores 333.
			averagePrices.add((float) (totalAmount / (i + 1)));
			prices.add(averagePrice);
		}
	}
}
