package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Refused;

/**
 * C11: the trading password change (1-21-2, as the trade home's 修改密码 opens it): a new
 * password typed differently twice is turned down on the screen; confirmed, the counter takes the
 * new password and the stand-in accepts only it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeJobTest {

    @Test
    public void theTradingPasswordIsChangedAtTheCounter() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "安全", "修改密码");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof PasswordActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("交易密码", "原密码", "新密码", "确认新密码")));

        phone.type("id:oldpwd", TradeDesk.PASSWORD);
        phone.type("id:newpwd", "333333");
        phone.type("id:checkpwd", "333334");
        phone.tap("确定");
        assertEquals("密码输入不一致,请重试!", TradeDesk.toast());

        phone.type("id:oldpwd", TradeDesk.PASSWORD);
        phone.type("id:newpwd", "333333");
        phone.type("id:checkpwd", "333333");
        phone.tap("确定");
        assertEquals(List.of("提示", "是否修改密码", "确定", "返回"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("密码修改", "交易密码修改成功", "关闭"), TradeDesk.dialogTexts());

        standin.Book book = TradeDesk.book();
        assertEquals(TradeDesk.ACCOUNT, book.check(TradeDesk.ACCOUNT, "333333", null).fundAccount);
        try {
            book.check(TradeDesk.ACCOUNT, TradeDesk.PASSWORD, null);
            fail("the old password still accepted");
        } catch (Refused r) {
            assertEquals(Refused.NOT_LOGGED_IN, r.code);
        }
    }
}
