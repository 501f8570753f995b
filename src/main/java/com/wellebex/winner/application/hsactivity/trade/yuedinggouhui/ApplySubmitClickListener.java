package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

final class ApplySubmitClickListener
  implements View.OnClickListener
{
  final InitApplyActivity activity;

  ApplySubmitClickListener(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  /**
   * Field text is sent as typed, with the market of the code looked up (marketCode).
   * The account is null when nothing is selected. The reply goes to the same handler as the code
   * queries.
   */
  public final void onClick(View paramView)
  {
    RequestPacket localRequestPacket = new RequestPacket(103, 7770);
    localRequestPacket.putString("exchange_type", this.activity.marketCode);
    localRequestPacket.putString("stock_account", this.activity.getStockAccount());
    localRequestPacket.putString("stock_code", this.activity.codeEdit.getText().toString());
    localRequestPacket.putString("entrust_amount", this.activity.entrustAmountEdit.getText().toString());
    localRequestPacket.putString("entrust_balance", this.activity.entrustMoneyEdit.getText().toString());
    localRequestPacket.putString("entrust_date", this.activity.initialDateEdit.getText().toString());
    localRequestPacket.putString("date_back", this.activity.repurchaseDateEdit.getText().toString());
    localRequestPacket.putString("fund_usage", this.activity.fundUseEdit.getText().toString());
    TradeRequests.sendTradeRequest(localRequestPacket, this.activity.responseHandler);
  }
}
