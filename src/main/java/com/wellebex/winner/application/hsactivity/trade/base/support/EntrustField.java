package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 委托界面的输入/显示项。委托视图按这些键查找各自的输入框、标签、下拉框和行，
 * 业务类按同样的键读写界面上的值。
 */
public enum EntrustField {
	/** 证券/产品代码、名称、价格、数量 */
	code, name, price, amount,
	/** 日期类：委托日期、起止日期、预约日期、购买时间、期限 */
	date, begindate, enddate, start_date, end_date, hope_date, buytime, term,
	/** 可用资金、可买/可卖数量、可用份额与余额 */
	available_funds, available_buy_amount, available_sale_amount, available_shares, enable_balance, enableamount, balance,
	/** 账户类：股东账号、基金账号、席位、对方席位、银行及银行密码、币种 */
	stockaccount, fundaccount, seat, oppno, bankno, bankpas, moneytype,
	/** 委托类别、属性、状态、标志、备兑、转让方式 */
	type, prop, state, flag, covered, tranfer,
	/** 合同、协议与电子合同 */
	contract, protocol, protocol_content, econtract_flag, econtract_content,
	/** 产品：登记机构、风险等级、产品类别、配号 */
	prodta_no, prodrisk_level, prod_type, allot_no, entrustno,
	/** 收益率、利率及其所在行、可用行 */
	yield, rate, rate_row, enable_row,
	/** 单位与金额标签 */
	limitunit, entrustunit, purchaseamountlable, firstpurchaseamountlable, mAmountLabel,
	/** 联系人、原因、提示、报价回购、分页标签 */
	relationName, relationTel, reason, tip, treport, viewtab
}
