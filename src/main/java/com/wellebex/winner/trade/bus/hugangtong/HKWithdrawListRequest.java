/*
 * Query controller whose buildRequest returns a new FundQueryRequest on each call, with query kind
 * "1" and exchange type "G".
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.hkdc.FundQueryRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

public final class HKWithdrawListRequest extends TradeQueryController
{
  @Override
  public final RequestPacket buildRequest()
  {
    FundQueryRequest localFundQueryRequest = new FundQueryRequest();
    localFundQueryRequest.setQueryKind("1");
    localFundQueryRequest.setExchangeType("G");
    return localFundQueryRequest;
  }
}
