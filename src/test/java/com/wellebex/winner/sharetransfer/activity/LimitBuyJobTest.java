package com.wellebex.winner.sharetransfer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G4: limit-price buy and sell of a share transfer security (1-21-30-10/11 from the share transfer
 * menu): the code picked from the suggestions selects the share transfer shareholder account, the
 * confirmation repeats the order, and the order reaches the stand-in's book.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyJobTest {

    @Test
    public void buyAndSellReachTheBook() throws Exception {
        Phone phone = TransferDesk.shareTransferHome();
        phone.tap("限价买入").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof LimitBuyActivity);
        // the button says what it does, the limits their names
        assertEquals("买入", ((android.widget.TextView) phone.find("id:trade_ok_btn")).getText().toString());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("涨停", "跌停")));

        TransferDesk.pick(phone, "id:code_et", "830001");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("特转A-B100100001"));
        // the quote: five levels around the last price 12.35, the previous close 12.50, and the ask 1
        // as the default price
        assertTrue(texts.toString(), texts.containsAll(List.of("卖一", "12.36", "买一", "12.35", "12.50", "-1.20%")));
        assertEquals("12.36", ((android.widget.TextView) phone.find("id:price_et")).getText().toString());
        // the price limits of the quote
        standin.Instrument issue = standin.StandIns.get().market.find("830001");
        assertTrue(texts.toString(), texts.containsAll(List.of(standin.Book.fmt(issue.upLimit(), 2), standin.Book.fmt(issue.downLimit(), 2))));
        // the position buttons under the amount, named as PositionRatio has them: 全仓 takes all that may be bought
        assertTrue(texts.toString(), texts.containsAll(List.of("全仓", "半仓", "1/3仓", "1/4仓")));
        String enable = ((android.widget.TextView) phone.find("id:enable_tv")).getText().toString();
        assertTrue(enable, enable.matches("[1-9][0-9]*"));
        phone.tap("全仓");
        assertEquals(enable, ((android.widget.TextView) phone.find("id:amount_et")).getText().toString());
        phone.type("id:price_et", "12.40").type("id:amount_et", "1000").tap("id:trade_ok_btn");
        String confirm = TransferDesk.alert();
        for (String line : List.of("委托确认", "股东代码：特转A-B100100001", "证券代码：830001", "证券名称：模拟科技",
                "委托价格：12.40", "委托数量：1000", "委托方向：买入")) {
            assertTrue(confirm, confirm.contains(line));
        }
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order buy = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托编号：" + buy.entrustNo));
        // at or above the market price a buy fills at once, at the market price (12.35)
        assertEquals("830001", buy.instrument.code);
        assertEquals("1", buy.bs);
        assertEquals(1000, buy.dealt);
        assertEquals(6000, account.positions.get("830001").amount);
        assertEquals(500000.00 - 12350.00 - 5.00, account.cash, 0.001);

        phone.back().waitFor(500).tap("限价卖出").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof LimitSellActivity);
        TransferDesk.pick(phone, "id:code_et", "830001");
        phone.type("id:price_et", "12.30").type("id:amount_et", "500").tap("id:trade_ok_btn");
        confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("委托数量：500") && confirm.contains("委托方向：卖出"));
        TransferDesk.confirm(phone);
        standin.Book.Order sell = account.orders.get(account.orders.size() - 1);
        assertEquals("2", sell.bs);
        assertEquals(500, sell.dealt);
        assertEquals(5500, account.positions.get("830001").amount);
    }
}
