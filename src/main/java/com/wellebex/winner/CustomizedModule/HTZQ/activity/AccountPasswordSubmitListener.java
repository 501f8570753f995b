/*
 * Handles the OK button of a dialog that asks for a session key. It fills a ContentSubmitRequest
 * from the login screen's fields and the typed key, sends it with the activity's responseHandler,
 * then closes the dialog and shows progress.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request5.ContentSubmitRequest;
import com.wellebex.winner.network.TradeRequests;

final class AccountPasswordSubmitListener implements android.content.DialogInterface.OnClickListener {
    final HTLoginActivity activity;
	final EditText input;
	
	AccountPasswordSubmitListener(HTLoginActivity hTLoginActivity, EditText et) {
		super();
		this.activity = hTLoginActivity;
		this.input=et;
	}

	public  final void onClick(DialogInterface dialog,
			int which) {
		String account = activity.accountInput.getText().toString();
		// The typed key is stored on the activity as well as copied into the request below.
		activity.sessionKey=input.getText().toString();
		// One picker index selects both inputContent and contentType, so it must be a valid
		// position in getAccountOptions().
		int i = activity.accountPicker.getSelectedIndex();
		ContentSubmitRequest submitRequest = new ContentSubmitRequest();
		submitRequest.setSessionKey(activity.sessionKey);
		submitRequest.setIdNumber(activity.idNumber);
		submitRequest.setPhone(activity.mobileNumber);
		submitRequest.setAccountContent(account);
		submitRequest.setPassword(activity.passwordInput.getText().toString());
		submitRequest.setInputContent(activity.tradeType.getAccountOptions().get(i).inputContent);
		submitRequest.setContentType(activity.tradeType.getAccountOptions().get(i).contentType);
		TradeRequests.sendRequest(submitRequest, activity.responseHandler);
		dialog.dismiss();
		activity.showProgressDialog();

	}
}
