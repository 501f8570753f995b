/*
 * Row-button listener on FundMoreAccountActivity that starts account opening for the tapped row.
 * It goes either through the risk-assessment prompt or through a 确认开户 dialog handled by
 * OpenAccountCheckListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class OpenAccountClickListener
  implements View.OnClickListener
{
  final FundMoreAccountActivity activity;

  OpenAccountClickListener(FundMoreAccountActivity paramFundMoreAccountActivity)
  {
    this.activity = paramFundMoreAccountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The tag must be an Integer row index; selectedIndex is stored even when response is null, in
    // which case the click then does nothing more.
    this.activity.selectedIndex = ((Integer)paramView.getTag()).intValue();
    if (this.activity.response == null)
      return;
    this.activity.response.setRowIndex(this.activity.selectedIndex);
    // A null or empty level counts as 0 and so always prompts. For example, "15" passes, while a
    // non-numeric value makes parseInt throw.
    String str = WinnerApplication2.getInstance().getConnectionManager().getUserInfo().getCorpInfo().get("corp_risk_level");
    // A risk level below 10 means the risk assessment has to be redone first
    if (Integer.parseInt(StringUtils.isEmpty(str) ? "0" : str) < 10)
    {
      StringUtils.showConfirmDialog(this.activity, "你还未做过新的风险测评,是否去评测？", new RiskTestConfirmListener(this), new RiskTestCancelListener(this));
      return;
    }
    // Created once and reused, so its title, message and buttons are set anew on each click.
    if (this.activity.dialogBuilder == null)
      this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
    String str1 = WinnerApplication2.getInstance().getConfigManager().getActivityTitle(this.activity.activityId);
    this.activity.dialogBuilder.setTitle(str1).setMessage("确认开户?").setPositiveButton(android.R.string.ok, new OpenAccountCheckListener(this)).setNegativeButton(android.R.string.cancel, null).show();
  }
}
