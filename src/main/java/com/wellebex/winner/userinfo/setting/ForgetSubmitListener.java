/*
 * Submit handler for the forgot-password form. It checks the inputs in a fixed order and shows a
 * toast for the first failure. Only when every check passes does it send a PATCH to the reset URL,
 * with ResetPasswordParams as the body and ResetPasswordCallback handling the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * 忘记密码Activity的点击事件监听
 *
 */
final class ForgetSubmitListener
        implements View.OnClickListener {
    final UserForgetActivity forgetActivity;

    ForgetSubmitListener(UserForgetActivity activity) {

        forgetActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s;
        // phoneValid is set by MobileCheckCallback, so an unknown number is rejected before any
        // other field is read.
        if (!forgetActivity.phoneValid) {
            s = "手机号不存在";
        } else {
            String phone = StringUtils.getText(forgetActivity.phoneEdit);
            String verify = StringUtils.getText(forgetActivity.verifyEdit);
            // The phone must be non-empty and exactly 11 characters, and the code must be
            // non-empty.
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verify) || phone.length() != 11) {
                s = "手机号码或验证码输入有误";
            } else {
                String pw = StringUtils.getText(forgetActivity.passwordEdit);
                String pw2 = StringUtils.getText(forgetActivity.againPasswordEdit);
                if (!StringUtils.isValidPassword(pw)) {
                    s = "密码必须是6-16位的字母、数字或者下划线组成";
                } else if (pw.equals(pw2)) {
                    ResetPasswordParams params = new ResetPasswordParams(this, pw, phone, verify);
                    HttpUtils.patch(UserInfoUrls.resetPwdUrl, params, new ResetPasswordCallback(this));
                    // Returning here skips the toast, because the network callback reports the
                    // outcome.
                    return;
                } else {
                    s = "两次输入的密码不一致";
                }
            }
        }
        StringUtils.showToast(s);
    }
}
