/*
 * Abstract QuoteStatistics base that turns a minute index into a clock time using the start and
 * end pairs in priceBands. It also declares the price, volume and push-update accessors that
 * subclasses supply.
 */
package com.wellebex.a.c.a.a.indicator;

public abstract class TradingTimeReport extends QuoteStatistics {
	
	public TradingTimeReport(int requestId, int responseId){
		super(requestId, responseId);
	}
	
	public TradingTimeReport(byte[] buf){
		super(buf);
	}
	
	// maps a minute index within the trading sessions to an "h:mm" clock time
	public final String formatTime(int time){
	
		// Each band adds end minus start minutes. E.g. bands 600-660 and 720-780 map index 70 to
		// 720+70-60 = 730, printed 12:10; when no band matches, the result is 00:00.
		int alias = 0;
		if (this.priceBands != null) {
			int total = this.priceBands.length/2;
			int total1 = 0;
			for (int i = 0; i < total; i++) {
				int key = this.priceBands[i*2];
				int total2 = this.priceBands[i*2+1];
				if ((total1 <= time) && (time <= ((total1+total2)-key))) {
					alias = (key+time)-total1;
					break;
				}
				total1 += total2-key;
			}
		}
		
		if (alias == 0)
			return "00:00";
			
		int c = alias%(24*60);
		if (c < 0)
			c += 24*60;
			
		StringBuffer ret = new StringBuffer();
		ret.append(c/60);
		ret.append(":");
		alias = c%60;
		if (alias < 10)
			ret.append("0");
		ret.append(alias);
		return ret.toString();
	}
	

	public abstract float getAvgPrice2();

	public abstract long getTotalVolume5();

	public abstract long getTotalAmount2();

	public abstract float getHighPrice();

	public abstract float getLowPrice();

	public abstract float getPrevClose();

	public abstract void applyPush(MainPushReport report);

	public abstract float getRatio();
	
	public abstract String isIndexQuote();

	

}
