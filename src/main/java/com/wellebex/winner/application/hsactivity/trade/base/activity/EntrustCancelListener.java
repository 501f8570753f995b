/*
 * Any button on its dialog calls onShow and then onRefresh on the activity. This listener does not
 * dismiss the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustCancelListener
  implements DialogInterface.OnClickListener
{
  final EntrustActivity activity;

  EntrustCancelListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.onShow();
    this.activity.onRefresh();
  }
}
