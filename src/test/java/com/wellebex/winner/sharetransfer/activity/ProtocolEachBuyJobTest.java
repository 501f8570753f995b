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
 * G6: agreement-transfer buy (协议转让买入, 1-21-30-12 from the share transfer menu): a code typed in
 * full is taken at once with its quote, the confirmation repeats the counterparty and the agreement
 * number, and the order goes to the book as an agreement-transfer buy.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolEachBuyJobTest {

    @Test
    public void agreementBuyReachesTheBook() throws Exception {
        Phone phone = TransferDesk.shareTransferHome();
        phone.tap("协议转让买入").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof ProtocolEachBuyActivity);
        // each input under its caption, and the submit button named
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("股东账号", "成交约定号", "对方席位",
                "对方股东账号", "委托价格", "委托数量")));
        assertEquals("买入", ((android.widget.Button) phone.find("id:submit_button")).getText().toString());

        phone.type("id:code_et", "830001").waitFor(1500);
        List<String> texts = phone.texts();
        // three levels around the last price 12.35
        assertTrue(texts.toString(), texts.containsAll(List.of("全国股转系统", "卖一", "12.36", "买一", "12.35")));
        // the previous close (12.50) and the change from it, as the 股转市场 list shows them
        assertTrue(texts.toString(), texts.containsAll(List.of("12.50", "-1.20%")));
        // the day's high (12.68) above, the limits beside the price as 做市买入 has them
        assertTrue(texts.toString(), texts.subList(0, texts.indexOf("股东账号")).contains("12.68"));
        assertEquals(texts.toString(), "16.250", texts.get(texts.indexOf("涨停") + 1));
        assertEquals(texts.toString(), "8.750", texts.get(texts.indexOf("跌停") + 1));
        phone.type("id:price_et", "12.40").waitFor(500);
        // with the price the buyable amount is asked for on the share transfer account
        assertTrue(phone.texts().toString(), phone.texts().contains("9-B100100001"));
        phone.type("id:number_et", "1000").type("id:duifangxiwei_et", "701002")
                .type("id:duifangstockaccount_et", "B100200001").type("id:agreementno_et", "123456")
                .tap("id:submit_button");
        String confirm = TransferDesk.alert();
        for (String line : List.of("委托确认", "股东账号：B100100001", "证券代码：830001", "证券名称：模拟科技",
                "委托价格：12.40", "委托数量：1000", "委托方向：协议转让买入", "对方席位：701002",
                "对方股东账号：B100200001", "成交约定号：123456")) {
            assertTrue(confirm, confirm.contains(line));
        }
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order order = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托成功") && TransferDesk.alert()
                .contains("委托编号：" + order.entrustNo));
        assertEquals("830001", order.instrument.code);
        assertEquals("1", order.bs);
        // the agreement-transfer buy kind the screen sends
        assertEquals("ABT", order.prop);
        assertEquals(1000, order.amount);
    }
}
