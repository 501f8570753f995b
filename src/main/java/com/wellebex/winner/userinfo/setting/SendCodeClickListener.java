/*
 * Send-code button handler for the forgot-password screen. It rejects a number that the existence
 * check marked unknown or that is not 11 characters. Otherwise it POSTs the number with a fixed
 * business_type to the SMS URL, and SendCodeCallback handles the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码Activity的发送验证码点击事件监听
 *
 */
final class SendCodeClickListener
        implements View.OnClickListener {

    SendCodeClickListener(UserForgetActivity activity) {

        forgetActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s;
        // This flag comes from the check that MobileTextWatcher triggers on the same field.
        if (!forgetActivity.phoneValid) {
            s = "手机号不存在";
        } else {
            String mobileTel = forgetActivity.phoneEdit.getText().toString();
            // Length is checked on the trimmed text, and the trimmed text is what gets sent.
            if (StringUtils.isTextEmpty((CharSequence) mobileTel) || mobileTel.trim().length() != 11) {
                s = "手机号码输入有误";
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("business_type", "1");
                params.put("mobile_tel", mobileTel.trim());
                HttpUtils.post(UserInfoUrls.sendSmsCodeUrl, params, new SendCodeCallback(this));
                // Returning here skips the toast, because SendCodeCallback reports success.
                return;
            }
        }
        StringUtils.showToast(s);
    }

    final UserForgetActivity forgetActivity;
}
