/*
 * Confirm-button listener for the risk-assessment prompt. It opens activity 1-21-4-27-1 with the
 * adequacy-question title and then finishes FundMoreAccountActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class RiskTestConfirmListener
  implements DialogInterface.OnClickListener
{
  final OpenAccountClickListener listener;

  RiskTestConfirmListener(OpenAccountClickListener paramOpenAccountClickListener)
  {
    this.listener = paramOpenAccountClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The extras are put on the activity's own launch intent, which is then handed to the
    // navigation call.
    Intent localIntent = this.listener.activity.getIntent();
    localIntent.putExtra("limit_from_loginactivity", true);
    localIntent.putExtra("title", R.string.adequacy_question);
    ActivityJumper.navigateForResult(this.listener.activity, "1-21-4-27-1", localIntent);
    paramDialogInterface.dismiss();
    this.listener.activity.finish();
  }
}
