/*
 * Handles the password screen's submit button. It checks the new password with
 * StringUtils.isValidPassword, then against the confirmation field, and toasts the matching
 * message on failure. When fromWhere is 1 it registers via POST with the verification code and
 * PasswordBindCallback. Otherwise it sets the password via PATCH with the client id and
 * PasswordChangeCallback.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

final class PasswordSubmitListener implements View.OnClickListener {
    final SettingPasswordActivity activity;

    PasswordSubmitListener(SettingPasswordActivity settingPasswordActivity) {
        this.activity = settingPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String password = StringUtils.getText(this.activity.passwordEdit);
        String confirmPassword = StringUtils.getText(this.activity.againPasswordEdit);
        // The confirmation is not validated on its own; being equal to a valid password is enough.
        if (!StringUtils.isValidPassword(password)) {
            str = "密码必须是6-16位的字母、数字或者下划线组成";
        } else if (password.equals(confirmPassword)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("password", password);
            hashMap.put("mobile_tel", this.activity.userTelephone);
            // Any fromWhere other than 1 takes the password-change path.
            if (this.activity.fromWhere == 1) {
                hashMap.put("auth_check_code", this.activity.verifyNum);
                HttpUtils.post(UserInfoUrls.registerUrl, hashMap, new PasswordBindCallback(this));
                return;
            }
            hashMap.put("client_id", this.activity.clientId);
            HttpUtils.patch(UserInfoUrls.setPwdUrl, hashMap, new PasswordChangeCallback(this));
            return;
        } else {
            str = "两次输入的密码不一致";
        }
        // Reached only from the two failure branches, because both request branches return first.
        StringUtils.showToast(str);
    }
}
