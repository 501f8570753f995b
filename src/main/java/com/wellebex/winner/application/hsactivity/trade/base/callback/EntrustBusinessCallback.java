package com.wellebex.winner.application.hsactivity.trade.base.callback;

import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * 委托页面的业务处理：提供委托界面、列表查询，提交委托并处理应答。
 */
public interface EntrustBusinessCallback {
	/**
	 * 委托主界面，返回null时使用默认界面
	 */
	TradeEntrustMainView onCreateEntrustMain();

	/**
	 * 附加在主界面下方的界面，可为null
	 */
	View onCreateEntrustViews();

	/**
	 * 委托界面下方列表的查询请求，返回null时不显示列表
	 */
	RequestPacket onListQuery();

	/**
	 * 点击列表时取值的字段名
	 */
	String getListParam();

	/**
	 * 提交委托
	 */
	void onSubmit();

	/**
	 * 委托确认提示，返回null时不确认直接提交
	 */
	String getEntrustConfirmMsg();

	/**
	 * 是否需要检查电子合同
	 */
	boolean checkEtcContract();

	/**
	 * 处理应答包
	 */
	void handleEvent(ResponseMessage message);

	/**
	 * 委托界面的动作
	 */
	void onEntrustViewAction(EntrustAction action);
}
