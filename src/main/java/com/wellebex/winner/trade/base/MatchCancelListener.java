package com.wellebex.winner.trade.base;

import android.content.DialogInterface;

/**
 * “取消” of the unsigned-letter prompt: the prompt closes and the letter page stays open, so the
 * user can still sign it.
 */
final class MatchCancelListener
  implements DialogInterface.OnClickListener
{
  final AppropriatenessMatchActivity activity;

  MatchCancelListener(AppropriatenessMatchActivity paramAppropriatenessMatchActivity)
  {
    this.activity = paramAppropriatenessMatchActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
