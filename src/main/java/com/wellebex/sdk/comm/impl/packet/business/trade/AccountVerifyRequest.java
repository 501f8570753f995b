package com.wellebex.sdk.comm.impl.packet.business.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：按指定账户查询股东账户
 * @功能号：407
 * <p>
 * Not the current account: TradeRequests.sendAccountVerify puts the fund account, password,
 * branch, SessionNo and client_id of the account it is given by hand. The reply is the 407
 * shareholder list, read as trade.request5.ShareholderInfoRequest (LoginResponseTask saves it
 * into the parent account; the collateral transfer screen goes on to its seat query).
 */
public final class AccountVerifyRequest extends TradeRequest {

	public AccountVerifyRequest() {
		super(407);
	}
}
