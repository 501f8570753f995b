/*
 * Handles the cancel-order confirmation dialog on FundItemActivity. On the positive button it
 * reads the order from cachedData, checks it, shows progress and sends the cancel request.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class FundItemConfirmListener
  implements DialogInterface.OnClickListener
{
  final FundItemActivity activity;

  FundItemConfirmListener(FundItemActivity paramFundItemActivity)
  {
    this.activity = paramFundItemActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Only BUTTON_POSITIVE falls out of the switch to the code below; any other button returns
    // without sending anything.
    switch (paramInt)
    {
    default:
      return;
    case DialogInterface.BUTTON_POSITIVE:
    }
    String str1 = this.activity.cachedData.getString("fund_code");
    String str2 = this.activity.cachedData.getString("entrust_no");
    String str3 = this.activity.cachedData.getString("amount");
    String str4 = this.activity.cachedData.getString("fund_company");
    // entrust_no is checked before fund_code, and a null or whitespace-only value stops the
    // request with a toast; amount and fund_company go out unchecked.
    if ((str2 == null) || (str2.trim().equals("")))
    {
      this.activity.showToast("委托编号为空！");
      return;
    }
    if ((str1 == null) || (str1.trim().equals("")))
    {
      this.activity.showToast("基金代码为空！");
      return;
    }
    this.activity.showProgressDialog();
    // The reply is delivered to withdrawHandler.
    TradeRequests.sendWithdraw(str4, str2, str1, str3, this.activity.withdrawHandler);
  }
}
