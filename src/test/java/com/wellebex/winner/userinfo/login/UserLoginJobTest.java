package com.wellebex.winner.userinfo.login;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;
import com.wellebex.winner.userinfo.setting.UserForgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.HttpStandIn;

/**
 * A8: log in to the user centre with a code sent by text (a new number then sets its password),
 * by password, and reset a forgotten password (UserLoginActivity, started by class).
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginJobTest {
    static final String MOBILE = "13700001234";

    @Test
    public void logsInByCodeAndPasswordAndResetsAForgottenPassword() throws Exception {
        Phone phone = AtHome.phone();
        HttpStandIn http = standin.StandIns.start().http;
        UserLoginActivity login = openLogin(phone);

        login.verifyPhoneEdit.setText(MOBILE);
        login.getVerifyCodeView.performClick();
        AtHome.until(phone, () -> http.smsCode(MOBILE) != null);
        login.verifyCodeEdit.setText(http.smsCode(MOBILE));
        login.pageViews.get(0).findViewById(R.id.BT_login).performClick();
        AtHome.until(phone, () -> phone.current() instanceof SettingPasswordActivity);
        // the user centre made the user; a new user is asked to set a password
        String clientId = WinnerApplication2.getInstance().getSettingsStore().getString("client_id");
        assertTrue(clientId, clientId.startsWith("U"));
        assertTrue(phone.current() instanceof SettingPasswordActivity);
        phone.type("id:ET_password", "abc123").type("id:ET_again_password", "abc123").tap("完成");
        AtHome.until(phone, () -> !(phone.current() instanceof SettingPasswordActivity)
                && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.current() instanceof SettingPasswordActivity);

        // a wrong password is refused with the user centre's reason
        login = openLogin(phone);
        login.passwordPhoneEdit.setText(MOBILE);
        login.passwordEdit.setText("abc124");
        phone.waitFor(500);
        login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
        AtHome.until(phone, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertSame(login, phone.current());

        // forgotten: a code to the number and a new password
        phone.tap("忘记密码").waitFor(500);
        assertTrue(phone.current() instanceof UserForgetActivity);
        String first = http.smsCode(MOBILE);
        phone.tap("获取验证码");
        AtHome.until(phone, () -> !first.equals(http.smsCode(MOBILE)));
        ShadowToast.reset();
        phone.type("id:ET_verify_num", http.smsCode(MOBILE)).type("id:ET_password", "new_pw1")
                .type("id:ET_again_password", "new_pw1").tap("完成");
        AtHome.until(phone, () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        phone.waitFor(200);
        assertSame(login, phone.current());

        login.passwordEdit.setText("new_pw1");
        login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
        UserLoginActivity screen = login;
        AtHome.until(phone, () -> phone.current() != screen);
        assertNotSame(login, phone.current());
        assertEquals(clientId, WinnerApplication2.getInstance().getSettingsStore().getString("client_id"));
        assertEquals(MOBILE, WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone"));
    }

    static UserLoginActivity openLogin(Phone phone) {
        Activity from = phone.current();
        from.startActivity(new Intent(from, UserLoginActivity.class));
        phone.waitFor(500);
        return (UserLoginActivity) phone.current();
    }
}
