package com.wellebex.winner.model;

import java.text.DecimalFormat;

/**
 * The quote of the stock shown in the composite screen's head: the stock, the price format and
 * the high limit, low limit and average price with the colours they are drawn in.
 */
public final class StockHolder {
	private Holding stock;
	private DecimalFormat format;
	private float highLimit;
	private int highColor;
	private float lowLimit;
	private int lowColor;
	private float avgPrice;
	private int avgColor;

	public final Holding getStock() {
		return stock;
	}

	public final void setStock(Holding stock) {
		this.stock = stock;
	}

	public final void setFormat(DecimalFormat format) {
		this.format = format;
	}

	public final void setHighLimit(float highLimit) {
		this.highLimit = highLimit;
	}

	public final void setHighColor(int highColor) {
		this.highColor = highColor;
	}

	public final void setLowLimit(float lowLimit) {
		this.lowLimit = lowLimit;
	}

	public final void setLowColor(int lowColor) {
		this.lowColor = lowColor;
	}

	public final void setAvgPrice(float avgPrice) {
		this.avgPrice = avgPrice;
	}

	public final void setAvgColor(int avgColor) {
		this.avgColor = avgColor;
	}
}
