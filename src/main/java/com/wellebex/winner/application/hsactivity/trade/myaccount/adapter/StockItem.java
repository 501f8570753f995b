package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * 我的账户-股票持仓的一行: 查询应答中的各列, 按应答原样保存为文字.
 */
public final class StockItem {
	private String stockName;
	private String marketValue;
	private String incomeBalance;
	private String incomeRatio;
	private String currentAmount;
	private String enableAmount;
	private String costPrice;
	private String lastPrice;

	public final String getStockName() {
		return stockName;
	}

	public final void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public final String getMarketValue() {
		return marketValue;
	}

	public final void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public final String getIncomeBalance() {
		return incomeBalance;
	}

	public final void setIncomeBalance(String incomeBalance) {
		this.incomeBalance = incomeBalance;
	}

	public final String getIncomeRatio() {
		return incomeRatio;
	}

	public final void setIncomeRatio(String incomeRatio) {
		this.incomeRatio = incomeRatio;
	}

	public final String getCurrentAmount() {
		return currentAmount;
	}

	public final void setCurrentAmount(String currentAmount) {
		this.currentAmount = currentAmount;
	}

	public final String getEnableAmount() {
		return enableAmount;
	}

	public final void setEnableAmount(String enableAmount) {
		this.enableAmount = enableAmount;
	}

	public final String getCostPrice() {
		return costPrice;
	}

	public final void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public final String getLastPrice() {
		return lastPrice;
	}

	public final void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

}
