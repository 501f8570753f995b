/*
 * Handles the submit tap on the change-phone screen. If the activity has marked the phone as
 * already existing, it stops with a toast. Otherwise it checks the password, phone and code for
 * blanks in that order. It then requires an 11-character phone and a password that
 * StringUtils.isValidPassword accepts. Only then does it send a PATCH built from
 * ModifyPhoneParams, with TelephoneBindCallback handling the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

final class ModifyPhoneSubmitListener implements View.OnClickListener {


    final ModifyPhoneNumAcitivity activity;

    ModifyPhoneSubmitListener(ModifyPhoneNumAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.phoneExists) {
            StringUtils.showToast("手机号已经存在");
        } else {

            final String mobileTel = StringUtils.getText(activity.phoneEdit);
            final String verififyCode = StringUtils.getText(activity.verifyEdit);
            final String password = StringUtils.getText(activity.passwordEdit);
            // 对页面数据进行一次校验
            if (StringUtils.isBlank(password)) {
                // Only the first blank field is reported, in the order password, then phone, then
                // code.
                StringUtils.showToast("密码不能为空");
            } else if (StringUtils.isBlank(mobileTel)) {
                StringUtils.showToast("手机号不能为空");
            } else if (StringUtils.isBlank(verififyCode)) {
                StringUtils.showToast("验证码不能为空");
            } else {
                // Length is counted in characters, so a 10-digit entry such as 1381234567 falls
                // through to the input-error toast below.
                if (!StringUtils.isBlank(mobileTel) && !StringUtils.isBlank(verififyCode) && mobileTel.length() == 11) {
                    if (StringUtils.isValidPassword(password)) {
                        final ModifyPhoneParams params = new ModifyPhoneParams(this, mobileTel, password,
                                verififyCode);
                        HttpUtils.patch(UserInfoUrls.modifyMobileUrl, params, new TelephoneBindCallback(
                                this, mobileTel));
                    } else {
                        // The toast describes the expected password format; the actual check is
                        // whatever isValidPassword applies.
                        StringUtils.showToast("密码必须是6-16位的字母、数字或者下划线组成");
                    }

                } else {
                    StringUtils.showToast("手机号码或验证码输入有误");
                }
            }
        }

    }
}
