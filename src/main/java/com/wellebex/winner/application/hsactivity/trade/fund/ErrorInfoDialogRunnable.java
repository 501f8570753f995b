/*
 * UI-thread task that WithdrawResultHandler posts when a cancel request fails; it shows the
 * response's error message in an info dialog built on the handler's FundItemActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ErrorInfoDialogRunnable
  implements Runnable
{
  final WithdrawResultHandler handler;

  final ResponseMessage response;

  ErrorInfoDialogRunnable(WithdrawResultHandler paramWithdrawResultHandler, ResponseMessage paramResponseMessage)
  {
    this.handler = paramWithdrawResultHandler;
    this.response = paramResponseMessage;
  }

  @Override
  public final void run()
  {
    // A null button listener means the confirm button only closes the dialog.
    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setMessage(this.response.getErrorMessage()).setTitle("信息提示").setPositiveButton("确认", null).show();
  }
}
