package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * 我的账户-基金理财持仓的一行.
 */
public final class FundItem {
	private String fundName;
	private String currentAmount;
	private String marketValue;

	public final String getFundName() {
		return fundName;
	}

	public final void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public final String getCurrentAmount() {
		return currentAmount;
	}

	public final void setCurrentAmount(String currentAmount) {
		this.currentAmount = currentAmount;
	}

	public final String getMarketValue() {
		return marketValue;
	}

	public final void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

}
