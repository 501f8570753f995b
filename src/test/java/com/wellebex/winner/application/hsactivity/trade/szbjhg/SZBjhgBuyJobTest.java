package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F3: the Shenzhen quote repurchase product (天天利财, 1-21-23, after the trade login): 产品购买 lists the
 * stand-in's Shenzhen product, its 购买 opens the buy page with it, and buying lends the typed amount
 * (the client has signed the repurchase agreement); 提前终止 then lists the contract and ends it early,
 * which pays the money back.
 */
@RunWith(RobolectricTestRunner.class)
public class SZBjhgBuyJobTest {

    @Test
    public void buyLendsTheAmountAndEarlyEndPaysItBack() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "理财", "天天利财");
        TransferDesk.account().repoAgreements.put("702", 0.0);

        TransferDesk.tapRow(phone, "产品购买").waitFor(1500);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("深报价回购14天", "139001", "2.350", "14", "10000.00")));
        TransferDesk.tapLast(phone, "购买");
        TransferDesk.confirm(phone);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("深报价回购14天", "0100100001", "139001", "2.350%",
                "0.350%", "500000.00")));
        phone.type("id:szbjhg_buy_balance", "20000");
        phone.tap("id:trade_submit").waitFor(1000);
        TransferDesk.confirm(phone);
        assertTrue(TransferDesk.toast(), TransferDesk.toast().startsWith("委托成功，委托编号：1。到期日期:"));
        standin.Book.Account account = TransferDesk.account();
        assertEquals(1, account.repos.size());
        assertEquals(500000.00 - 20000.00, account.cash, 0.001);

        phone.back().waitFor(500).back().waitFor(500);
        TransferDesk.tapRow(phone, "提前终止").waitFor(1500);
        TransferDesk.tapRow(phone, "深报价回购14天").waitFor(500);
        assertTrue(phone.texts().toString(), phone.texts().contains("20000.00"));
        phone.tap("id:trade_submit").waitFor(1000);
        TransferDesk.confirm(phone);
        assertEquals("委托成功，委托编号：1", TransferDesk.toast());
        assertEquals(500000.00, account.cash, 0.001);
    }
}
