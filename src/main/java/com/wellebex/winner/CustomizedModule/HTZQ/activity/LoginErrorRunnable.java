/*
 * Handles a failed login reply on the UI thread. Function 200 or 28017 with result 716044 first
 * rebuilds the safety items from auth_product_type, and 28034 and 28039 resume the login instead.
 * All other cases, including 716044, toast the server message, clear both password fields and
 * redraw the captcha.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;

/**
 * 处理登录失败
 * 
 */
final class LoginErrorRunnable implements Runnable {
    final LoginResultHandler handler;
    final ResponseMessage response;

    LoginErrorRunnable(LoginResultHandler loginResultHandler, ResponseMessage responseMessage) {
        this.handler = loginResultHandler;
        this.response = responseMessage;
    }

    public final void run() {
        if ((response.getFunctionId() == 200 || response.getFunctionId() == 28017)
                && response.getResultCode().equals("716044")) {
            RequestPacket tradePacket = new RequestPacket(
                    response.getContent());
            String auth_product_type = tradePacket.getString("auth_product_type");
            // An empty auth_product_type leaves the current safety items as they are.
            if (!StringUtils.isEmpty((CharSequence) auth_product_type)) {
                if (handler.activity.safetyItems.size() > 0) {
                    handler.activity.safetyItems.clear();
                }
                handler.activity.buildSafetyItems(auth_product_type);
            }

        } else if (response.getFunctionId() == 28034
                || response.getFunctionId() == 28039) {
            // Marks the risk test as handled and continues the login; the return skips the toast
            // and the field reset below.
            handler.activity.eligChecked = true;
            handler.activity.handleLoginResponse();
            return;
        }

        Toast.makeText(handler.activity, response.getMessage(), Toast.LENGTH_SHORT)
                .show();
        handler.activity.passwordInput.setText("");
        handler.activity.safetyPasswordInput.setText("");
        handler.activity.captchaView.invalidate();
    }
}
