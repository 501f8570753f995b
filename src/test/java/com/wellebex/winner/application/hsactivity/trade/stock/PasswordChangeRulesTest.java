package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C11: a trading password change (1-21-2) without the old password is stopped by the screen; with
 * a wrong old password it passes the screen's checks, is refused by the counter with its reason,
 * and the old password stays the one that logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeRulesTest {

    @Test
    public void aMissingOrWrongOldPasswordIsRefusedAndNothingChanges() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "安全", "修改密码");
        phone.waitFor(1500);

        phone.type("id:newpwd", "333333");
        phone.type("id:checkpwd", "333333");
        phone.tap("确定");
        assertEquals("请输入旧密码!", TradeDesk.toast());

        phone.type("id:oldpwd", "000000");
        phone.type("id:newpwd", "333333");
        phone.type("id:checkpwd", "333333");
        phone.tap("确定");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("原密码错误", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());
        assertTrue(phone.current() instanceof PasswordActivity);
        assertEquals(TradeDesk.ACCOUNT, TradeDesk.book().check(TradeDesk.ACCOUNT, TradeDesk.PASSWORD, null).fundAccount);
    }
}
