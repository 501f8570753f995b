package com.wellebex.winner.sharetransfer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G3: the share transfer menu (1-21-30, registered by ShareTransferMenu at the start): its entries,
 * its help page, and an entry that needs the trading account going through the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferHomeJobTest {

    @Test
    public void menuShowsItsEntriesAndHelpAndLogsInBeforeAScreenOfTheAccount() throws Exception {
        Phone phone = TransferDesk.fromTradeTab(TransferDesk.started(), "三板委托");
        phone.tap("股转系统").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.current() instanceof LoginActivity);
        TransferDesk.logIn(phone);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof StockShareMainActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("股转系统", "限价买入", "限价卖出", "协议转让买入",
                "协议转让卖出", "撤单", "持仓查询", "当日委托", "当日成交", "历史委托", "成交查询")));

        phone.tap("帮助").waitFor(500);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof NewThirdHelpActivity);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("股转系统交易说明")));

        phone.back().waitFor(500);
        phone.tap("当日成交").waitFor(1000);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof HsTradeGeneralQueryActivity);
        assertEquals(texts.toString(), "当日成交", texts.get(0));
    }
}
