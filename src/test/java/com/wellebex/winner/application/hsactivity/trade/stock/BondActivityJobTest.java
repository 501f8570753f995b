package com.wellebex.winner.application.hsactivity.trade.stock;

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
 * F1: bond reverse repurchase (债券逆回购, 1-21-4-26, after the trade login): the repo code picked from
 * the suggestions shows its rate quote and the units the money allows, and lending reaches the book.
 */
@RunWith(RobolectricTestRunner.class)
public class BondActivityJobTest {

    @Test
    public void lendingOnARepoCodeTakesTheMoney() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "更多", "债券逆回购");
        assertTrue(phone.texts().toString(), phone.current() instanceof BondActivity);

        TransferDesk.pick(phone, "id:code_et", "204001");
        List<String> texts = phone.texts();
        // the name, the rate quote (bid 1 at the last rate 1.850) and 4990 units (499,000 yuan of 500,000)
        assertTrue(texts.toString(), texts.containsAll(List.of("债券逆回购", "GC001", "可逆", "4990", "买一", "1.850")));

        phone.type("id:price_et", "1.850").type("id:amount_et", "1000").tap("借出");
        List<String> confirm = TransferDesk.dialogTexts();
        assertTrue(confirm.toString(), confirm.stream().anyMatch(t -> t.contains("204001") && t.contains("1000")
                && t.contains("委托借出")));
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals("提示\n委托提交成功！ 委托号：" + order.entrustNo, TransferDesk.alert());
        assertEquals("204001", order.instrument.code);
        assertEquals("2", order.bs);
        assertEquals(1.850, order.price, 0.0001);
        assertEquals(1000, order.dealt);
        // 1000 units of 100 yuan, and the fee of one day
        assertEquals(500000.00 - 100000.00 - 1.00, account.cash, 0.001);

        // 债券回购 (1-21-4-28) borrows on the code against collateral bonds (409 可融): this account has none
        TransferDesk.confirm(phone);
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "债券回购");
        assertTrue(phone.texts().toString(), phone.current() instanceof BondRepurchaseActivity);
        TransferDesk.pick(phone, "id:code_et", "204001");
        phone.type("id:price_et", "1.850").waitFor(1000);
        texts = phone.texts();
        assertEquals(texts.toString(), "0", texts.get(texts.indexOf("可融") + 1));
        phone.type("id:amount_et", "10").tap("买入");
        TransferDesk.confirm(phone);
        assertEquals("可用标准券不足，可融0张", TransferDesk.toast());
    }
}
