package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B4's rules: "buy" on a Hong Kong main-board stock (in neither Stock Connect) opens no trade. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailRulesTest {
    @Test
    public void hongKongMainBoardStockIsNotBought() throws Exception {
        Phone phone = QuoteScreens.started().tap("港股行情").waitFor(1000);
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, "00941").waitFor(2000);
        StockDetailActivity screen = (StockDetailActivity) phone.current();

        phone.tap("id:bmenu_mairu").waitFor(500);
        assertEquals("不支持港股主板交易", ShadowToast.getTextOfLatestToast());
        assertSame(screen, phone.current());
    }
}
