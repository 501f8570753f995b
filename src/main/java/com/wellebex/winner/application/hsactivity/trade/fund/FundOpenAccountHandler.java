/*
 * Receives server responses for the fund account-opening screen and routes them by message type
 * into the activity's state and UI. A client-info reply (type 415) fills the form through
 * FundAccountInfoTask. A branch-list reply (7417) feeds the department spinner through
 * SpinnerAdapterTask. An open-account reply (7418) shows either OpenAccountSuccessTask or a
 * warning. Parsed results are kept on the activity's userInfo, branchInfo and WaringDialogMessage
 * fields, and every view change is posted with runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.ClientInfoRequest;
import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.winner.network.ConnectionManager;

final class FundOpenAccountHandler extends Handler {
   final FundOpenAccountActivity activity;

   FundOpenAccountHandler(FundOpenAccountActivity activity){
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Messages whose obj is not a ResponseMessage are ignored; any response, successful or not,
      // first dismisses the progress dialog.
      if (msg.obj instanceof ResponseMessage) {
         this.activity.dismissProgressDialog();

         ResponseMessage response = (ResponseMessage) msg.obj;
         byte[] data = response.getBody();
         if (ConnectionManager.isSuccess(response)) {
            // Message types other than the three cases below fall through the switch with no
            // effect.
            switch (response.getMessageType()) {
            case 415:
               this.activity.userInfo = new ClientInfoRequest(data);
               // A nonzero error number or a missing result set shows the text from getName() as a
               // toast, and the parsed object stays in userInfo.
               if (!this.activity.userInfo.getErrorNo().equals("0")
                     || this.activity.userInfo.getRawResultSet() == null) {
                 this.activity.showToast(this.activity.userInfo.getName());
                  
                  return;
               }
               // Rewinds the result set before its row count and getters are read.
               this.activity.userInfo.rewind();
               // Only a result with exactly one row is copied into the form. Zero rows, or for
               // example two matching rows, set userInfo to null and leave the fields untouched.
               if (this.activity.userInfo.getRowCount() == 1) {
                  final String clientName = this.activity.userInfo.getClientName();
                  final String idNo = this.activity.userInfo.getIdNo();
                  final String zipcode = this.activity.userInfo.getZipcode();
                  final String mobileTelephone = this.activity.userInfo.getMobileTelephone();
                  final String phoneCode = this.activity.userInfo.getPhoneCode();
                  this.activity.runOnUiThread(new FundAccountInfoTask(this,
                        clientName, idNo, zipcode, mobileTelephone,
                        phoneCode));
                  return;
               }
               this.activity.userInfo = null;
               return;
            case 7417:
               this.activity.branchInfo = new FundCompanyRequest(data);
               // An empty list sets branchInfo to null and leaves the spinner's adapter as it
               // was.
               if (this.activity.branchInfo.getRowCount() == 0) {
                  this.activity.branchInfo = null;
                  return;
               }
               this.activity.branchInfo.rewind();
               // The array is sized from the row count and filled in nextRow order, so spinner
               // entries keep the server's row order; for example, three rows fill indices 0, 1
               // and 2.
               CharSequence[] arrayNames = new CharSequence[this.activity.branchInfo
                     .getRowCount()];
               int index = 0;
               while (this.activity.branchInfo.nextRow()) {
                  arrayNames[index] = this.activity.branchInfo
                        .getExchangeName();
                  index++;
               }
               @SuppressWarnings("rawtypes")
               ArrayAdapter departmentAdapter = new ArrayAdapter(
                     this.activity,
                     android.R.layout.simple_spinner_item,
                     arrayNames);
               departmentAdapter
                     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
               // The adapter is attached to departmentSpinner only inside SpinnerAdapterTask,
               // which runs through runOnUiThread.
               this.activity.runOnUiThread(new SpinnerAdapterTask(this,
                     departmentAdapter));
               return;
            case 7418:
               FundActionRequest fundActionRequest = new FundActionRequest(
                     data);

               // An error number of "0" counts as success. Any other value stores the text from
               // getName() in WaringDialogMessage before ShowDialogRunnable is posted.
               if (fundActionRequest.getErrorNo().equals("0")) {
                  this.activity
                        .runOnUiThread(new OpenAccountSuccessTask(this));
               } else {
                  this.activity.WaringDialogMessage = fundActionRequest
                        .getName();
                  this.activity.runOnUiThread(new ShowDialogRunnable(this));
               }
               return;
            }
         } else {
           // A failed response skips the switch and shows its error message as a toast.
           this.activity.showToast(response.getErrorMessage());
         }
      }
   }
}
