/*
 * Dialog listener that opens AppropriatenessMatchActivity on any click. It chooses the document
 * type from the activity's extraInfo, as mapped by CashRegisterActivity.mapStatusCode.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

final class RegisterRiskDialogListener
  implements DialogInterface.OnClickListener
{
  final CashRegisterActivity activity;

  RegisterRiskDialogListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A blank mapped code falls back to type 9, with its own title and without the is241 flag.
    if (StringUtils.isBlank(CashRegisterActivity.mapStatusCode(this.activity.extraInfo)))
    {
      // The static currentRecord is pointed at this activity before the start, in both branches.
      AppropriatenessMatchActivity.currentRecord = this.activity;
      Intent localIntent2 = new Intent(this.activity, AppropriatenessMatchActivity.class);
      localIntent2.putExtra("type", 9);
      localIntent2.putExtra("title", "权益须知");
      this.activity.startActivity(localIntent2);
      return;
    }
    AppropriatenessMatchActivity.currentRecord = this.activity;
    Intent localIntent1 = new Intent(this.activity, AppropriatenessMatchActivity.class);
    // Any other mapped code must be an integer string, or parseInt throws NumberFormatException;
    // for example "12" gives type 12.
    localIntent1.putExtra("type", Integer.parseInt(CashRegisterActivity.mapStatusCode(this.activity.extraInfo)));
    localIntent1.putExtra("is241", true);
    localIntent1.putExtra("title", "金融产品风险揭示书");
    this.activity.startActivity(localIntent1);
  }
}
