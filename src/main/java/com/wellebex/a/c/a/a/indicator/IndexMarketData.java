/*
 * K-line series with two forms: the no-argument form builds a request carrying a CodeInfoList of
 * code pairs, and the byte form parses a response through KlineSeries.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.stockday.CodeInfoList;
import com.wellebex.stockday.IntPair;

/**
 * K线数据系列
 */
public final class IndexMarketData extends KlineSeries {
	/**
	 * 构造请求
	 * 
	 * @see KlineSeries
	 */
	public IndexMarketData() {
		super((byte) 0);
		// The list is kept in dataStore and added to the message; setEntries fills it later.
		addItem(dataStore = new CodeInfoList());
	}

	/**
	 * 初始化代码数组
	 * 
	 * @param entries
	 *            代码数组
	 */
	public final void setEntries(IntPair[] entries) {
		int count = entries.length;
		CodeInfoList cast = (CodeInfoList) dataStore;
		// An empty array leaves the list's count as it was but is still passed on as the entries.
		if (count > 0) {
			cast.setCount(count);
		}
		((CodeInfoList) dataStore).setEntries(entries);
	}

	/**
	 * 构造行情系列
	 * 
	 * @param raw_data
	 *            K线数据包
	 * @see KlineSeries
	 */
	public IndexMarketData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(1040);
		setBody(raw_data);
	}
}
