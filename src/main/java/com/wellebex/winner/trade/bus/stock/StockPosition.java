/*
 * Holds position figures for one stock, plus a toString that writes them as quoted key=value
 * pairs.
 */
package com.wellebex.winner.trade.bus.stock;

final class StockPosition {
	public double currentAmount;
	public String exchangeType;
	public double businessAmount;
	public double preClosePrice;
	public long stockType;

	public StockPosition() {
		// -1 marks an unknown current amount, and subtractPendingValue counts such a position as
		// 0. Example: amount 100, business 0 and preClose 10.5 give 1050.
		currentAmount = -1;
		preClosePrice = 0;
		businessAmount = 0;
		stockType = 0;
	}

	public final String toString() {
		return new StringBuilder("{")
				.append('\'').append("current_amount").append('\'').append('=')
				.append(currentAmount).append(", ").append('\'')
				.append("preCloseprice").append('\'').append('=')
				.append(preClosePrice).append(", ").append('\'')
				.append("bussinessAmount").append('\'').append('=')
				.append(businessAmount).append(", ").append('\'')
				.append("stockType").append('\'').append('=').append(stockType)
				.append(", ").append('\'').append("exchangeType").append('\'')
				.append('=').append('\'').append(exchangeType).append('\'').append('}').toString();

	}
}
