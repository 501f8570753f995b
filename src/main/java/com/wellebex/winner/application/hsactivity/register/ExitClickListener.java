/*
 * Button listener for the activity's dialog 5. A positive press while exitConfirm is set sends an
 * exit notice, releases and disconnects the connection and finishes the activity. Any press
 * removes the dialog and clears exitConfirm.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

final class ExitClickListener implements DialogInterface.OnClickListener
{
  final PhoneNumLoginActivity activity;

  ExitClickListener(PhoneNumLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface arg0, int returnCode)
  {
    if ((returnCode == DialogInterface.BUTTON_POSITIVE) && (this.activity.exitConfirm))
    {
      TradeRequests.notifyExit("4");
      WinnerApplication2.getInstance().getConnectionManager().release();
      ConnectionManager.disconnect();
      this.activity.finish();
    }

    // Removing the dialog makes the next showDialog(5) rebuild it, so its message follows the
    // current exitConfirm value.
    this.activity.removeDialog(5);
    this.activity.exitConfirm = false;
  }
}
