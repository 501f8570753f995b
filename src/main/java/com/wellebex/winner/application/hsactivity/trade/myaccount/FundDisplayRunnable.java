/*
 * Runs on the UI thread after a fund reply has been parsed into the activity's fundData. It turns
 * the rows into FundItems, shows the summed current amount in totalView and hands the items to the
 * list's adapter. It does nothing while fundData is null.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundAdapter;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class FundDisplayRunnable
implements Runnable
{
final MineAccountFundFinancingActivity activity;

FundDisplayRunnable(MineAccountFundFinancingActivity activity)
{
  this.activity = activity;
}

public final void run()
{
  if (this.activity.fundData != null)
  {
    if (this.activity.fundItems == null)
      this.activity.fundItems = new ArrayList();
    if (this.activity.adapter == null)
      this.activity.adapter = new FundAdapter(this.activity);
    this.activity.fundItems = this.activity.buildFundList(this.activity.fundData);
    // totalAmount is read only after buildFundList has added this reply's current_amount values to
    // it, so this line must stay after that call.
    String str = String.valueOf(activity.totalAmount);
    this.activity.totalView.setText(StringUtils.formatNumber(str));
    if (this.activity.fundItems != null){
    	this.activity.adapter.setItems(this.activity.fundItems);
    	this.activity.listView.setAdapter(this.activity.adapter);
    }
  }
}
}
