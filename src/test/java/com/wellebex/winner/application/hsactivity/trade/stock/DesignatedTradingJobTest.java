package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C16: designated trading (1-21-4-34): the confirmation names the order (799999 登记指定), the
 * counter registers the Shanghai shareholder account, and a second registration is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignatedTradingJobTest {

    @Test
    public void theShanghaiAccountIsRegisteredOnce() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "更多", "指定交易");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof AssignTradeActivity);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        assertFalse(account.designated);

        phone.tap("登记指定交易");
        assertEquals(List.of("确认委托", "交易代码：799999\n交易名称：登记指定", "OK", "Cancel"), TradeDesk.dialogTexts()); // android.R.string.ok/cancel
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("委托成功！", TradeDesk.toast());
        assertTrue(account.designated);

        phone.tap("登记指定交易");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("该股东账户已指定交易", TradeDesk.toast());
    }
}
