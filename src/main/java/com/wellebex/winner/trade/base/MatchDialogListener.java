/*
 * Handles the re-test choice of the unsigned-notice dialog: it closes the match screen and opens
 * function "1-21-4-27-1" under its configured title.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class MatchDialogListener
  implements DialogInterface.OnClickListener
{
  final AppropriatenessMatchActivity activity;

  MatchDialogListener(AppropriatenessMatchActivity paramAppropriatenessMatchActivity)
  {
    this.activity = paramAppropriatenessMatchActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // signed must be set before finish, or finish would show the same dialog again instead of
    // closing.
    this.activity.signed = true;
    this.activity.finish();
    Intent localIntent = new Intent();
    String str = WinnerApplication2.getInstance().getConfigManager().getFunctionTitle("1-21-4-27-1");
    localIntent.putExtra("title", str);
    ActivityJumper.navigate(this.activity, "1-21-4-27-1", localIntent);
  }
}
