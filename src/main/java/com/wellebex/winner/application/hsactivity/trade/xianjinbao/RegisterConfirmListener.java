/*
 * Dialog listener that submits the register action. It builds a FundActionRequest with action flag
 * "1", sends it with the activity's callbackHandler, and then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.winner.network.TradeRequests;

final class RegisterConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashRegisterActivity activity;

  RegisterConfirmListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Any button sends the same request. The activity's productRisk is sent as the fund company
    // value.
    FundActionRequest localFundActionRequest = new FundActionRequest();
    localFundActionRequest.setActionIn("1");
    localFundActionRequest.setFundCompany(this.activity.productRisk);
    TradeRequests.sendRequest(localFundActionRequest, this.activity.callbackHandler);
    // The dialog is dismissed right after sendRequest returns, without waiting for the reply.
    paramDialogInterface.dismiss();
  }
}
