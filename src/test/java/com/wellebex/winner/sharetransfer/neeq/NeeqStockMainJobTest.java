package com.wellebex.winner.sharetransfer.neeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G7: the preferred share trading screen (优先股交易 on the share transfer menu, 1-21-30-1-1) and two of
 * its six order screens: a fixed-price buy (1-21-30-1-2, entrust prop b) and a mutual-report sell with
 * the counterparty's seat, account and agreement number (1-21-30-1-7, prop e); each order is confirmed
 * on the share transfer shareholder account and reaches the stand-in's book.
 */
@RunWith(RobolectricTestRunner.class)
public class NeeqStockMainJobTest {

    @Test
    public void fixedPriceBuyAndMutualReportSellReachTheBook() throws Exception {
        Phone phone = TransferDesk.shareTransferHome();
        phone.tap("id:neeq_tab").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof NeeqStockMainActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("定价买入", "成交确认买入",
                "互报成交确认买入", "定价卖出", "成交确认卖出", "互报成交确认卖出")));

        phone.tap("定价买入").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof NeeqFixedPriceBuyActivity);
        phone.type("id:code_et", "830001").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("全国股转系统", "卖一", "12.36",
                "买一", "12.35")));
        // the previous close of the quote (12.50), not "--"
        assertTrue(phone.texts().toString(), phone.texts().contains("12.50"));
        phone.type("id:price_et", "12.40").waitFor(500);
        // with the price the buyable amount is asked for on the share transfer account
        assertTrue(phone.texts().toString(), phone.texts().contains("9-B100100001"));
        phone.type("id:number_et", "1000").tap("id:submit_button");
        String confirm = TransferDesk.alert();
        for (String line : List.of("委托确认", "股东代码：B100100001", "证券代码：830001", "委托价格：12.40",
                "委托数量：1000", "买卖方向：定价买入")) {
            assertTrue(confirm, confirm.contains(line));
        }
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order buy = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托成功") && TransferDesk.alert()
                .contains("委托编号：" + buy.entrustNo));
        assertEquals("830001", buy.instrument.code);
        assertEquals("1", buy.bs);
        assertEquals("b", buy.prop);
        assertEquals(1000, buy.amount);
        assertEquals(6000, account.positions.get("830001").amount);

        TransferDesk.confirm(phone);
        phone.back().waitFor(500).tap("互报成交确认卖出").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof NeeqEachSellActivity);
        phone.type("id:code_et", "830001").waitFor(1500);
        phone.type("id:price_et", "12.30").waitFor(500);
        // the shares bought today are not sellable yet
        assertEquals("可卖5000", ((EditText) phone.find("id:number_et")).getHint().toString());
        phone.type("id:number_et", "500").type("id:duifangxiwei_et", "701002")
                .type("id:duifangstockaccount_et", "B100200001").type("id:agreementno_et", "1234567")
                .tap("id:submit_button");
        confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("委托数量：500") && confirm.contains("买卖方向：互报成交确认卖出"));
        TransferDesk.confirm(phone);
        standin.Book.Order sell = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托编号：" + sell.entrustNo));
        assertEquals("2", sell.bs);
        assertEquals("e", sell.prop);
        assertEquals(500, sell.amount);
        assertEquals(5500, account.positions.get("830001").amount);
    }
}
