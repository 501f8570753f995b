/*
 * Runs after a failed login-screen response and chooses what to do from the function id. Error
 * 716044 on function 200 or 28017 reloads the safety types named by the body's auth_product_type.
 * Functions 28034, 28039 and 415 only rerun checkEligibility and return. Every other case,
 * including the 716044 one, ends with a toast of the error info, clears both password fields and
 * invalidates the captcha view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.tools.StringUtils;

final class LoginErrorRunnable implements Runnable {
    final LoginResultHandler handler;
    final ResponseMessage message;

    LoginErrorRunnable(LoginResultHandler loginResultHandler, ResponseMessage responseMessage) {
        this.handler = loginResultHandler;
        this.message = responseMessage;
    }

    @Override
    public final void run() {
        if ((this.message.getFunctionId() == 200 || this.message.getFunctionId() == 28017) && this.message.getErrorNo() == 716044) {
            String authProductType = new TradeRequest(this.message.getMessageBody()).getString("auth_product_type");
            // A blank auth_product_type skips the reload, but the toast and field reset below
            // still run.
            if (!StringUtils.isEmpty((CharSequence) authProductType)) {
                // Emptied first so that loadSafetyTypes starts from an empty safetyItems list.
                if (this.handler.activity.safetyItems.size() > 0) {
                    this.handler.activity.safetyItems.clear();
                }
                this.handler.activity.loadSafetyTypes(authProductType);
            }
        } else if (this.message.getFunctionId() == 28034 || this.message.getFunctionId() == 28039) {
            this.handler.activity.checkEligibility();
            return;
        } else if (this.message.getFunctionId() == 415) {
            this.handler.activity.checkEligibility();
            return;
        }
        Toast.makeText(this.handler.activity, this.message.getErrorInfo(), Toast.LENGTH_SHORT).show();
        this.handler.activity.passwordEdit.setText("");
        this.handler.activity.safetyPassword.setText("");
        this.handler.activity.captchaView.invalidate();
    }
}
