package com.wellebex.winner.application.hsactivity.register;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Activation;

/** A7's rules: the activation screen's own checks of the number and the code (menu 1-3). */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivationRulesTest {
    @Test
    public void shortNumberOrMissingCodeIsRefusedOnTheScreen() throws Exception {
        Phone phone = AtHome.phone().tap("用户激活").waitFor(500);
        Activation site = standin.StandIns.start().site.activation;

        // ten digits: no code can be asked for, and activating is refused
        phone.type("id:register_phone", "1380000222");
        assertFalse(phone.find("id:register_get_verify").isEnabled());
        phone.tap("激活").waitFor(300);
        assertEquals("手机号码输入不正确！", ShadowToast.getTextOfLatestToast());

        // the number complete but no code typed
        phone.type("id:register_phone", "13800002222").tap("激活").waitFor(300);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        assertTrue(phone.current() instanceof PhoneNumLoginActivity);
        assertNull(site.smsCode("13800002222"));
        assertFalse(site.activated("13800002222"));
    }
}
