package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;

/**
 * 报价回购品种下拉框的一项：新开回购页面按品种代码下拉框的位置取出该品种的名称、交易单位、期限、
 * 收益率、续约与到期日标志、可用额度和市场。
 */
public class PinZhongSpinnerItemView {

	private String code;
	private String name;
	private String bondTerm;
	/** 到期年收益率；输入金额后按金额档位的收益率改写 */
	private String deadlineRate;
	private String preendYearRate;
	/** 续约标志："0"不可续约，"1"可选（默认否），"2"必须续约，"3"可选（默认是） */
	private String postponeFlag;
	private String buyFlag;
	private String lowBalance;
	private String highBalance;
	private String tradeUnit;
	private String postponeName;
	private String enableQuota;
	private String exchangeType;
	/** 到期日标志："1"时续约需要填写到期日期 */
	private String endDateFlag;

	/**
	 * 品种项只保存数据，不需要上下文。
	 */
	public PinZhongSpinnerItemView(Context context) {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBondTerm() {
		return bondTerm;
	}

	public void setBondTerm(String bondTerm) {
		this.bondTerm = bondTerm;
	}

	public String getDeadlineRate() {
		return deadlineRate;
	}

	public void setDeadlineRate(String deadlineRate) {
		this.deadlineRate = deadlineRate;
	}

	public String getPreendYearRate() {
		return preendYearRate;
	}

	public void setPreendYearRate(String preendYearRate) {
		this.preendYearRate = preendYearRate;
	}

	public String getPostponeFlag() {
		return postponeFlag;
	}

	public void setPostponeFlag(String postponeFlag) {
		this.postponeFlag = postponeFlag;
	}

	public void setBuyFlag(String buyFlag) {
		this.buyFlag = buyFlag;
	}

	public void setLowBalance(String lowBalance) {
		this.lowBalance = lowBalance;
	}

	public void setHighBalance(String highBalance) {
		this.highBalance = highBalance;
	}

	public String getTradeUnit() {
		return tradeUnit;
	}

	public void setTradeUnit(String tradeUnit) {
		this.tradeUnit = tradeUnit;
	}

	public void setPostponeName(String postponeName) {
		this.postponeName = postponeName;
	}

	public String getEnableQuota() {
		return enableQuota;
	}

	public void setEnableQuota(String enableQuota) {
		this.enableQuota = enableQuota;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getEndDateFlag() {
		return endDateFlag;
	}

	public void setEndDateFlag(String endDateFlag) {
		this.endDateFlag = endDateFlag;
	}
}
