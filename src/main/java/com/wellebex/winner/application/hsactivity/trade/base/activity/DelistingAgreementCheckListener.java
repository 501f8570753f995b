/*
 * Lets the agreement checkbox enable or disable the delisting screen's submit button, but only
 * while the loaded status is the unsigned text "未签署". For any other status the button is left as
 * it is.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

final class DelistingAgreementCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final StockDelistingAgreementSignActivity activity;

  DelistingAgreementCheckListener(StockDelistingAgreementSignActivity paramStockDelistingAgreementSignActivity)
  {
    this.activity = paramStockDelistingAgreementSignActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if ("未签署".equals(this.activity.status))
      this.activity.submitButton.setEnabled(paramBoolean);
  }
}
