package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F8: the rules an option order (1-21-24, 买卖委托) meets: the counter's refusal of a buy whose premium is
 * over the option account's money, shown with its reason while no order is booked.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionRulesTest {

    @Test
    public void buyOverTheOptionCashIsRefused() throws Exception {
        Phone phone = OptionExerciseJobTest.optionLogin("买卖委托");
        phone.type("id:trade_code", "510050").waitFor(1500);
        phone.type("id:trade_contract", "10007001").waitFor(1000);
        // the quote of the contract (its code cut to six characters) is refused in a 提示 dialog: closed
        if (TransferDesk.alert().startsWith("提示\n")) {
            TransferDesk.confirm(phone);
        }
        phone.type("id:trade_price", "0.0800").type("id:trade_amount", "300");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n可用保证金不足，需240000.00元", TransferDesk.alert());
        standin.Book.Account account = TransferDesk.account();
        assertTrue(account.optionOrders.isEmpty());
        assertEquals(200000.00, account.derivativeCash.get("option"), 0.001);
    }
}
