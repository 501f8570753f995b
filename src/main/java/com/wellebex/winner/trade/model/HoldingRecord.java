package com.wellebex.winner.trade.model;

import com.wellebex.winner.model.AccountInfo;

/**
 * 一个币种的资金资产汇总（资产查询405的一行）：总资产、总市值、资金余额、可用、可取、浮动盈亏、当日盈亏。
 * Amounts are kept as read from the reply. A today profit of Float.MAX_VALUE means "not known".
 */
public class HoldingRecord {
	private final String moneyType;
	private AccountInfo account;
	private int holdFuncId;
	private double assetBalance;
	private double marketValue;
	private double currentBalance;
	private double enableBalance;
	private double fetchBalance;
	private double floatProfit;
	private double todayProfit = Float.MAX_VALUE;

	/**
	 * @param moneyType 币种（"0"人民币，"1"美元，"2"港币）
	 */
	public HoldingRecord(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public AccountInfo getAccount() {
		return account;
	}

	public void setAccount(AccountInfo account) {
		this.account = account;
	}

	/**
	 * 持仓查询所用的功能号
	 */
	public int getHoldFuncId() {
		return holdFuncId;
	}

	public void setHoldFuncId(int holdFuncId) {
		this.holdFuncId = holdFuncId;
	}

	/**
	 * 总资产
	 */
	public double getTotalAsset() {
		return assetBalance;
	}

	public void setAssetBalance(double assetBalance) {
		this.assetBalance = assetBalance;
	}

	/**
	 * 总市值
	 */
	public double getTotalMarketValue() {
		return marketValue;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	/**
	 * 资金余额
	 */
	public double getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(double currentBalance) {
		this.currentBalance = currentBalance;
	}

	/**
	 * 可用资金
	 */
	public double getAvailableBalance() {
		return enableBalance;
	}

	public void setEnableBalance(double enableBalance) {
		this.enableBalance = enableBalance;
	}

	/**
	 * 可取资金
	 */
	public double getFetchBalance() {
		return fetchBalance;
	}

	public void setFetchBalance(double fetchBalance) {
		this.fetchBalance = fetchBalance;
	}

	/**
	 * 浮动盈亏
	 */
	public double getFloatProfit() {
		return floatProfit;
	}

	public void setFloatProfit(double floatProfit) {
		this.floatProfit = floatProfit;
	}

	/**
	 * 当日盈亏，Float.MAX_VALUE表示没有
	 */
	public double getTodayProfit() {
		return todayProfit;
	}

	public void setTodayProfit(double todayProfit) {
		this.todayProfit = todayProfit;
	}
}
