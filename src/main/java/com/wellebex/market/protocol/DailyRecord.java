package com.wellebex.market.protocol;

import com.wellebex.protocol.Identifier;

/**
 * 昨收精简数据的一条记录：证券标识及昨收、涨停、跌停价(原始整数，按价格放大倍数缩放)。
 */
public final class DailyRecord {

	/**
	 * 证券标识
	 */
	public Identifier identifier;

	/**
	 * 昨收价
	 */
	public int prevClose;

	/**
	 * 涨停价
	 */
	public int highLimit;

	/**
	 * 跌停价
	 */
	public int lowLimit;
}
