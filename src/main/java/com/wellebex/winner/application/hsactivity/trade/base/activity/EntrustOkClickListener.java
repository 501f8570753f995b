/*
 * Calls onSubmitDone only for clicks whose view id is trade_ok_btn. Clicks from any other view
 * this listener is attached to are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.trades.R;

final class EntrustOkClickListener
  implements View.OnClickListener
{
  final EntrustActivity activity;

  EntrustOkClickListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView.getId() == R.id.trade_ok_btn)
      this.activity.onSubmitDone();
  }
}
