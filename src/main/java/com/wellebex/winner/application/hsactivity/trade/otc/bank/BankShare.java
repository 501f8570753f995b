/*
 * Supplies an EnableAmountRequest as the packet for a money-query page that shows bank product
 * shares. A new packet is built on each call, with no fields set here.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.EnableAmountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyQueryDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 查询银行信息份额<br>
 * 10351
 * 
 *
 */
public class BankShare extends AbstractTradeBusiness implements MoneyQueryDelegate {

	public BankShare(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new EnableAmountRequest();
	}
}
