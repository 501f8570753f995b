/*
 * Plain mutable order description: quantity, security symbol, price level, direction and a
 * free-text remark. Fields keep their Java defaults (0 or null) until set. No setter checks its
 * value, so a negative quantity or an unknown direction code is stored as given.
 */
package com.wellebex.winner.model;

public final class OrderInfo {
	/** 订单数量 */
	private int quantity;
	/** 证券代码 */
	private String symbol;
	/** 下单位置 */
	private int priceLevel;
	/** 委托方向 */
	private int direction;
	/** 描述 */
	private String remark;

	public final int getQuantity() {
		return quantity;
	}

	public final void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public final String getSymbol() {
		return symbol;
	}

	public final void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public final int getPriceLevel() {
		return priceLevel;
	}

	public final void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final int getDirection() {
		return direction;
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}
}
