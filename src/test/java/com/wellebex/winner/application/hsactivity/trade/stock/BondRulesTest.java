package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F1: the rules a bond reverse repurchase (1-21-4-26) meets: the counter's refusal of a lending over the
 * client's money, shown with its reason while the book stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class BondRulesTest {

    @Test
    public void lendingOverTheCashIsRefused() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "更多", "债券逆回购");
        TransferDesk.pick(phone, "id:code_et", "204001");
        standin.Book.Account account = TransferDesk.account();
        int orders = account.orders.size();
        phone.type("id:price_et", "1.850").type("id:amount_et", "6000").tap("借出");
        TransferDesk.confirm(phone);
        assertEquals("可用资金不足，需要600006.00元，可用500000.00元", TransferDesk.toast());
        assertEquals(orders, account.orders.size());
        assertEquals(500000.00, account.cash, 0.001);
    }
}
