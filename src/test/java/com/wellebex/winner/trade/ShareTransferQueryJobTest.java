package com.wellebex.winner.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G9: the share transfer queries of the share transfer menu (general query pages 1-21-30-14 holdings
 * and 1-21-30-7 today's orders): they show the account's share transfer records only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferQueryJobTest {

    @Test
    public void holdingsAndOrdersShowTheShareTransferRecords() throws Exception {
        Phone phone = TransferDesk.started();
        standin.Book.Order order = standin.StandIns.get().book.entrust(TransferDesk.account(), "9", "B100100001", "830001", "1", "0", "0", 12.30, 1000);
        TransferDesk.fromTradeTab(phone, "三板委托", "股转系统").tap("持仓查询").waitFor(1000);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof HsTradeGeneralQueryActivity);
        // the test client holds 5000 模拟科技 (cost 11.80, market price 12.35) besides its A shares
        assertTrue(texts.toString(), texts.containsAll(List.of("持仓查询", "模拟科技", "61750.00", "5000", "11.800", "12.35")));
        assertFalse(texts.toString(), texts.contains("招商银行"));

        Thread.sleep(510); // past the navigators' guard against a double launch (the same screen class as 持仓查询)
        phone.back().waitFor(500).tap("当日委托").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("当日委托", "模拟科技", "买入", "12.30", "1000", "已报")));
        // the order's time as six digits (HHmmss)
        assertTrue(texts.toString(), texts.contains(String.format("%06d", order.time)));
    }
}
