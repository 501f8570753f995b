/*
 * Handles clicks on the login screen's buttons by switching on the clicked view's id. The get-code
 * button checks the account text, shows a progress dialog and sends a SecurityRequest whose reply
 * goes to the activity's responseHandler. Other ids may log TCAgent events, then log in, finish,
 * redraw the captcha, clear the inputs or open the account or date-range picker. Unknown ids, and
 * picker ids whose picker is null, do nothing.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.wellebex.trade.request5.SecurityRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

final class LoginClickListener implements View.OnClickListener {
    final HTLoginActivity activity;

    LoginClickListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.getCode) {
            String accountInputText = this.activity.accountInput.getText().toString();
            // This index must also be valid for tradeType's option list, or the lookups
            // below throw.
            int currentItem = this.activity.accountPicker.getSelectedIndex();
            // An empty account shows an alert and returns before any dialog or request is made.
            if (accountInputText.length() == 0) {
                new AlertDialog.Builder(this.activity).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
                return;
            }
            this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
            // Cancelable, so the user can close the progress dialog with the back key.
            this.activity.progressDialog.setCancelable(true);
            SecurityRequest request = new SecurityRequest();
            // Input content and content type come from the trade type's account option at the
            // picker index, and the typed text is added as the account content.
            request.setInputContent(this.activity.tradeType.getAccountOptions().get(currentItem).inputContent);
            request.setContentType(this.activity.tradeType.getAccountOptions().get(currentItem).contentType);
            request.setAccountContent(accountInputText);
            TradeRequests.requestVerifyCode(request, this.activity.responseHandler);
        } else if (id == R.id.login_btn) {
            if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(v.getContext(), "200043");
            }
            this.activity.login();
        } else if (id == R.id.cancel_btn) {
            this.activity.finish();
        } else if (id == R.id.captcha_reload || id == R.id.captcha_view) {
            if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(v.getContext(), "200039");
            }
            // Invalidating the view makes it redraw; both the reload control and the captcha image
            // lead here.
            this.activity.captchaView.invalidate();
        } else if (id == R.id.resetting_btn) {
            if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
                TCAgent.onEvent(v.getContext(), "200042");
            }
            this.activity.clearInputs();
        } else if (id == R.id.account_type && this.activity.accountPicker != null) {
            this.activity.accountPicker.show();
        } else if (id != R.id.tradetime || this.activity.dateRangePicker == null) {
        } else {
            this.activity.dateRangePicker.show();
        }
    }
}
