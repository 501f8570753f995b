/*
 * Confirm-button listener for the open-account dialog. It shows the rights notice only when
 * controlPerson, benefitPerson and combiNoCredit are all filled in. Otherwise it shows an
 * incomplete-information dialog whose confirm button is IncompleteInfoConfirmListener, plus
 * IncompleteInfoCancelListener when organFlag is not "1".
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class OpenAccountCheckListener
  implements DialogInterface.OnClickListener
{
  final OpenAccountClickListener listener;

  OpenAccountCheckListener(OpenAccountClickListener paramOpenAccountClickListener)
  {
    this.listener = paramOpenAccountClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A single empty field out of the three is enough to stop the flow here.
    if ((StringUtils.isEmpty(this.listener.activity.controlPerson)) || (StringUtils.isEmpty(this.listener.activity.benefitPerson)) || (StringUtils.isEmpty(this.listener.activity.combiNoCredit)))
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.listener.activity).setTitle(R.string.dialog_title_waring_defalut);
      String str = "尊敬的投资者,你还有信息未完善，马上去完善?";
      String str1 = "去完善";
      // organFlag must be non-null, since equals is called on it.
      boolean bool = this.listener.activity.organFlag.equals("1");
      boolean showCancel = false;
      // Organisations cannot complete their information here, so they only get a confirm button
      if (bool)
      {
        str = "贵机构的基本信息未完善，请到营业部完善信息";
        str1 = "确定";
      }
      else
      {
        showCancel = true;
      }
      localBuilder.setMessage(str);
      if (showCancel)
        localBuilder.setNegativeButton("取消", new IncompleteInfoCancelListener(this));
      // The confirm button is added in both cases; only its label and the message change.
      localBuilder.setPositiveButton(str1, new IncompleteInfoConfirmListener(this));
      localBuilder.show();
      return;
    }
    FundMoreAccountActivity.showRightsNotice(this.listener.activity);
  }
}
