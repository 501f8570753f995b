package com.wellebex.winner.sharetransfer.activity;

import static org.junit.Assert.assertEquals;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G4: the rules a share transfer limit buy (限价买入, 1-21-30) meets: the screen's own check of an empty price,
 * and the counter's refusal of a buy over the cash shown with its reason, while the book stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyRulesTest {

    @Test
    public void emptyPriceAndBuyOverTheCashAreRefused() throws Exception {
        Phone phone = TransferDesk.shareTransferHome();
        phone.tap("限价买入").waitFor(1000);
        TransferDesk.pick(phone, "id:code_et", "830001");
        standin.Book.Account account = TransferDesk.account();
        int orders = account.orders.size();
        phone.type("id:price_et", "").type("id:amount_et", "1000").tap("id:trade_ok_btn").waitFor(500);
        assertEquals("请输入委托价格", TransferDesk.toast());
        assertEquals("", TransferDesk.alert());

        phone.type("id:price_et", "12.40").type("id:amount_et", "50000").tap("id:trade_ok_btn");
        TransferDesk.confirm(phone);
        assertEquals("提示\n可用资金不足，需要620155.00元，可用500000.00元", TransferDesk.alert());
        assertEquals(orders, account.orders.size());
        assertEquals(5000, account.positions.get("830001").amount);
        assertEquals(500000.00, account.cash, 0.001);
    }
}
