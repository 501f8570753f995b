package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F4: the rules a Shanghai Connect sell (1-21-39, 卖出) meets: the counter's refusal of a sell of more shares
 * than held, shown with its reason while the book stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class HKStockRulesTest {

    @Test
    public void sellOverTheHoldingIsRefused() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "沪港通", "买入");
        phone.tap("卖出").waitFor(1000);
        pick(phone, "00700");
        TransferDesk.type(phone, "price_et", "370.000");
        TransferDesk.type(phone, "amount_et", "100");
        TransferDesk.tap(phone, "trade_ok_btn");
        TransferDesk.confirm(phone);
        assertEquals("可用股份不足，可卖0股", TransferDesk.toast());
        standin.Book.Account account = TransferDesk.account();
        assertTrue(account.orders.toString(), account.orders.stream().noneMatch(o -> "00700".equals(o.instrument.code)));
        assertEquals(500000.00, account.cash, 0.001);
    }

    private static void pick(Phone phone, String code) throws Exception {
        TransferDesk.type(phone, "code_et", code).waitFor(500);
        TransferDesk.pick(phone, (AutoCompleteTextView) TransferDesk.inSight(phone, "code_et"));
        phone.waitFor(1000);
    }
}
