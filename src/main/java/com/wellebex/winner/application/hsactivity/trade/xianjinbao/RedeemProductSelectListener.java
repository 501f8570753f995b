/*
 * Product-code spinner listener for the redeem screen. When logging is enabled it sends a TCAgent
 * event, and once fund info has arrived it moves that result to the chosen row, shows its name and
 * status, and calls sendSellRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class RedeemProductSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final CashRedeemActivity activity;

  RedeemProductSelectListener(CashRedeemActivity paramCashRedeemActivity)
  {
    this.activity = paramCashRedeemActivity;
  }

  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
      TCAgent.onEvent(paramView.getContext(), "300063", "产品代码");
    // fundInfo stays null until RedeemResponseHandler parses the fund info reply; before that, a
    // selection only logs.
    if (this.activity.fundInfo != null)
    {
      // The spinner position is used directly as the row index. This works because the handler
      // added one fund code per row, in row order.
      this.activity.fundInfo.setRowIndex(paramInt);
      this.activity.nameText.setText(this.activity.fundInfo.getFundName());
      this.activity.statusSpinner.setSelection(CashRedeemActivity.indexOfStatusName(this.activity, this.activity.fundInfo.getStatus()));
      this.activity.sendSellRequest();
    }
  }

  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
