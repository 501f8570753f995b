package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class ContractSelectListener
  implements View.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  ContractSelectListener(FundEtcContractUnSignActivity paramFundEtcContractUnSignActivity)
  {
    this.activity = paramFundEtcContractUnSignActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The view tag must be an Integer. The row is selected in response before the confirmation, so
    // the unsign request works on that row.
    this.activity.pendingPosition = ((Integer)paramView.getTag()).intValue();
    this.activity.response.setRowIndex(this.activity.pendingPosition);
    FundEtcContractUnSignActivity.showUnsignDialog(this.activity);
  }
}
