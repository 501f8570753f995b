package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;

/**
 * 撤单页面的业务处理：查询可撤委托，提交撤单并处理应答。
 */
public interface WithdrawBusiness {
	/**
	 * 可撤委托的查询请求
	 */
	RequestPacket onCreatePacket();

	/**
	 * 处理查询之外的应答
	 */
	void handleOtherEvent(ResponseMessage message);

	/**
	 * 列表的操作按钮适配器，返回null时使用默认的撤单按钮
	 */
	OptionButtonAdapter onCreateOptionAdapter();

	/**
	 * 撤销第position条委托
	 */
	void onSubmit(int position);

	/**
	 * 撤单确认提示，返回null时用默认提示
	 */
	String getWithdrawConfirmMsg();

	/**
	 * 撤单应答的功能号，收到后刷新列表
	 */
	int getWithdrawFunctionId();
}
