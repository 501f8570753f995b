package com.wellebex.winner.userinfo.login;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A8's rules: the login screen's own checks of the number before a password login is sent. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginRulesTest {
    @Test
    public void numberTooShortOrUnknownIsRefusedOnTheScreen() throws Exception {
        Phone phone = AtHome.phone();
        standin.StandIns.start();
        UserLoginActivity login = UserLoginJobTest.openLogin(phone);

        // ten digits: not a mobile number
        login.passwordPhoneEdit.setText("1370000123");
        login.passwordEdit.setText("abc123");
        login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
        assertEquals("手机号码输入有误", ShadowToast.getTextOfLatestToast());

        // a number the user centre does not know (it is asked when the 11th digit is typed)
        login.passwordPhoneEdit.setText("13700009999");
        AtHome.until(phone, () -> !login.phoneRegistered);
        login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
        assertEquals("手机号不存在", ShadowToast.getTextOfLatestToast());

        assertSame(login, phone.current());
        assertNull(WinnerApplication2.getInstance().getSettingsStore().getString("client_id"));
    }
}
