/*
 * Receives quote-page data for a held security: a reset, the holding itself, statistics or
 * future-style quotes, and fund net-value figures.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;

public interface ColligateDataCallback {

	void clearData();

	void updateStock(Holding stock);

	void updateQuote(Holding stock, QuoteStatistics statistics);

	void updateFutureQuote(Holding stock, StockQuote statistics);

	/**
	 * Fund values arrive as already formatted strings, not numbers.
	 */
	void updateFundInfo(String navDate, String unitNV, String accumNV,
			String dayGrowthRatio, String dividend);
}
