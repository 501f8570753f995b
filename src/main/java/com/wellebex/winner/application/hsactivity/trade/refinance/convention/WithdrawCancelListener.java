/*
 * Handles a click on a row's cancel button. It uses the button's tag to choose the row, moves the
 * activity's shared response cursor there, and opens a confirm dialog. The dialog's buttons come
 * from the activity, so the confirm listener reads the same row.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawCancelListener
  implements View.OnClickListener
{
  final ConventionWithdrawActivity activity;

  WithdrawCancelListener(ConventionWithdrawActivity paramConventionWithdrawActivity)
  {
    this.activity = paramConventionWithdrawActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The tag must be an Integer row index, otherwise the cast fails.
    int i = ((Integer)paramView.getTag()).intValue();
    this.activity.selectedIndex = i;
    // Moving the cursor here is what makes the getString calls below, and the later confirm
    // handler, read this row.
    this.activity.response.setRowIndex(this.activity.selectedIndex);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    localBuilder.setTitle("提示");
    String str1 = this.activity.response.getString("entrust_no");
    String str2;
    // The entrust number is shown only when it is non-blank.
    if ((str1 != null) && (str1.trim().length() > 0))
      str2 = "是否撤单? 委托号：" + str1;
    else
      str2 = "是否撤单?";
    localBuilder.setMessage(str2);
    localBuilder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    localBuilder.setNegativeButton("取消", this.activity.getNegativeButtonOnClickListener());
    localBuilder.show();
  }
}
