/*
 * Handles clicks on the LoginActivity's buttons, dispatching on the clicked view's id. The code
 * button sends a SecurityRequest built from the account text and the option chosen in the
 * account-type spinner, and the reply goes to the activity's networkHandler. The login, cancel,
 * captcha and reset buttons call login, finish, redraw the captcha view, or call clearInputs.
 * Analytics events are sent only while talkingDataEnable is "1".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.wellebex.trade.request5.SecurityRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

final class LoginActivityClickListener
  implements View.OnClickListener
{
  final LoginActivity activity;

  LoginActivityClickListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.getCode)
    {
      String str = this.activity.accountEdit.getText().toString();
      // The spinner position is used as an index into the current trade type's option list, so the
      // spinner must stay aligned with that list or get(j) picks the wrong option or goes out of
      // range.
      int j = this.activity.accountTypeSpinner.getSelectedItemPosition();
      // An empty account shows an error dialog and sends no request.
      if (str.length() == 0)
      {
        new AlertDialog.Builder(this.activity).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null).show();
        return;
      }
      // The dialog can be cancelled, so the user can back out while the request is in flight; the
      // reply still goes to networkHandler.
      this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
      this.activity.progressDialog.setCancelable(true);
      SecurityRequest localSecurityRequest = new SecurityRequest();
      localSecurityRequest.setInputContent(this.activity.currentTradeType.getOptions().get(j).inputContent);
      localSecurityRequest.setContentType(this.activity.currentTradeType.getOptions().get(j).contentType);
      localSecurityRequest.setAccountContent(str);
      TradeRequests.sendTradeRequest(localSecurityRequest, this.activity.networkHandler);
      return;
    }
    if (i == R.id.login_btn)
    {
      if ("1".equals(this.activity.talkingDataEnable))
        TCAgent.onEvent(paramView.getContext(), "300007");
      this.activity.login();
      return;
    }
    if (i == R.id.cancel_btn)
    {
      this.activity.finish();
      return;
    }
    // The reload button and the captcha image itself both trigger this redraw.
    if ((i == R.id.captcha_reload) || (i == R.id.captcha_view))
    {
      if ("1".equals(this.activity.talkingDataEnable))
        TCAgent.onEvent(paramView.getContext(), "300004");
      this.activity.captchaView.invalidate();
      return;
    }
    // Clicks from ids not handled here fall through and do nothing.
    if (i == R.id.resetting_btn)
    {
      if ("1".equals(this.activity.talkingDataEnable))
        TCAgent.onEvent(paramView.getContext(), "300008");
      this.activity.clearInputs();
      return;
    }
  }
}
