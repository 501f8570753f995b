package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import java.util.HashMap;

/**
 * 市场类型map：maps the code of an index to the market whose stocks make it up, so the
 * constituent tabs of an index or plate can ask for that market's ranking. An index missing here
 * has no constituent tabs.
 */
final class StockMarketMap extends HashMap<String, Integer> {

	private static final long serialVersionUID = 1L;

	final StockDetailActivity activity;

	StockMarketMap(StockDetailActivity activity) {
		this.activity = activity;
		// 上证指数, A股指数 -> 上证A股; B股指数 -> 上证B股
		put("1A0001", 0x1101);
		put("000001", 0x1101);
		put("1A0002", 0x1101);
		put("1A0003", 0x1102);
		// 深证成指, 深证综指 -> 深证A股
		put("2A01", 0x1201);
		put("399001", 0x1201);
		put("399106", 0x1201);
		// 中小板指, 创业板指
		put("399005", 4102);
		put("399006", 4109);
	}
}
