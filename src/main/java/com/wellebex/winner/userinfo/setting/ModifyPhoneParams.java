/*
 * Request body for the phone-change PATCH. The constructor keeps the phone, password and code as
 * fields. It also puts them, together with the stored client_id, into the map under the keys
 * client_id, mobile_tel, password and auth_check_code.
 */
package com.wellebex.winner.userinfo.setting;

import java.util.HashMap;

import com.wellebex.winner.application.base.WinnerApplication2;

final class ModifyPhoneParams extends HashMap<String, String> {
    final ModifyPhoneSubmitListener owner;
    final String phone;
    final String password;
    final String authCode;

    ModifyPhoneParams(ModifyPhoneSubmitListener modifyPhoneSubmitListener, String mobileTel, String password, String authCode) {
        owner = modifyPhoneSubmitListener;
        phone = mobileTel;
        this.password = password;
        this.authCode = authCode;
        put("client_id", WinnerApplication2.getInstance().getSettingsStore()
                .getString("client_id"));
        put("mobile_tel", mobileTel);
        put("password", password);
        put("auth_check_code", authCode);
    }

}
