/*
 * Accept button for the convert-bond dialog. It dismisses the dialog, stores "true" under
 * kcb_convert_bond_dialog in the settings store and then continues with afterConvertBondCheck.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.Dialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;

final class KcbConvertBondAcceptListener
  implements View.OnClickListener
{
  final BuyEntrustActivity activity;
  final Dialog dialog;

  KcbConvertBondAcceptListener(BuyEntrustActivity paramBuyEntrustActivity, Dialog paramDialog)
  {
    this.activity = paramBuyEntrustActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    WinnerApplication2.getInstance().getSettingsStore().put("kcb_convert_bond_dialog", "true");
    this.activity.afterConvertBondCheck();
  }
}
