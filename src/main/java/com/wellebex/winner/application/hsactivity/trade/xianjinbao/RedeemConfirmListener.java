/*
 * Confirmation listener that turns a positive click into a redeem order. The order is built from
 * the activity's fundCode, fundCompany and amount fields and is sent with the activity's
 * responseHandler, which receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request5.EntrustAmountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

final class RedeemConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashRedeemActivity activity;

  RedeemConfirmListener(CashRedeemActivity paramCashRedeemActivity)
  {
    this.activity = paramCashRedeemActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Only the positive button sends the order; negative and neutral clicks do nothing here.
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
    {
      // The progress dialog is shown before sending, and RedeemResponseHandler dismisses it when a
      // reply arrives or the request completes.
      this.activity.showProgressDialog();
      EntrustAmountRequest localEntrustAmountRequest = new EntrustAmountRequest();
      localEntrustAmountRequest.setFundCode(this.activity.fundCode);
      localEntrustAmountRequest.setFundCompany(this.activity.fundCompany);
      // For the "sczq" app type the order also carries entrustNo, which RedeemResponseHandler
      // stores from a reply it parses as FundInfoRequest.
      if ("sczq".equals(WinnerApplication2.getInstance().getAppType()))
        localEntrustAmountRequest.putString("entrust_no", this.activity.entrustNo);
      localEntrustAmountRequest.setEntrustAmount(this.activity.amount);
      TradeRequests.sendTradeRequest(localEntrustAmountRequest, this.activity.responseHandler);
    }
  }
}
