package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.TradeDesk;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C23: left idle on a trade screen for the configured time (trade_timeinterval, 600 s), the
 * trading session locks (LockActivity, 5-1); back does not leave it, a wrong password is refused
 * and the trading password unlocks it. Locked while away, a trade page asked for opens the lock
 * screen first, and unlocking goes on to that page.
 */
@RunWith(RobolectricTestRunner.class)
public class IdleLockJobTest {

    @Test
    public void anIdleSessionLocksAndTheTradingPasswordUnlocksIt() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "买入");
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        assertFalse(account.isLocked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        phone.waitFor(500);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof LockActivity);
        assertEquals(List.of("交易锁定", "100100", "资金账号:", "解锁", "注销"), phone.texts());
        assertTrue(account.isLocked());
        phone.back();
        assertTrue(phone.current() instanceof LockActivity);

        phone.type("id:pwdEt", "000000");
        phone.tap("解锁");
        assertEquals("密码错误，请重新输入", TradeDesk.toast());
        assertTrue(phone.current() instanceof LockActivity);

        phone.type("id:pwdEt", TradeDesk.PASSWORD);
        phone.tap("解锁").waitFor(500);
        assertFalse(String.valueOf(phone.current()), phone.current() instanceof LockActivity);
        assertFalse(account.isLocked());

        // locked while away (the timer finds the app in the background): the next trade page asked
        // for opens the lock screen first, and unlocking goes on to that page
        phone.back().waitFor(500);
        account.setLocked(true);
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "卖出");
        phone.waitFor(500);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof LockActivity);
        phone.type("id:pwdEt", TradeDesk.PASSWORD);
        phone.tap("解锁").waitFor(1000);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof HsTradeMainActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("可卖股数"));
    }
}
