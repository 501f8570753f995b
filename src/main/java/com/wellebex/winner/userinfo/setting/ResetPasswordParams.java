/*
 * Request body for the password reset: a String map whose three keys are filled from the
 * constructor arguments, which are also kept as fields.
 */
package com.wellebex.winner.userinfo.setting;

import java.util.HashMap;

final class ResetPasswordParams extends HashMap<String, String>
{

    /**
     * The argument order is password, then mobile, then code, as ForgetSubmitListener passes them.
     */
    ResetPasswordParams(ForgetSubmitListener forgetsubmitlistener, String s, String s1, String s2)
    {
        owner = forgetsubmitlistener;
        password = s;
        mobile = s1;
        checkCode = s2;
        put("new_password", s);
        put("mobile_tel", s1);
        put("auth_check_code", s2);
    }

    final ForgetSubmitListener owner;
    final String password;
    final String mobile;
    final String checkCode;
}
