package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * 五档行情中点击某一档价格的回调。
 */
public interface FivePriceListener {
	/**
	 * @param price 点击的价格文字
	 * @param index 价格所在档位(行的tag)
	 */
	void onPriceClick(String price, int index);
}
