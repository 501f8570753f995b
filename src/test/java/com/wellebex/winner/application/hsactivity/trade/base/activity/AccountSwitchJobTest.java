package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C2: the account switch (1-21-10) lists the logged-in accounts; 添加账号 logs a second one in
 * (which becomes current), and picking the first one again and confirming makes it current.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchJobTest {

    @Test
    public void aSecondAccountIsAddedAndTheFirstSwitchedBackTo() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "更多", "切换交易账号");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof SwitchSessionActivity);
        assertEquals(List.of("切换交易账号", "普通交易:100100 ( 已登录  )", "添加账号"), phone.texts());

        phone.tap("添加账号").waitFor(1000);
        assertTrue(phone.current() instanceof LoginActivity);
        TradeDesk.login(phone, "100200", "222222");
        assertEquals("100200", current());

        TradeDesk.taps(TradeDesk.home(phone), "更多", "切换交易账号");
        phone.waitFor(1000);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("普通交易:100200 ( 已登录  )", "普通交易:100100 ( 已登录  )")));
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "普通交易:100100 ( 已登录  )");
        assertTrue(TradeDesk.dialogTexts().toString(), String.join("", TradeDesk.dialogTexts()).contains("是否切换至"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(TradeDesk.ACCOUNT, current());
        assertEquals(2, WinnerApplication2.getInstance().getConnectionManager().getAccounts().size());
    }

    private static String current() {
        return WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount();
    }
}
