package com.wellebex.winner.application.hsactivity.register;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Activation;

/** A7: activate the app with a mobile number and the code sent to it (menu 1-3). */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivationJobTest {
    @Test
    public void activatesWithTheCodeSentByText() throws Exception {
        Phone phone = AtHome.phone().tap("用户激活").waitFor(500);
        assertTrue(phone.current() instanceof PhoneNumLoginActivity);
        Activation site = standin.StandIns.start().site.activation;

        phone.type("id:register_phone", "13800001111").tap("获取验证码");
        AtHome.until(phone, () -> "验证码已发送，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码已发送，请查收！", ShadowToast.getTextOfLatestToast());
        String code = site.smsCode("13800001111");
        assertNotNull(code);

        // a wrong code is refused and nothing is kept
        phone.type("id:register_verify", code.equals("000000") ? "111111" : "000000").tap("激活");
        AtHome.until(phone, () -> AtHome.dialogTexts().contains("验证码错误"));
        assertTrue(AtHome.dialogTexts().toString(), AtHome.dialogTexts().contains("验证码错误"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(phone.current() instanceof PhoneNumLoginActivity);
        assertFalse(site.activated("13800001111"));

        phone.type("id:register_verify", code).tap("激活");
        AtHome.until(phone, () -> "激活成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("激活成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(site.activated("13800001111"));
        assertEquals("13800001111", WinnerApplication2.getInstance().getSettingsStore().getValue("user_telephone"));
        assertFalse(WinnerApplication2.getInstance().getSettingsStore().getValue("user_cert").isEmpty());
        assertFalse(phone.current() instanceof PhoneNumLoginActivity);
    }
}
