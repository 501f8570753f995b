/*
 * Queries unfinished repurchase entries by sending an ActionFundRequest with no fields set, unlike
 * the order-back business, which sets its action code.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ActionFundRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 深圳报价回购未完成查询
 */
public class SZBjhgUnfinishQueryBusiness extends AbstractTradeBusiness implements EntrustQueryCallback {
	
	public SZBjhgUnfinishQueryBusiness(AbstractTradePage page) {
		super(page);
	}
	@Override
	public RequestPacket onCreatePacket() {
		ActionFundRequest requst =new ActionFundRequest();
		return requst;
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}


}
