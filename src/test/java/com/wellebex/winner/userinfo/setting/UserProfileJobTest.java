package com.wellebex.winner.userinfo.setting;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.HttpStandIn;

/** A9: the user's profile: the bound number, change the password and the number, log out (UserInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobTest {
    static final String MOBILE = "13600005678";
    static final String NEW_MOBILE = "13600008765";

    @Test
    public void changesPasswordAndNumberAndLogsOut() throws Exception {
        Phone phone = AtHome.phone();
        HttpStandIn http = standin.StandIns.start().http;
        String clientId = userLoggedIn(http, MOBILE);

        // 我的 in the home page's function grid opens the user centre's page ("1-55")
        phone.tap("我的").waitFor(500);
        assertTrue(com.wellebex.winner.application.manager.page.PageNavigator.getInstance().getCurrentPage()
                instanceof com.wellebex.winner.userinfo.view.UserInfoWebView);
        android.webkit.WebView me = com.wellebex.winner.trade.TradeDesk.find(phone, android.webkit.WebView.class);
        assertEquals(com.wellebex.winner.userinfo.util.UserInfoUrls.userInfoPageUrl,
                org.robolectric.Shadows.shadowOf(me).getLastLoadedUrl());

        Activity from = phone.current();
        from.startActivity(new Intent(from, UserInfoActivity.class));
        phone.waitFor(500);
        UserInfoActivity profile = (UserInfoActivity) phone.current();
        assertTrue(phone.texts().toString(), phone.texts().contains("136****5678"));

        phone.tap("修改密码").waitFor(300);
        assertTrue(phone.current() instanceof ModifyPasswordAcitivity);
        phone.type("id:ET_old_password", "abc999").type("id:ET_password", "new123").type("id:ET_again_password", "new123")
                .tap("完成");
        AtHome.until(phone, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        phone.type("id:ET_old_password", "abc123").tap("完成");
        AtHome.until(phone, () -> phone.current() == profile && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertSame(profile, phone.current());
        assertEquals(clientId, http.clientOf(MOBILE, "new123"));

        phone.tap("修改手机号").waitFor(300);
        assertTrue(phone.current() instanceof ModifyPhoneNumAcitivity);
        phone.type("id:ET_phone_num", NEW_MOBILE).waitFor(500).tap("获取验证码");
        AtHome.until(phone, () -> http.smsCode(NEW_MOBILE) != null);
        ShadowToast.reset();
        phone.type("id:ET_verify_num", http.smsCode(NEW_MOBILE)).type("id:ET_password", "new123").tap("完成");
        AtHome.until(phone, () -> phone.current() == profile && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertSame(profile, phone.current());
        assertTrue(phone.texts().toString(), phone.texts().contains("136****8765"));
        assertEquals(clientId, http.clientOf(NEW_MOBILE, "new123"));

        phone.tap("退出登录");
        assertEquals("", WinnerApplication2.getInstance().getSettingsStore().getString("client_id"));
        assertNotSame(profile, phone.current());
    }

    /** A user of the user centre, logged in: the state the login screen leaves; the user's client id. */
    static String userLoggedIn(HttpStandIn http, String mobile) throws Exception {
        post("/user-center/sms/send", "mobile_tel=" + mobile);
        post("/user-center/users", "mobile_tel=" + mobile + "&password=abc123&auth_check_code=" + http.smsCode(mobile));
        String clientId = http.clientOf(mobile, "abc123");
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("client_id", clientId);
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", mobile);
        return clientId;
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9980" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }
}
