/*
 * Holds one five-level order-book snapshot, parsed from offset 6 of the raw bytes, and exposes its
 * bid and offer levels through getters inherited from MainPushReport. Prices are divided by scale,
 * and volumes are returned as read. getCount reports 1 only when a snapshot with info was parsed,
 * and the price and volume getters need that info.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.quote.snapshot2.Snapshot;
import com.wellebex.protocol.Identifier;

/**
 * 五档行情数据记录
 * 
 * @see Identifier 证券标识
 * @see Snapshot 快照数据
 */
public final class MarketDataRecord extends MainPushReport {

	/**
	 * 快照数据
	 */
	private Snapshot snapshot;

	/**
	 * 构造五档
	 * 
	 * @param raw_data
	 *            五档数据
	 */
	public MarketDataRecord(byte[] raw_data) {
		super(raw_data);
		setSeqNo(205);
		setBody(raw_data);
	}

	/**
	 * 获取证券标识
	 */
	@Override
	public final Identifier getCurrentInfo() {
		// Null when parsing failed; otherwise the snapshot's book identifier.
		return snapshot != null ? snapshot.getBook() : null;
	}

	/**
	 * 获取数据项的个数
	 */
	@Override
	public final int getCount() {
		// The count is 1 when a parsed snapshot carries info and 0
		// otherwise.
		return snapshot != null && snapshot.getInfo() != null ? 1 : 0;
	}

	/**
	 * 获取最近价
	 */
	@Override
	public final float getLastPrice() {
		// Bid level 1 price divided by scale; for example, a raw 12340 with scale 1000 gives
		// 12.34.
		return snapshot.getInfo().getBidPrice1() / scale;
	}

	/**
	 * 判断快照是否属于指定的证券
	 * 
	 * @param id
	 *            证券标识
	 * @return 匹配返回true; 否则返回false
	 */
	@Override
	public final boolean load(Identifier id) {
		// False without a snapshot; otherwise matching is left to the book identifier.
		return snapshot != null && snapshot.getBook().matches(id);
	}

	/**
	 * 解析五档数据包
	 * 
	 * @param raw_data
	 *            五档数据包
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		try {
			// The snapshot is read from offset 6. setBody does not call refresh, so scale stays at
			// its current value (1000 at first). A failure keeps the previous snapshot.
			snapshot = new Snapshot(raw_data, 6);
			return true;
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			System.out.println("五档解析失败。。。");
			return false;
		}
	}

	/**
	 * 获取开盘价
	 */
	@Override
	public final float getDeltaA() {
		// getDeltaA through getDeltaD return the bid prices of levels 2 to 5 in that order, each
		// divided by scale.
		return snapshot.getInfo().getBidPrice2() / scale;
	}

	/**
	 * 获取最高价
	 */
	@Override
	public final float getDeltaB() {
		return snapshot.getInfo().getBidPrice3() / scale;
	}

	/**
	 * 获取最低价
	 */
	@Override
	public final float getDeltaC() {
		return snapshot.getInfo().getBidPrice4() / scale;
	}

	/**
	 * 获取收盘价
	 */
	@Override
	public final float getDeltaD() {
		return snapshot.getInfo().getBidPrice5() / scale;
	}

	/**
	 * 总成交额
	 */
	public final long getBuyVolume1() {
		// getBuyVolume1 through getBuyVolume5 return the bid volumes of levels 1 to 5, unscaled.
		return snapshot.getInfo().getBidVolume1();
	}

	/**
	 * 总成交量
	 */
	public final long getBuyVolume2() {
		return snapshot.getInfo().getBidVolume2();
	}

	/**
	 * 获取买盘总量
	 */
	public final long getBuyVolume3() {
		return snapshot.getInfo().getBidVolume3();
	}

	/**
	 * 获取卖盘总量
	 */
	public final long getBuyVolume4() {
		return snapshot.getInfo().getBidVolume4();
	}

	/**
	 * 成交次数
	 */
	public final long getBuyVolume5() {
		return snapshot.getInfo().getBidVolume5();
	}

	/**
	 * getCurrentRatio, getAskRatio, getRiseRatio, getFallRatio and getLimitRatio return the offer
	 * prices of levels 1 to 5 in that order, each divided by scale.
	 */
	@Override
	public final float getCurrentRatio() {
		return snapshot.getInfo().getOfferPrice1() / scale;
	}

	@Override
	public final float getAskRatio() {
		return snapshot.getInfo().getOfferPrice2() / scale;
	}

	@Override
	public final float getRiseRatio() {
		return snapshot.getInfo().getOfferPrice3() / scale;
	}

	@Override
	public final float getFallRatio() {
		return snapshot.getInfo().getOfferPrice4() / scale;
	}

	@Override
	public final float getLimitRatio() {
		return snapshot.getInfo().getOfferPrice5() / scale;
	}

	/**
	 * getSellVolume1 through getSellVolume5 return the offer volumes of levels 1 to 5, unscaled.
	 */
	public final long getSellVolume1() {
		return snapshot.getInfo().getOfferVolume1();
	}

	public final long getSellVolume2() {
		return snapshot.getInfo().getOfferVolume2();
	}

	public final long getSellVolume3() {
		return snapshot.getInfo().getOfferVolume3();
	}

	public final long getSellVolume4() {
		return snapshot.getInfo().getOfferVolume4();
	}

	public final long getSellVolume5() {
		return snapshot.getInfo().getOfferVolume5();
	}
	
}
