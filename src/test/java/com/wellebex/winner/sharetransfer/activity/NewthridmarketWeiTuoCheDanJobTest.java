package com.wellebex.winner.sharetransfer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G8: cancelling a share transfer order (1-21-30-9): the screen lists the day's open orders, a row's
 * 撤单 asks first (取消 keeps the order), and a confirmed cancel takes the order off the book.
 */
@RunWith(RobolectricTestRunner.class)
public class NewthridmarketWeiTuoCheDanJobTest {

    @Test
    public void openOrderIsCancelledAfterTheQuestion() throws Exception {
        Phone phone = TransferDesk.started();
        standin.Book.Account account = TransferDesk.account();
        // an order below the market price (12.35) stays open
        standin.Book.Order order = standin.StandIns.get().book.entrust(account, "9", "B100100001", "830001", "1", "0", "0",
                12.30, 1000);
        TransferDesk.fromTradeTab(phone, "三板委托", "股转系统").tap("撤单").waitFor(1000);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof NewthridmarketWeiTuoCheDanActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("模拟科技", "买入", "12.30", "1000", "已报")));

        TransferDesk.tapLast(phone, "撤单");
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("是否进行撤单？"));
        TransferDesk.answer(phone, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", order.status);

        TransferDesk.tapLast(phone, "撤单");
        TransferDesk.confirm(phone);
        assertEquals("6", order.status);
        assertEquals(0.0, account.frozen, 0.001);
        texts = phone.texts();
        assertFalse(texts.toString(), texts.contains("模拟科技"));
        assertEquals("今天没有可以撤单委托！", TransferDesk.toast());
    }
}
