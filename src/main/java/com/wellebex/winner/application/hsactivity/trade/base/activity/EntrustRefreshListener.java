package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Every button only calls setLoading(true). The dialog is not dismissed here.
 */
final class EntrustRefreshListener
  implements DialogInterface.OnClickListener
{
  final EntrustActivity activity;

  EntrustRefreshListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.setLoading(true);
  }
}
