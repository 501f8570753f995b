/*
 * Withdraw logic for the G exchange. The constructor sets the query page for key 1-21-39-3.
 * parseResult keeps each 7768 reply as the record set. requestWithdraw sends an
 * EntrustCancelRequest built from the chosen row of that set.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

public final class HKWithdrawQueryPage extends StockWithdrawBus
{
  public HKWithdrawQueryPage()
  {
    this.query = TradeFactory.createQueryPage("1-21-39-3");
  }

  @Override
  public final void requestWithdraw(int paramInt, Handler paramHandler)
  {
    EntrustCancelRequest localEntrustCancelRequest = new EntrustCancelRequest();
    localEntrustCancelRequest.setExchangeType("G");
    // Reads from this.request, which parseResult fills from a 7768 reply. withdraw needs that
    // reply first; the cursor is moved to the chosen row, as the stock withdraw does.
    this.request.setRowIndex(paramInt);
    String str = this.request.getString("entrust_no");
    localEntrustCancelRequest.setEntrustNo(str);
    // stock_account is copied from the row only when the counter_type config value is "7";
    // otherwise the request carries only the exchange type and entrust_no.
    if (WinnerApplication2.getInstance().getPreferences().getConfigValue("counter_type").equals("7"))
    {
      str = this.request.getString("stock_account");
      localEntrustCancelRequest.putString("stock_account", str);
    }
    TradeRequests.sendTradeRequest(localEntrustCancelRequest, paramHandler);
  }

  @Override
  public final TradeResult parseResult(ResponseMessage paramResponseMessage)
  {
    // Other function ids leave the stored records unchanged; every reply is still passed to the
    // superclass.
    if (7768 == paramResponseMessage.getFunctionId())
      this.request = new MultiRecordResponse(paramResponseMessage.getData());
    return super.parseResult(paramResponseMessage);
  }
}
