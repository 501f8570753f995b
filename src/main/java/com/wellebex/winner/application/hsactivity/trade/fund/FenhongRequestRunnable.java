package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class FenhongRequestRunnable
  implements Runnable
{
  final FundFenhongActivity activity;

  final MultiRecordResponse request;

  FenhongRequestRunnable(FundFenhongActivity paramFundFenhongActivity, MultiRecordResponse paramMultiRecordResponse)
  {
    this.activity = paramFundFenhongActivity;
    this.request = paramMultiRecordResponse;
  }

  @Override
  public final void run()
  {
    // setData puts in a new adapter, so rows from an earlier response are not kept next to the new
    // ones.
    this.activity.tradeTitleList.setData(this.request);
  }
}
