package com.wellebex.winner.userinfo.setting;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.HttpStandIn;

/** A9's rules: the password change screen's own checks, before anything is sent to the user centre. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileRulesTest {
    @Test
    public void passwordChangeIsCheckedOnTheScreen() throws Exception {
        Phone phone = AtHome.phone();
        HttpStandIn http = standin.StandIns.start().http;
        String clientId = UserProfileJobTest.userLoggedIn(http, "13600004321");
        Activity from = phone.current();
        from.startActivity(new Intent(from, UserInfoActivity.class));
        phone.waitFor(500);
        phone.tap("修改密码").waitFor(300);

        // the confirmation differs from the new password: told so, nothing is sent
        phone.type("id:ET_old_password", "abc123").type("id:ET_password", "new123").type("id:ET_again_password", "new124")
                .tap("完成").waitFor(500);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // a new password of 3 characters is refused by its format
        phone.type("id:ET_password", "n12").type("id:ET_again_password", "n12").tap("完成").waitFor(500);
        assertEquals("密码必须是6-16位的字母、数字或者下划线组成", ShadowToast.getTextOfLatestToast());

        assertTrue(phone.current() instanceof ModifyPasswordAcitivity);
        assertEquals(clientId, http.clientOf("13600004321", "abc123"));
        assertNull(http.clientOf("13600004321", "new123"));
    }
}
