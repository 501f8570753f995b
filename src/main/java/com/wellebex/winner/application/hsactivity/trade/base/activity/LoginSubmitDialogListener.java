/*
 * Dialog button handler that submits a ContentSubmitRequest from the login screen. It gathers the
 * account, the password and the selected account-type option from LoginActivity, adds the text
 * typed into a dialog field, and sends the request with the reply going to the activity's
 * networkHandler. It then closes the dialog and shows the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request5.ContentSubmitRequest;
import com.wellebex.winner.network.TradeRequests;

final class LoginSubmitDialogListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;
  final EditText tokenEdit;

  LoginSubmitDialogListener(LoginActivity paramLoginActivity, EditText paramEditText)
  {
    this.activity = paramLoginActivity;
    this.tokenEdit = paramEditText;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str = this.activity.accountEdit.getText().toString();
    // The dialog text is also kept on the activity in tokenSeq, not only placed in the request.
    this.activity.tokenSeq = this.tokenEdit.getText().toString();
    int i = this.activity.accountTypeSpinner.getSelectedItemPosition();
    ContentSubmitRequest localContentSubmitRequest = new ContentSubmitRequest();
    // The dialog text fills the id number, while the activity's idNumber field fills the id kind.
    localContentSubmitRequest.setIdNo(this.activity.tokenSeq);
    localContentSubmitRequest.setIdKind(this.activity.idNumber);
    localContentSubmitRequest.setMobiletelephone(this.activity.mobileNumber);
    localContentSubmitRequest.setAccountContent(str);
    localContentSubmitRequest.setPassword(this.activity.passwordEdit.getText().toString());
    // As in the code-request path, the spinner position must be a valid index into the current
    // trade type's options.
    localContentSubmitRequest.setInputContent(this.activity.currentTradeType.getOptions().get(i).inputContent);
    localContentSubmitRequest.setContentType(this.activity.currentTradeType.getOptions().get(i).contentType);
    TradeRequests.sendTradeRequest(localContentSubmitRequest, this.activity.networkHandler);
    paramDialogInterface.dismiss();
    this.activity.showProgressDialog();
  }
}
