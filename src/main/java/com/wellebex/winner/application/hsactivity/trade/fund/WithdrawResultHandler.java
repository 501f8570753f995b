/*
 * Receives the reply to the cancel request sent from FundItemActivity and closes its progress
 * dialog. It then posts one of three dialog tasks to the UI thread: success, no rows, or error.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.EntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.ConnectionManager;

final class WithdrawResultHandler extends Handler
{
  final FundItemActivity activity;

  WithdrawResultHandler(FundItemActivity paramFundItemActivity)
  {
    this.activity = paramFundItemActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.activity.dismissProgressDialog();
    // Messages whose obj is not a ResponseMessage only close the progress dialog.
    if ((msg.obj instanceof ResponseMessage))
    {
      this.activity.dismissProgressDialog();
      ResponseMessage localResponseMessage = (ResponseMessage)msg.obj;
      byte[] arrayOfByte = localResponseMessage.getBody();
      FundItemActivity localFundItemActivity;
      Runnable localRunnable;
      if (ConnectionManager.isSuccess(localResponseMessage))
      {
        // A successful reply of any type other than 7404 shows nothing.
        if (localResponseMessage.getType() != 7404)
          return;
        EntrustRequest localEntrustRequest = new EntrustRequest(arrayOfByte);
        // Rows mean success, and a non-empty name is appended; for example, name "X" gives
        // 基金撤单成功！X.
        if ((localEntrustRequest.getRawResultSet() != null) && (localEntrustRequest.getRowCount() != 0))
        {
          String str = "基金撤单成功！";
          if ((localEntrustRequest.getName() != null) && (!localEntrustRequest.getName().equals("")))
            str = "基金撤单成功！" + localEntrustRequest.getName();
          this.activity.runOnUiThread(new WithdrawSuccessDialogRunnable(this, str));
          return;
        }
        localFundItemActivity = this.activity;
        localRunnable = new WithdrawResultDialogRunnable(this, localEntrustRequest);
      }
      else
      {
        localFundItemActivity = this.activity;
        localRunnable = new ErrorInfoDialogRunnable(this, localResponseMessage);
      }
      // The no-rows dialog and the error dialog are both posted through this one call; the success
      // path has already returned.
      localFundItemActivity.runOnUiThread(localRunnable);
    }
  }
}
