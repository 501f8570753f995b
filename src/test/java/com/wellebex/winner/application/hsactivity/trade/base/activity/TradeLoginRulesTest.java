package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: the trade login's own checks before anything is sent: a captcha that is not the one shown
 * clears the password and the captcha and says so; an empty account is asked for again; the
 * client stays logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLoginRulesTest {

    @Test
    public void aWrongCaptchaOrAnEmptyAccountIsStoppedOnTheScreen() throws Exception {
        Phone phone = TradeDesk.tradeTab(TradeDesk.started());
        phone.tap("买入").waitFor(1000);
        LoginActivity login = (LoginActivity) phone.current();

        phone.type("id:accountedit", TradeDesk.ACCOUNT);
        phone.type("id:password", TradeDesk.PASSWORD);
        phone.type("id:safety_password", login.captchaView.getCode().equals("0000") ? "1111" : "0000");
        phone.tap("id:login_btn").waitFor(2000);
        assertEquals(List.of("验证码错误，请重新输入", "确定"), TradeDesk.dialogTexts());
        assertEquals("", ((TextView) phone.find("id:password")).getText().toString());
        assertEquals("", ((TextView) phone.find("id:safety_password")).getText().toString());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);

        phone.type("id:accountedit", "");
        phone.type("id:password", TradeDesk.PASSWORD);
        phone.type("id:safety_password", login.captchaView.getCode());
        phone.tap("id:login_btn").waitFor(2000);
        assertEquals(List.of("登录信息不完整，请重新输入", "确定"), TradeDesk.dialogTexts());
        assertTrue(phone.current() instanceof LoginActivity);
        assertNull(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount());
    }
}
