/*
 * Adapts EntrustActivity to EntrustCallback. Confirming turns loading on and then resends the
 * entrust, and the account and stock-code queries read the activity's entrustView each time.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.trade.bus.stock.EntrustCallback;

final class EntrustActivityCallback
  implements EntrustCallback
{
  final EntrustActivity activity;

  EntrustActivityCallback(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onConfirm()
  {
    this.activity.setLoading(true);
    this.activity.resendEntrust();
  }

  @Override
  public final String getAccountId()
  {
    // The value is not cached here, so each call reflects the account selected in the view at that
    // moment.
    return this.activity.entrustView.getSelectedAccount();
  }

  @Override
  public final String getStockCode()
  {
    return this.activity.entrustView.getCode();
  }
}
