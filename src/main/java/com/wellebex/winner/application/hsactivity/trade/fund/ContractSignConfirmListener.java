/*
 * Confirm-button listener that sends the ETC contract request for the row currently selected in
 * the activity's response. It passes that row's fund_code and fund_company with the flag "1", and
 * the reply goes to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class ContractSignConfirmListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  ContractSignConfirmListener(FundEtcContractUnSignActivity paramFundEtcContractUnSignActivity)
  {
    this.activity = paramFundEtcContractUnSignActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    TradeRequests.sendEtcContractRequest(this.activity.response.getString("fund_code"), this.activity.response.getString("fund_company"), "1", this.activity.requestCallback);
  }
}
