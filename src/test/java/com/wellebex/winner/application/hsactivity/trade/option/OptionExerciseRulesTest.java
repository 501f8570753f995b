package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F8: the counter's checks of covered writing and exercise (1-21-24): a covered call (备兑开仓) needs
 * underlying shares locked by 备兑划转, and an exercise (期权行权) may take no more contracts than are held;
 * both refusals are shown with their reason and move nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionExerciseRulesTest {

    @Test
    public void coveredWritingNeedsLockedSharesAndExerciseHeldContracts() throws Exception {
        Phone phone = OptionExerciseJobTest.optionLogin("买卖委托");
        standin.Book.Account account = TransferDesk.account();

        // one call bought (at the last price 0.0450); none may be written without locked shares
        OptionExerciseJobTest.order(phone.waitFor(500), "0.0450", "1");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        OptionExerciseJobTest.order(phone, "0.0400", "1");
        phone.tap("id:trade_covered").tap("备兑开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n备兑锁定证券不足，可开0张", TransferDesk.alert());
        assertEquals(1, account.optionOrders.size());
        TransferDesk.confirm(phone);

        // two asked to be exercised
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "期权行权");
        phone.waitFor(500).type("id:trade_code", "510300").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().contains("100601-权利方"));
        phone.type("id:trade_amount", "2").tap("id:trade_submit").waitFor(1000);
        assertEquals("提示\n可行权数量不足，可行权1张", TransferDesk.alert());
        assertEquals(1, account.optionOrders.size());
        assertEquals(200000.00 - 450.00, account.derivativeCash.get("option"), 0.001);
        assertEquals(10000L, account.position("510300").amount);
    }
}
