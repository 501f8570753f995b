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
 * over the option account's money, shown with its reason while no order is booked; and of a code that is no
 * contract.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionRulesTest {

    @Test
    public void buyOverTheOptionCashIsRefused() throws Exception {
        Phone phone = OptionExerciseJobTest.optionLogin("买卖委托");
        phone.type("id:trade_code", "510300").waitFor(1500);
        phone.type("id:trade_contract", "100601").waitFor(1000);
        phone.type("id:trade_price", "0.0800").type("id:trade_amount", "300");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n可用保证金不足，需240000.00元", TransferDesk.alert());
        standin.Book.Account account = TransferDesk.account();
        assertTrue(account.optionOrders.isEmpty());
        assertEquals(200000.00, account.derivativeCash.get("option"), 0.001);

        // an 8-digit code that is no contract of the market: no quote is asked, the order is refused
        TransferDesk.confirm(phone);
        phone.type("id:trade_contract", "10009999").waitFor(1000);
        assertEquals("", TransferDesk.alert());
        phone.type("id:trade_amount", "1");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n期权合约不存在: 10009999", TransferDesk.alert());
        assertTrue(account.optionOrders.isEmpty());
    }
}
