/*
 * Runnable posted to the UI thread by FundRiskNetworkHandler when a type 7425 response has a
 * nonzero return code. It shows the response's error message in a non-cancelable dialog. The
 * dialog's only button, through FundErrorConfirmListener, clears the risk state and finishes the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class FundErrorDialogTask implements Runnable {
   final FundRiskNetworkHandler handler;
   final ResponseMessage response;

   FundErrorDialogTask(FundRiskNetworkHandler handler, ResponseMessage message) {
      this.handler = handler;
      this.response = message;
   }

   @Override
   public final void run() {
      AlertDialog.Builder builder = new AlertDialog.Builder(handler.checker.activity);
      builder.setTitle(com.wellebex.winner.trades.R.string.dialog_title_waring_defalut)
         .setMessage(response.getErrorMessage())
         .setCancelable(false)
         .setPositiveButton(
            android.R.string.ok,
            new FundErrorConfirmListener(this)
         ).show();
   }
}
