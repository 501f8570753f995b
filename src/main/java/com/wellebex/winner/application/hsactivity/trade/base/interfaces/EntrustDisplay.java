package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.KeyValue;

/**
 * 委托输入界面：股东账号、证券代码/名称、价格、数量的输入与显示，以及委托确认摘要。
 * Implemented by the entrust views (普通委托、ETF申赎、交易页的委托视图); the entrust screens read and
 * fill the form only through it.
 */
public interface EntrustDisplay {

	/**
	 * 委托视图事件回调
	 */
	void onEvent(EntrustItemCallback callback);

	/**
	 * 创新标志（证券信息应答中的innovation_flag）
	 */
	String getInnovationFlag();

	boolean isPriceVisible();

	boolean isPriceEnabled();

	/**
	 * 选中的股东账号
	 */
	String getSelectedAccount();

	/**
	 * 证券代码
	 */
	String getCode();

	/**
	 * 证券名称
	 */
	String getCodeName();

	/**
	 * 检查输入，不合法时提示并返回false
	 */
	boolean isInputValid();

	/**
	 * 绑定软键盘到输入框
	 */
	void setKeyboard(MySoftKeyBoard keyboard);

	/**
	 * 清空输入，clearCode为true时连代码一起清空
	 */
	void clear(boolean clearCode);

	/**
	 * 市场（交易类别）
	 */
	String getMarketCode();

	void onStatusChanged(int status);

	void setCode(String code);

	/**
	 * 账号列表载入后要选中的账号
	 */
	void setPendingAccount(String account);

	/**
	 * 按证券的小数位格式化后设置委托价格
	 */
	void setFormattedPrice(String price);

	/**
	 * 直接设置价格输入框的文字
	 */
	void setPriceText(String price);

	/**
	 * 委托价格，没有输入时为null
	 */
	String getPrice();

	/**
	 * 可用数量的文字标签（可买股数、可卖股数……）
	 */
	void setEnableLabel(String label);

	/**
	 * 可用数量
	 */
	void setAvailableAmount(String amount);

	/**
	 * 委托数量
	 */
	String getAmount();

	/**
	 * 委托确认框中显示的摘要
	 */
	String getSummary();

	/**
	 * 委托属性（限价、市价……）
	 */
	String getOrderType();

	/**
	 * 证券类别信息（key为子类别，value为类别）
	 */
	KeyValue getAccountInfo();

	/**
	 * 要委托的证券代码
	 */
	void setTargetCode(String code);
}
