/*
 * Checks the typed mobile number and requests an SMS code for registration. Blank input, or input
 * that is not exactly 11 characters, only shows a toast. A number already flagged by
 * CheckMobileCallback shows "already exists" instead. Otherwise it posts mobile_tel with
 * business_type "0" to the send-code URL, and SendSmsCodeCallback handles the reply.
 */
package com.wellebex.winner.userinfo.register;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

final class CheckMobileClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    CheckMobileClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String mobileTel = StringUtils.getInputText(activity.mobileEdit);
        if (StringUtils.isBlank(mobileTel)) {
            StringUtils.showToast("手机号码不能为空");
        } else if (mobileTel.length() != 11) {
            StringUtils.showToast("手机号码输入有误");
        } else if (!activity.mobileRegistered) {
            Map<String, String> map = new HashMap<>();
            map.put("business_type", "0");
            map.put("mobile_tel", mobileTel);
            HttpUtils.post(UserInfoUrls.sendSmsCodeUrl, map, new SendSmsCodeCallback(this));
        } else {
            StringUtils.showToast("手机号已经存在");
        }
    }
}
