/*
 * Handles the confirm dialog's buttons. On the positive button it reads refpreapply_id from the
 * row chosen by WithdrawCancelListener and sends a 9017 cancel request, whose reply the activity
 * handles. Any other button does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

import com.wellebex.trade.request3.RefpreapplyIdRequest9017;
import com.wellebex.winner.network.TradeRequests;

final class WithdrawConfirmListener
  implements DialogInterface.OnClickListener
{
  final ConventionWithdrawActivity activity;

  WithdrawConfirmListener(ConventionWithdrawActivity paramConventionWithdrawActivity)
  {
    this.activity = paramConventionWithdrawActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1: positive button
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
    {
      // Reads from whatever row the activity's response cursor was last set to.
      String str = this.activity.response.getString("refpreapply_id");
      // A missing or blank id sends nothing and shows the missing-number toast instead.
      if ((str != null) && (str.trim().length() > 0))
      {
        this.activity.showProgressDialog();
        RefpreapplyIdRequest9017 localRefpreapplyIdRequest9017 = new RefpreapplyIdRequest9017();
        localRefpreapplyIdRequest9017.setRefpreapplyId(str);
        // The reply returns to the activity as function 9017, which toasts, rebinds the rows and
        // reloads the list.
        TradeRequests.sendTradeRequest(localRefpreapplyIdRequest9017, this.activity.requestCallback);
        return;
      }
      this.activity.showToast("数据错误！缺少委托号");
    }
  }
}
