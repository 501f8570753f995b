/*
 * Processes one network reply for the status screen on the UI thread. It closes the progress
 * dialog and shows a toast with the error text when the error number is non-zero. A reply with
 * function number 407 and a body is parsed into shareholder data for the current account. Four
 * agreement statuses for market keys "1" and "2" are then read into the activity, and
 * SignStatusUpdateRunnable is posted to turn them into display text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.TradeHelper;

final class ShowActivityResponseRunnable
  implements Runnable
{
  final ShowActivityHandler handler;
  final Message message;

  ShowActivityResponseRunnable(ShowActivityHandler paramShowActivityHandler, Message paramMessage)
  {
    this.handler = paramShowActivityHandler;
    this.message = paramMessage;
  }

  @Override
  public final void run()
  {
    ResponseMessage localResponseMessage = (ResponseMessage)this.message.obj;
    this.handler.activity.dismissProgressDialog();
    // An error stops processing here, so the status fields on the activity keep their previous
    // values.
    if (localResponseMessage.getErrorNo() != 0)
    {
      Toast.makeText(this.handler.activity, localResponseMessage.getErrorMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    byte[] arrayOfByte = localResponseMessage.getBody();
    // A reply with no body or with another function number is ignored and gives no feedback.
    if ((arrayOfByte != null) && (localResponseMessage.getFunctionNo() == 407))
    {
      ShareholderInfoRequest localShareholderInfoRequest = new ShareholderInfoRequest(arrayOfByte);
      // Without holders the account is not updated and no status refresh is posted.
      if (localShareholderInfoRequest.getHolders() != null)
      {
        AccountInfo localAccountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        localAccountInfo.loadShareholderInfo(localShareholderInfoRequest);
        // Each lookup uses the first value TradeHelper returns for the market key, so that list
        // must not be empty.
        this.handler.activity.shStatus = localAccountInfo.getDelistAgreementStatus("1", TradeHelper.getValuesForKey("1").get(0));
        this.handler.activity.szStatus = localAccountInfo.getDelistAgreementStatus("2", TradeHelper.getValuesForKey("2").get(0));
        this.handler.activity.shSpecialStatus = localAccountInfo.getRiskAgreementStatus("1", TradeHelper.getValuesForKey("1").get(0));
        this.handler.activity.szSpecialStatus = localAccountInfo.getRiskAgreementStatus("2", TradeHelper.getValuesForKey("2").get(0));
        // The update is posted to this handler, so it runs in a later turn on the handler's
        // thread, after all four fields are set.
        this.handler.post(new SignStatusUpdateRunnable(this));
      }
    }
  }
}
